/*
 * Pairs an image path with an async flag. The one-argument constructor sets only the path, so
 * async stays false until setAsync is called.
 */
package com.qianfanyun.base.entity.video;

import java.io.Serializable;

public class VideoImageEntity implements Serializable {

    private String imagePath;
    private boolean async;

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public boolean isAsync() {
        return async;
    }

    public void setAsync(boolean async) {
        this.async = async;
    }

    public VideoImageEntity() {
    }

    public VideoImageEntity(String imagePath) {
        this.imagePath = imagePath;
    }
}
