/*
 * Shows the QuickSDK splash screen on a white background, then starts MainActivity and finishes
 * itself, so back does not return to the splash.
 */
package com.zj.quick;

import android.content.Intent;
import android.graphics.Color;

import com.quicksdk.QuickSdkSplashActivity;

/**
 * qksdk闪屏页，闪屏结束后切换到MainActivity
 */

public class LogoSplashActivity extends QuickSdkSplashActivity {
    @Override
    public void onSplashStop() {
        Intent it = new Intent(this, MainActivity.class);
        startActivity(it);
        finish();
    }

    /*
     * 闪屏页的背景颜色
     */
    @Override
    public int getBackgroundColor() {
        return Color.WHITE;
    }
}
