/*
 * Stand-in for the QuickSDK channel SDK, which no registry serves. Not the real SDK: it lets the
 * app run without the channel's sign-in and billing services.
 */
package com.quicksdk;

import android.app.Activity;

/** Channel extensions: this stand-in supports none. */
public class Extend {
    private static final Extend instance = new Extend();

    public static Extend getInstance() {
        return instance;
    }

    public boolean isFunctionSupported(int function) {
        return false;
    }

    public void callFunctionWithParamsCallBack(Activity activity, int function, BaseCallBack callBack) {
        callBack.onFailed("function " + function + " is not supported");
    }
}
