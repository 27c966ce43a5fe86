package com.qianfanyun.base.entity.js;

import java.io.Serializable;

public class JsUploadOptions implements Serializable {

    private int uploadType;
    private String compressOption;
    private String picMaxSize;
    private int uploadNum;
    private boolean showCamera;
    private int videoMaxDuration;
    private int picFormat;

    public int getUploadType() {
        return uploadType;
    }

    public String getCompressOption() {
        return compressOption;
    }

    public String getPicMaxSize() {
        return picMaxSize;
    }

    public int getUploadNum() {
        return uploadNum;
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    public int getVideoMaxDuration() {
        return videoMaxDuration;
    }

    public int getPicFormat() {
        return picFormat;
    }
}
