package com.wangjing.dbhelper.model;

import java.io.Serializable;
import java.util.List;

public class AddImgTextEntity implements Serializable {

    private List<ForumQiNiuKeyEntity> imagePath;

    public List<ForumQiNiuKeyEntity> getImagePath() {
        return imagePath;
    }

    public void setImagePath(List<ForumQiNiuKeyEntity> imagePath) {
        this.imagePath = imagePath;
    }
}
