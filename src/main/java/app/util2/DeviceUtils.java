/*
 * Answers device questions by reading Build fields, the PackageManager, NotificationManagerCompat
 * and permission data. isMaker underlies the maker checks and isAppInstalled underlies the app
 * checks. The popup permission reading tries a vendor content provider first and falls back to the
 * system's app ops.
 */
package app.util2;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import com.belrivel.forum.R;

/**
 * Facts about the device: maker, installed apps, notification permissions.
 */
public class DeviceUtils {

    /**
     * Matches case-insensitively and exactly against either the manufacturer or the brand, reading
     * null fields as empty. A device whose manufacturer is HUAWEI and whose brand is HONOR passes
     * isHuaweiDevice through either field.
     */
    private static boolean isMaker(String... makers) {
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER;
        String brand = Build.BRAND == null ? "" : Build.BRAND;
        for (String maker : makers) {
            if (maker.equalsIgnoreCase(manufacturer) || maker.equalsIgnoreCase(brand)) {
                return true;
            }
        }
        return false;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static boolean isHuaweiDevice() {
        return isMaker("huawei", "honor");
    }

    public static boolean isOppoSeries() {
        return isMaker("oppo", "realme", "oneplus");
    }

    /** Makers whose system lets a call notification open its full-screen intent. */
    public static boolean isFullScreenNotifyDevice() {
        return isMaker("huawei", "honor", "xiaomi", "redmi");
    }

    /** Makers whose Android 6.0 builds draw the compat progress dialog wrongly. */
    public static boolean isAffectedDevice() {
        return isMaker("meizu", "vivo");
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        if (context == null || packageName == null || packageName.isEmpty()) {
            return false;
        }
        try {
            // Throws NameNotFoundException for an unknown package. From Android 11, a package
            // hidden from this app by package visibility also ends up there.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        return isAppInstalled(context, packageName);
    }

    public static boolean isWeChatInstalled(Context context) {
        // The context must be non-null, because getString runs before isAppInstalled's null check.
        return isAppInstalled(context, context.getString(R.string.wechat_package_name));
    }

    public static boolean canShareToSina(Context context) {
        return isAppInstalled(context, "com.sina.weibo");
    }

    public static boolean isNotificationEnabled(Context context) {
        // The app-wide switch, as NotificationManagerCompat reports it.
        return context != null && NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static boolean isNotifyEnabled(Context context) {
        return isNotificationEnabled(context);
    }

    /**
     * The state of the "open windows from the background" permission: 0 allowed, 1 refused.
     * Read from the vivo permission manager where there is one, else from the system's app ops.
     */
    public static int getPopupPermissionState(Context context) {
        Uri uri = Uri.parse("content://com.vivo.permissionmanager.provider.permission/start_bg_activity");
        try (Cursor cursor = context.getContentResolver().query(uri, null, "pkgname = ?",
                new String[]{context.getPackageName()}, null)) {
            // The value in currentstate is returned unchanged. With no row or no such column, the
            // app ops reading below is used.
            if (cursor != null && cursor.moveToFirst()) {
                int column = cursor.getColumnIndex("currentstate");
                if (column >= 0) {
                    return cursor.getInt(column);
                }
            }
        } catch (RuntimeException ignored) {
            // no vivo permission manager on this device
        }
        // Also reached when the provider query throws, for example with a SecurityException.
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        if (appOps == null) {
            return 1;
        }
        int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW,
                context.getApplicationInfo().uid, context.getPackageName());
        // Anything but MODE_ALLOWED, including MODE_DEFAULT, counts as refused, as does a missing
        // AppOpsManager above.
        return mode == AppOpsManager.MODE_ALLOWED ? 0 : 1;
    }
}
