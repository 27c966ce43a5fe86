/*
 * Holds one photo's preview data in public src, big_src, state and progress fields, plus
 * downLoadPic, which is reached only through its getter and setter.
 */
package com.qianfanyun.base.entity.photo;

import java.io.Serializable;

public class PhotoPreviewEntity implements Serializable {

    public String src;
    public String big_src;
    private String downLoadPic;
    public int state;
    public String progress;

    public String getDownLoadPic() {
        return downLoadPic;
    }

    public void setDownLoadPic(String downLoadPic) {
        this.downLoadPic = downLoadPic;
    }
}
