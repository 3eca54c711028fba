package com.zj.quick;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.time.Duration;

/**
 * The app started as Android starts it: the manifest's launcher activity, its splash left to end,
 * then the activity it opened. The test plays the game page through the page's JavaScript interface.
 */
final class LaunchedApp {
    final Activity splash;
    final MainActivity activity;
    final WebView webView;

    LaunchedApp(String... grantedPermissions) throws Exception {
        // GameSDKUtils keeps its state in private statics, which outlive one test in Robolectric's sandbox.
        for (Field field : GameSDKUtils.class.getDeclaredFields()) {
            if (Modifier.isPrivate(field.getModifiers())) {
                field.setAccessible(true);
                // Booleans go back to false and all other fields to null. Every private field must
                // be static and non-final: an instance field, a final one or a primitive other
                // than boolean makes set throw.
                field.set(null, field.getType() == boolean.class ? false : null);
            }
        }
        Application app = RuntimeEnvironment.getApplication();
        // Only the named permissions are granted; with none, the app shows its permission tip.
        shadowOf(app).grantPermissions(grantedPermissions);
        // The launcher activity comes from the manifest, so the test starts whatever the manifest
        // names.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        splash = Robolectric.buildActivity(activityClass(launch), launch).setup().get();
        // Five seconds of main-looper time covers the splash's delay before it starts the next
        // activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The cast fails if the splash opened anything but MainActivity.
        activity = (MainActivity) Robolectric.buildActivity(activityClass(next), next).setup().get();
        // The WebView is content's first child because WebViewActivity sets it as the whole
        // content view.
        webView = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    }

    /** The page's call jsToApp.call(type, json). */
    void send(String type, String json) throws Exception {
        Object bridge = shadowOf(webView).getJavascriptInterface("jsToApp");
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        // The bridge is an anonymous, non-public class, so invoking even its public method needs
        // setAccessible.
        call.setAccessible(true);
        call.invoke(bridge, type, json);
        // call only posts jsToApp to the UI thread; idling runs it before send returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the app last sent to the page. */
    String lastJs() {
        // null until the app has sent anything to the page.
        return shadowOf(webView).getLastEvaluatedJavascript();
    }
}
