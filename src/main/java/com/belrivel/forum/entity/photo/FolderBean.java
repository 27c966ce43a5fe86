package com.belrivel.forum.entity.photo;

import com.qianfanyun.base.entity.photo.FileEntity;
import java.io.Serializable;
import java.util.List;

public class FolderBean implements Serializable {

    private boolean video;
    private int count;
    private String name;
    private String dir;
    private List<FileEntity> allFile;
    private String firstImgPath;

    public void setVideo(boolean video) {
        this.video = video;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDir() {
        return dir;
    }

    public void setDir(String dir) {
        this.dir = dir;
    }

    public void setAllFile(List<FileEntity> allFile) {
        this.allFile = allFile;
    }

    public void setFirstImgPath(String firstImgPath) {
        this.firstImgPath = firstImgPath;
    }
}
