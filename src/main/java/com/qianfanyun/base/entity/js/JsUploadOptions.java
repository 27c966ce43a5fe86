/*
 * Bundles upload settings as private fields behind plain getters and setters. Nothing checks or
 * links the values, so each setter stores exactly what it is given.
 */
package com.qianfanyun.base.entity.js;

import java.io.Serializable;

public class JsUploadOptions implements Serializable {

    /**
     * Every int field starts at 0 and showCamera at false until a setter runs, so an instance
     * built without setters reports zero for every limit.
     */
    private int uploadType;
    private int compressOption;
    private int picMaxSize;
    /**
     * uploadNum is not compared with anything here, so any int, including zero or a negative
     * value, is kept as given.
     */
    private int uploadNum;
    private boolean showCamera;
    private int videoMaxDuration;
    private int picFormat;

    public int getUploadType() {
        return uploadType;
    }

    public void setUploadType(int uploadType) {
        this.uploadType = uploadType;
    }

    public int getCompressOption() {
        return compressOption;
    }

    public void setCompressOption(int compressOption) {
        this.compressOption = compressOption;
    }

    public int getPicMaxSize() {
        return picMaxSize;
    }

    public void setPicMaxSize(int picMaxSize) {
        this.picMaxSize = picMaxSize;
    }

    public int getUploadNum() {
        return uploadNum;
    }

    public void setUploadNum(int uploadNum) {
        this.uploadNum = uploadNum;
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    public int getVideoMaxDuration() {
        return videoMaxDuration;
    }

    public void setVideoMaxDuration(int videoMaxDuration) {
        this.videoMaxDuration = videoMaxDuration;
    }

    public int getPicFormat() {
        return picFormat;
    }

    public void setPicFormat(int picFormat) {
        this.picFormat = picFormat;
    }
}
