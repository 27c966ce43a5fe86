// Stand-in for XXPermissions' Permission constants (JitPack only, not served): the storage group,
// which callers name Permission.Group.STORAGE or Permission.a.a.
package com.hjq.permissions;

import android.Manifest;

public final class Permission {

    public static final class Group {
        public static final String[] STORAGE = {
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    public static final class a {
        public static final String[] a = Group.STORAGE;
    }

    private Permission() {
    }
}
