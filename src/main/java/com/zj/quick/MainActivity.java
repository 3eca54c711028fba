/*
 * Hosts the web game and connects it to GameSDKUtils in both directions. jsToApp turns each
 * request type from the page into a GameSDKUtils call. The GameListener given in initDate turns
 * SDK results into appToJs calls, which are posted to the UI thread. Most lifecycle callbacks run
 * the superclass first and then forward to GameSDKUtils, so the SDK sees the same activity events.
 */
package com.zj.quick;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.support.annotation.NonNull;
import android.view.KeyEvent;

import com.zj.tools.Game.GameListener;
import com.zj.tools.Game.GameUtils;
import com.zj.tools.Game.LogUtils;
import com.zj.tools.web.WebViewActivity;

import org.json.JSONObject;

public class MainActivity extends WebViewActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Passes this activity to GameSDKUtils as soon as the base context is attached.
        GameSDKUtils.attachBaseContext(this);
    }

    @Override
    protected void initDate() {
        url = "https://sdk.gamehost.example/quicksdk/init/game/" + GameUtils.getAppAbbName(this);
        // Passing this activity makes it the mContext that GameSDKUtils casts to Activity for its
        // SDK calls.
        GameSDKUtils.init(this, new GameListener() {
            @Override
            public void onReceiveLogin(boolean isSuccess, JSONObject json) {
                LogUtils.e("来到了这里" + json.toString());
                appToJsFun(CALLTYPE.LOGIN, isSuccess, json.toString());
            }

            @Override
            public void onEnterGame(boolean isSuccess, JSONObject json) {
                appToJsFun(CALLTYPE.ENTERGAME, isSuccess,  json.toString());
            }

            @Override
            public void onReceiveLogout(boolean isSuccess, JSONObject json) {
                // Logout goes to the base class's Logout rather than being sent to the page as a
                // callback.
                Logout();
            }

            @Override
            public void onReceiveExit(boolean isSuccess, JSONObject json) {
                appToJsFun(CALLTYPE.EXIT, isSuccess,  json.toString());
            }

            @Override
            public void onReceivePay(boolean isSuccess, JSONObject json) {
                appToJsFun(CALLTYPE.PAY, isSuccess,  json.toString());
            }

            @Override
            public void onReceiveRoleCreate(boolean isSuccess, JSONObject json) {
                appToJsFun(CALLTYPE.ROLEUPGRADE, isSuccess,  json.toString());
            }

            @Override
            public void onReceiveRoleUpdate(boolean isSuccess, JSONObject json) {
                appToJsFun(CALLTYPE.CREATEROLE, isSuccess,  json.toString());
            }

            @Override
            public void onReceiverInit(boolean isSuccess, JSONObject json) {
                appToJsFun(CALLTYPE.INIT, isSuccess,  json.toString());
            }

            // Real-name results are not forwarded to the page.
            @Override
            public void onNameVerify(boolean isSuccess, JSONObject json) {
            }
        });
    }


    /**
     * Posts appToJs through runOnUiThread so that listener callbacks can call it from any thread.
     */
    private void appToJsFun(final CALLTYPE callType, final boolean isSuccess, final String json) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                appToJs(callType, isSuccess, json);
            }
        });
    }

    @Override
    public void exit() {

    }

    @Override
    protected void jsToApp(RECEIVETYPE type, JSONObject json) {
        LogUtils.e("jsToApp:" + json.toString() + "\n type: " + type);
        // LOGOUT and INDULGE are accepted but ignored. INIT answers the page at once with success
        // and an empty string, without waiting for SDK init.
        switch (type) {
            case LOGIN:
                GameSDKUtils.login(json);
                break;
            case ENTERGAME:
                GameSDKUtils.enterGame(json);
                break;
            case EXIT:
                GameSDKUtils.exit(json);
                break;
            case CREATEROLE:
                GameSDKUtils.roleCreate(json);
                break;
            case ROLEUPGRADE:
                GameSDKUtils.roleUpdate(json);
                break;
            case PAY:
                GameSDKUtils.toPay(json);
                break;
            case LOGOUT:
                break;
            case INIT:
                appToJsFun(CALLTYPE.INIT, true, "");
                break;
            case INDULGE:
                break;
        }
    }

//-----------------------------------生命周期


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The superclass handles the result first; the SDK then receives the same request and
        // result codes.
        GameSDKUtils.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // super is not called and GameSDKUtils.onBackPressed is empty, so a back press reaching
        // this method does nothing.
        GameSDKUtils.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        GameSDKUtils.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GameSDKUtils.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean res = super.onKeyDown(keyCode, event);
        // The superclass's handled flag is passed to GameSDKUtils.onKeyDown, and that call's
        // return value becomes the result.
        return GameSDKUtils.onKeyDown(keyCode, event, res);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        GameSDKUtils.onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        GameSDKUtils.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // super is not called; GameSDKUtils either initializes the SDK or ends the app, depending
        // on the first grant result.
        GameSDKUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        GameSDKUtils.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GameSDKUtils.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        GameSDKUtils.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        GameSDKUtils.onStop();
    }
}
