package com.zj.tools.web;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zj.tools.Game.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hosts the game page in a WebView. The page sends requests through the JavaScript interface
 * "jsToApp", as jsToApp.call(type, jsonText); the app answers by calling the page's function
 * appToJs(type, isSuccess, jsonText).
 */
public abstract class WebViewActivity extends Activity {

    /** Types the app sends to the page. */
    public enum CALLTYPE {INIT, LOGIN, ENTERGAME, CREATEROLE, ROLEUPGRADE, PAY, EXIT}

    /** Types the page sends to the app. */
    public enum RECEIVETYPE {INIT, LOGIN, LOGOUT, ENTERGAME, CREATEROLE, ROLEUPGRADE, PAY, EXIT, INDULGE}

    protected String url;
    private WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWebView = new WebView(this);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Keeps the page and its redirects inside this WebView.
        mWebView.setWebViewClient(new WebViewClient());
        // Only methods marked @JavascriptInterface are callable from the page, and they run on a
        // WebView background thread, not the UI thread.
        mWebView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void call(final String type, String json) {
                try {
                    // Parsing here means bad JSON is logged and dropped before any work reaches
                    // the UI thread.
                    final JSONObject data = new JSONObject(json);
                    // The bridge thread may not touch the WebView, so jsToApp runs on the UI
                    // thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The type name must match a RECEIVETYPE constant exactly, case
                            // included, e.g. "LOGIN".
                            jsToApp(RECEIVETYPE.valueOf(type), data);
                        }
                    });
                } catch (JSONException e) {
                    LogUtils.e("jsToApp: " + type + " JSON 无法解析: " + json);
                }
            }
        }, "jsToApp");
        setContentView(mWebView);
        // initDate must run before loadUrl, since it is what sets url.
        initDate();
        mWebView.loadUrl(url);
    }

    /**
     * Sets url and whatever else the page needs; runs before the page loads.
     */
    protected abstract void initDate();

    protected abstract void jsToApp(RECEIVETYPE type, JSONObject json);

    /**
     * Called when the player presses Back.
     */
    public abstract void exit();

    protected void appToJs(CALLTYPE type, boolean isSuccess, String json) {
        // JSONObject.quote makes the JSON text a JS string literal, so the page receives text, not
        // an object: {} arrives as "{}".
        mWebView.evaluateJavascript("appToJs('" + type.name() + "', " + isSuccess + ", " + JSONObject.quote(json) + ")", null);
    }

    /**
     * Loads the game page again, so the page starts over at its login.
     */
    public void Logout() {
        // Reloads url rather than the current page, so a page that navigated elsewhere still
        // returns to its start.
        mWebView.loadUrl(url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            // Consumed here, so the default Back handling does not finish the activity; exit()
            // decides what happens.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
