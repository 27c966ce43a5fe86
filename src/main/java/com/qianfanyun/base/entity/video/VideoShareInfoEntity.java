/*
 * Bundles share data for a video: a PaiShareEntity, a nested red package holding only an int id, a
 * collect value and a download string. All four are set independently.
 */
package com.qianfanyun.base.entity.video;

import com.qianfanyun.base.entity.pai.PaiShareEntity;
import java.io.Serializable;

public class VideoShareInfoEntity implements Serializable {

    private PaiShareEntity share;
    private VideoShareInfoEntity.Red_packageEntity red_package;
    /**
     * Collect is a boxed Integer, unlike the int fields elsewhere, so it can be null. Unboxing it,
     * as in int c = getCollect(), throws a NullPointerException when it is unset.
     */
    private Integer collect;
    private String download;

    public PaiShareEntity getShare() {
        return share;
    }

    public void setShare(PaiShareEntity share) {
        this.share = share;
    }

    public VideoShareInfoEntity.Red_packageEntity getRed_package() {
        return red_package;
    }

    public void setRed_package(VideoShareInfoEntity.Red_packageEntity red_package) {
        this.red_package = red_package;
    }

    public Integer getCollect() {
        return collect;
    }

    public void setCollect(Integer collect) {
        this.collect = collect;
    }

    public String getDownload() {
        return download;
    }

    public void setDownload(String download) {
        this.download = download;
    }

    /**
     * Holds only an id, which reads 0 when never set.
     */
    public static class Red_packageEntity implements Serializable {

        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
