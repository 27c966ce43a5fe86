// Stand-in for XXPermissions' Permission constants (JitPack only, not served): the storage group,
// Permission.Group.STORAGE.
package com.hjq.permissions;

import android.Manifest;

public final class Permission {

    public static final class Group {
        public static final String[] STORAGE = {
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    private Permission() {
    }
}
