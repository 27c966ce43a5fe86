/*
 * Starts the system installer for an APK file, or the browser for a web address. The String
 * overload sorts its input and hands local paths to the File overload. Both routes return quietly
 * on null or missing input, and only log when no app can handle the intent.
 */
package app.util2;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Hands a downloaded APK to the system installer.
 */
public class ApkInstaller {

    /** The FileProvider authority that shares the app's files with the installer. */
    public static String authority(Context context) {
        // getUriForFile below needs a FileProvider with exactly this authority whose paths cover
        // the APK; otherwise it throws IllegalArgumentException.
        return context.getPackageName() + ".fileprovider";
    }

    public static void install(Context context, File apk) {
        if (context == null || apk == null || !apk.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, authority(context), apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // Needed because the context may not be an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void installApk(Context context, File apk) {
        install(context, apk);
    }

    /** Installs the APK at a local path, or lets the browser download one from a web address. */
    public static void install(Context context, String pathOrUrl) {
        if (context == null || pathOrUrl == null || pathOrUrl.isEmpty()) {
            return;
        }
        if (pathOrUrl.startsWith("http://") || pathOrUrl.startsWith("https://")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(pathOrUrl));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
            return;
        }
        install(context, new File(pathOrUrl.startsWith("file://") ? Uri.parse(pathOrUrl).getPath() : pathOrUrl));
    }
}
