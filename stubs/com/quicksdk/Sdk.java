/*
 * Stand-in for the QuickSDK channel SDK, which no registry serves. Not the real SDK: it lets the
 * app run without the channel's sign-in and billing services.
 */
package com.quicksdk;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

/** Init, exit and the Activity lifecycle hooks, which this stand-in does not need. */
public class Sdk {
    private static final Sdk instance = new Sdk();

    private boolean initialized;

    public static Sdk getInstance() {
        return instance;
    }

    /** Succeeds when both the product code and the product key are given. */
    public void init(Activity activity, String productCode, String productKey) {
        initialized = !TextUtils.isEmpty(productCode) && !TextUtils.isEmpty(productKey);
        if (initialized) {
            QuickSDK.getInstance().getInitNotifier().onSuccess();
        } else {
            QuickSDK.getInstance().getInitNotifier().onFailed("product_code and product_key are required", "");
        }
    }

    boolean isInitialized() {
        return initialized;
    }

    public void exit(Activity activity) {
        QuickSDK.getInstance().getExitNotifier().onSuccess();
    }

    /**
     * Empty in this stub; the real SDK passes lifecycle events on to the channel.
     */
    public void onCreate(Activity activity) {
    }

    public void onStart(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void onRestart(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    public void onStop(Activity activity) {
    }

    public void onDestroy(Activity activity) {
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public void onNewIntent(Intent intent) {
    }
}
