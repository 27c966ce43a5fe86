/*
 * Wraps a platform WebView PermissionRequest so shared code can grant or deny it. Every call goes
 * straight to the wrapped request, so a null request throws NullPointerException.
 */
package app.confirm.domain;

import android.webkit.PermissionRequest;

public class PermissionRequestAdapter extends WebPermissionRequest {
    public PermissionRequest request;

    public PermissionRequestAdapter(PermissionRequest request) {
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
