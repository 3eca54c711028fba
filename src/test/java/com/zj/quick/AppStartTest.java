/*
 * Launches the app with no permissions granted and checks what the player sees first. LaunchedApp
 * runs the splash to its end and opens the activity it started. The test then prints and asserts
 * four things: the finished splash, the URL the WebView loaded, and the permission tip with its
 * two buttons.
 */
package com.zj.quick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app from its launcher activity and prints what the player then has in front of them.
 * The README's start command runs this test.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void splashGivesWayToTheGamePageAndThePermissionTip() throws Exception {
        // No permissions are passed, so none are granted. That is what brings up the tip; with
        // both granted, GamePageTest shows no dialog at all.
        LaunchedApp app = new LaunchedApp();
        // The cast holds only while the latest dialog is the MaterialDialog tip. A later dialog of
        // another type would make this line throw ClassCastException.
        MaterialDialog tip = (MaterialDialog) ShadowDialog.getLatestDialog();
        String url = shadowOf(app.webView).getLastLoadedUrl();
        System.out.println("launcher activity: " + app.splash.getClass().getName() + (app.splash.isFinishing() ? " (finished)" : ""));
        System.out.println("open activity:     " + app.activity.getClass().getName());
        System.out.println("page loaded:       " + url);
        System.out.println("dialog on screen:  " + tip.getTitleView().getText() + " / " + tip.getContentView().getText()
                + " / [" + tip.getActionButton(DialogAction.POSITIVE).getText() + "] [" + tip.getActionButton(DialogAction.NEGATIVE).getText() + "]");

        assertTrue(app.splash instanceof LogoSplashActivity);
        // The launcher activity must have finished itself after opening the game activity.
        assertTrue(app.splash.isFinishing());
        assertEquals("https://sdk.gamehost.example/quicksdk/init/game/mjsg", url);
        assertTrue(tip.isShowing());
        assertEquals("提示", tip.getTitleView().getText().toString());
        assertEquals("游戏需要获取您的设备码权限", tip.getContentView().getText().toString());
        assertEquals("确定", tip.getActionButton(DialogAction.POSITIVE).getText().toString());
        assertEquals("取消", tip.getActionButton(DialogAction.NEGATIVE).getText().toString());
    }
}
