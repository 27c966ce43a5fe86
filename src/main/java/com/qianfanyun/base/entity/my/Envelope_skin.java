package com.qianfanyun.base.entity.my;

import java.io.Serializable;

public class Envelope_skin implements Serializable {

    private int user_envelope_id;
    private String packetId;
    private String source;
    private String scheme;
    private String cover;
    private String notice;
    private int status;
    private int cover_theme;
    private String brand_desc;
    private String packetName;
    private String brand_logo;

    public int getUser_envelope_id() {
        return user_envelope_id;
    }

    public String getPacketId() {
        return packetId;
    }

    public String getSource() {
        return source;
    }

    public String getScheme() {
        return scheme;
    }

    public String getCover() {
        return cover;
    }

    public String getNotice() {
        return notice;
    }

    public int getStatus() {
        return status;
    }

    public int getCover_theme() {
        return cover_theme;
    }

    public String getBrand_desc() {
        return brand_desc;
    }

    public String getPacketName() {
        return packetName;
    }

    public String getBrand_logo() {
        return brand_logo;
    }
}
