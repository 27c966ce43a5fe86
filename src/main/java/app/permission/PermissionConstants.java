/*
 * Holds one storage permission pair, which callers can reach under several names.
 */
package app.permission;

import android.Manifest;

/**
 * The permission groups the screens ask for together.
 */
public class PermissionConstants {

    /**
     * STORAGE, Group.STORAGE and both StoragePermission fields point at this one array, so
     * changing an element through any of these names changes it for all of them.
     */
    public static final String[] STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static class Group {
        public static final String[] STORAGE = PermissionConstants.STORAGE;
    }

    public static class StoragePermission {
        public static final String[] PERMISSIONS = PermissionConstants.STORAGE;
        public static final String[] permissions = PermissionConstants.STORAGE;
    }
}
