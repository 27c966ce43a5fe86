/*
 * Engine-neutral page permission request that the platform and X5 adapters implement by
 * delegation.
 */
package app.confirm.domain;

/**
 * 用于网页权限申请，如录音。
 */
public abstract class WebPermissionRequest {
    public abstract void deny();

    public abstract String[] getResources();

    public abstract void grant(String[] resources);

}
