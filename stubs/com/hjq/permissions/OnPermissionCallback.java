// Stand-in for XXPermissions' OnPermissionCallback (JitPack only, not served). The callers use two
// spellings: onGranted/onDenied and the short a (denied) / b (granted); each short one forwards.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    default void onGranted(List<String> permissions, boolean all) {
        b(permissions, all);
    }

    default void onDenied(List<String> permissions, boolean never) {
        a(permissions, never);
    }

    default void b(List<String> permissions, boolean all) {
    }

    default void a(List<String> permissions, boolean never) {
    }
}
