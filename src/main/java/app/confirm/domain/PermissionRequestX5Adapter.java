/*
 * Wraps an X5 engine PermissionRequest so shared code can grant or deny it. Every call goes
 * straight to the wrapped request, so a null request throws NullPointerException.
 */
package app.confirm.domain;

import com.tencent.smtt.export.external.interfaces.PermissionRequest;

public class PermissionRequestX5Adapter extends WebPermissionRequest {

    public PermissionRequest request;

    public PermissionRequestX5Adapter(PermissionRequest request) {
        this.request = request;
    }

    @Override
    public void deny() {
        request.deny();
    }

    @Override
    public String[] getResources() {
        return request.getResources();
    }

    @Override
    public void grant(String[] resources) {
        request.grant(resources);
    }
}
