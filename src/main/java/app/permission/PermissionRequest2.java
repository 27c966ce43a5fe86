/*
 * Each instance wraps one XXPermissions builder, made in the constructor. Every form of
 * permission(...) passes names to that builder and returns this, and request(callback) starts the
 * request, so an instance is built, filled and fired in that order. The static helpers need no
 * instance and call XXPermissions directly. Several of them are aliases that do exactly what
 * another one does.
 */
package app.permission;

import android.content.Context;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

/**
 * The app's permission requests and checks, handed on to XXPermissions: with(context), the
 * permissions, then request(callback); static checks, and the app settings page where a denied
 * permission can be turned on.
 */
public class PermissionRequest2 {

    private final XXPermissions request;

    private PermissionRequest2(Context context) {
        request = XXPermissions.with(context);
    }

    public static PermissionRequest2 with(Context context) {
        return new PermissionRequest2(context);
    }

    public PermissionRequest2 permission(String... permissions) {
        request.permission(permissions);
        return this;
    }

    /**
     * The list is copied into an array and sent through the varargs form; a null list throws
     * NullPointerException.
     */
    public PermissionRequest2 permission(List<String> permissions) {
        return permission(permissions.toArray(new String[0]));
    }

    public PermissionRequest2 permissions(String[] permissions) {
        return permission(permissions);
    }

    public void request(OnPermissionCallback callback) {
        request.request(callback);
    }

    /** Asks for the permissions with no one waiting for the answer. */
    public static void request(Context context, String[] permissions) {
        with(context).permission(permissions).request(null);
    }

    public static boolean isGranted(Context context, String... permissions) {
        return XXPermissions.isGranted(context, permissions);
    }

    public static boolean isGranted(Context context, List<String> permissions) {
        return XXPermissions.isGranted(context, permissions.toArray(new String[0]));
    }

    /**
     * Alias of isGranted(Context, List); both give the same answer for the same list.
     */
    public static boolean isGrantedAll(Context context, List<String> permissions) {
        return isGranted(context, permissions);
    }

    public static boolean hasPermission(Context context, String permission) {
        return XXPermissions.isGranted(context, permission);
    }

    public static boolean hasPermissions(Context context, String[] permissions) {
        return XXPermissions.isGranted(context, permissions);
    }

    /** Opens the app's settings page, where the user can turn the permissions on. */
    public static void gotoPermissionSettings(Context context, String[] permissions) {
        XXPermissions.startPermissionActivity(context, permissions);
    }

    /**
     * openAppSettings and openSettings do exactly what gotoPermissionSettings(Context, String[])
     * does.
     */
    public static void openAppSettings(Context context, String[] permissions) {
        XXPermissions.startPermissionActivity(context, permissions);
    }

    public static void openSettings(Context context, String[] permissions) {
        XXPermissions.startPermissionActivity(context, permissions);
    }

    /**
     * Single-permission form; it passes the one name to the same XXPermissions settings call.
     */
    public static void gotoPermissionSettings(Context context, String permission) {
        XXPermissions.startPermissionActivity(context, permission);
    }
}
