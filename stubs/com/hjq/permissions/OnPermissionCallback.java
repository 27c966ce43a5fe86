// Stand-in for XXPermissions' OnPermissionCallback (JitPack only, not served).
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /**
     * Here this has a default, but the library requires callers to implement it.
     */
    default void onGranted(List<String> permissions, boolean all) {
    }

    default void onDenied(List<String> permissions, boolean never) {
    }
}
