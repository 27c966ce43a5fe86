/*
 * Engine-neutral answer to a web page's geolocation permission request.
 */
package app.confirm.domain;

/**
 * 网页请求获取地理位置权限的回调
 */
public interface GeolocationCallback {
    void invoke(String origin, boolean allow, boolean retain);
}
