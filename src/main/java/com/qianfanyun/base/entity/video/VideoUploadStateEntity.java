/*
 * Tracks one video's upload job: an id, a file path, a duration string, a file size, an int state,
 * and two progress values, one for compression and one for upload. Each field has its own getter
 * and setter, and none is checked or derived from another. The caller that updates progress must
 * update state itself.
 */
package com.qianfanyun.base.entity.video;

import java.io.Serializable;

public class VideoUploadStateEntity implements Serializable {

    /**
     * Both progress values are doubles that default to 0. The class sets no range, so callers
     * decide whether 1.0 or 100 means finished.
     */
    private double compressProgress;
    private double uploadProgress;
    private String id;
    private int state;
    private String path;
    private String duration;
    private double fileSize;

    public double getCompressProgress() {
        return compressProgress;
    }

    public void setCompressProgress(double compressProgress) {
        this.compressProgress = compressProgress;
    }

    public double getUploadProgress() {
        return uploadProgress;
    }

    public void setUploadProgress(double uploadProgress) {
        this.uploadProgress = uploadProgress;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public double getFileSize() {
        return fileSize;
    }

    public void setFileSize(double fileSize) {
        this.fileSize = fileSize;
    }
}
