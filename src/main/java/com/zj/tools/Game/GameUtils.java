package com.zj.tools.Game;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * 读取应用自身信息的工具
 */
public class GameUtils {

    /**
     * Reads a <meta-data> value of the manifest's <application> as a String, whatever type aapt
     * stored it as. Gives null when the key is absent.
     */
    public static String getMetaDataFromApp(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest's application declares no meta-data at all, so
            // that case also gives null.
            Object value = info.metaData == null ? null : info.metaData.get(key);
            // String.valueOf turns values aapt kept as Integer or Float back into text, e.g. 10086
            // comes back as "10086".
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            // getPackageName names this app, so this exception is not expected here.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The app's abbreviated name: the middle part of its package name, "mjsg" for "com.mjsg.quick".
     */
    public static String getAppAbbName(Context context) {
        // Index 1 exists because Android requires at least two segments in a package name.
        return context.getPackageName().split("\\.")[1];
    }
}
