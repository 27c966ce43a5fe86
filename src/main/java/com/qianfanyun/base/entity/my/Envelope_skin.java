/*
 * Describes an envelope skin by two int ids (user envelope and packet), strings for source,
 * scheme, cover, notice, brand description, brand logo and packet name, plus int status and
 * cover_theme codes. Each field has a plain getter and setter that store or return the value
 * unchanged, and all fields start null or 0.
 */
package com.qianfanyun.base.entity.my;

import java.io.Serializable;

public class Envelope_skin implements Serializable {

    /**
     * user_envelope_id and packetId are independent ints that start at 0. Nothing here checks
     * either one against the other, or against EnvelopeDetail, which holds its own
     * user_envelope_id.
     */
    private int user_envelope_id;
    private int packetId;
    private String source;
    private String scheme;
    private String cover;
    private String notice;
    private int status;
    /**
     * cover_theme is an int code kept apart from the cover string, and both are stored exactly as
     * set.
     */
    private int cover_theme;
    private String brand_desc;
    private String packetName;
    private String brand_logo;

    public int getUser_envelope_id() {
        return user_envelope_id;
    }

    public void setUser_envelope_id(int user_envelope_id) {
        this.user_envelope_id = user_envelope_id;
    }

    public int getPacketId() {
        return packetId;
    }

    public void setPacketId(int packetId) {
        this.packetId = packetId;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCover_theme() {
        return cover_theme;
    }

    public void setCover_theme(int cover_theme) {
        this.cover_theme = cover_theme;
    }

    public String getBrand_desc() {
        return brand_desc;
    }

    public void setBrand_desc(String brand_desc) {
        this.brand_desc = brand_desc;
    }

    public String getPacketName() {
        return packetName;
    }

    public void setPacketName(String packetName) {
        this.packetName = packetName;
    }

    public String getBrand_logo() {
        return brand_logo;
    }

    public void setBrand_logo(String brand_logo) {
        this.brand_logo = brand_logo;
    }
}
