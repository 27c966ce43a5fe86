/*
 * Resolves one fixed path, skin/skin.apk under the app's files directory, and checks for or
 * deletes the file there; every method goes through getApkPath, so each call also makes sure the
 * skin directory exists.
 */
package com.qianfanyun.skinlibrary.resource;

import android.content.Context;

import java.io.File;

/**
 * Where the downloaded skin APK lives: one file in the app's private files.
 */
public class SkinApkManager {

    private static final String DIR = "skin";
    private static final String NAME = "skin.apk";

    public static String getApkPath(Context context) {
        File dir = new File(context.getFilesDir(), DIR);
        // Any caller, even hasApk or deleteApk, creates the directory.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, NAME).getAbsolutePath();
    }

    public static boolean hasApk(Context context) {
        // isFile is false both when nothing is there and when the path is a directory.
        return new File(getApkPath(context)).isFile();
    }

    public static void deleteApk(Context context) {
        // The boolean result is dropped, so deleting a missing file is a silent no-op.
        new File(getApkPath(context)).delete();
    }
}
