/*
 * Serializable callback with one method for a chosen video, given its layout info, and one for
 * chosen images.
 */
package com.belrivel.forum.activity.photo;

import app.forum.publish.LayoutInfo;

import java.io.Serializable;

public interface PictureSelectCallBack extends Serializable {
    /**
     * 选择视频的回调
     */
     void chooseVideoCallBack(LayoutInfo videoLayoutInfo);

    /**
     * 选择图片的回调
     */
    void chooseImageCallBack();
}
