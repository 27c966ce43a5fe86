/*
 * Configuration for one ad placement, kept in private fields and exposed only through getter and
 * setter pairs with no checks or derived values. The string fields hold the Android media id, ad
 * id and ad type. The int fields hold the placement type version, refresh interval, full-screen
 * flag, timeout, advert id and time. Unset ints read as 0, and unset strings and the view read as
 * null, so readers must handle those defaults.
 */
package com.qianfanyun.base.entity.gdt;

import android.view.ViewGroup;
import java.io.Serializable;

public class GdtAdEntity implements Serializable {

    private int advert_id;
    private int time;

    private String android_media_id;
    private String android_ad_id;
    private String ad_type;
    private int placement_type_ver;
    private int refresh_interval;
    private int full_screen;
    private int timeout;
    /**
     * The only field that holds an Android view rather than a plain value; it is set and read
     * through setViewGroup and getViewGroup like the rest.
     */
    private ViewGroup viewGroup;

    public String getAndroid_media_id() {
        return android_media_id;
    }

    public void setAndroid_media_id(String android_media_id) {
        this.android_media_id = android_media_id;
    }

    public String getAndroid_ad_id() {
        return android_ad_id;
    }

    public void setAndroid_ad_id(String android_ad_id) {
        this.android_ad_id = android_ad_id;
    }

    public String getAd_type() {
        return ad_type;
    }

    public void setAd_type(String ad_type) {
        this.ad_type = ad_type;
    }

    public int getPlacement_type_ver() {
        return placement_type_ver;
    }

    public void setPlacement_type_ver(int placement_type_ver) {
        this.placement_type_ver = placement_type_ver;
    }

    public int getRefresh_interval() {
        return refresh_interval;
    }

    public void setRefresh_interval(int refresh_interval) {
        this.refresh_interval = refresh_interval;
    }

    public int getFull_screen() {
        return full_screen;
    }

    public void setFull_screen(int full_screen) {
        this.full_screen = full_screen;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public ViewGroup getViewGroup() {
        return viewGroup;
    }

    public void setViewGroup(ViewGroup viewGroup) {
        this.viewGroup = viewGroup;
    }

    public int getAdvert_id() {
        return advert_id;
    }

    public void setAdvert_id(int advert_id) {
        this.advert_id = advert_id;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
