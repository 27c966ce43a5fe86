/*
 * Both callback methods are declared again with no bodies, so every implementation must write out
 * both the granted and the denied branch. This includes the anonymous ones passed to
 * PermissionRequest2.request.
 */
package app.permission;

import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

/**
 * The result of a {@link PermissionRequest2}: onGranted with the granted permissions (all true when
 * every asked one is granted), onDenied with the denied ones (never true when the system will not
 * ask again).
 */
public interface PermissionCallback extends OnPermissionCallback {

    @Override
    void onGranted(List<String> permissions, boolean all);

    @Override
    void onDenied(List<String> permissions, boolean never);
}
