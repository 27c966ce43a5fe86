package com.qianfanyun.base.entity.video;

import com.qianfanyun.base.entity.pai.PaiShareEntity;
import java.io.Serializable;

public class VideoShareInfoEntity implements Serializable {

    private PaiShareEntity share;
    private VideoShareInfoEntity.Red_packageEntity red_package;
    private Integer collect;
    private String download;

    public PaiShareEntity getShare() {
        return share;
    }

    public VideoShareInfoEntity.Red_packageEntity getRed_package() {
        return red_package;
    }

    public Integer getCollect() {
        return collect;
    }

    public String getDownload() {
        return download;
    }

    public static class Red_packageEntity implements Serializable {

        private String id;

        public String getId() {
            return id;
        }
    }
}
