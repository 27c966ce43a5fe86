/*
 * Wraps a publish result in the nested DataEntity: an int id plus share_url, share_img and direct
 * strings; the outer class holds no fields.
 */
package com.qianfanyun.base.entity.pai;

import java.io.Serializable;

public class Pai_PublishSuccessEntity implements Serializable {

    public static class DataEntity implements Serializable {

        /**
         * An int, so it reads 0 on a fresh instance; nothing here lets a caller tell an unset id
         * from a real 0.
         */
        private int id;
        private String share_url;
        private String share_img;
        private String direct;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public String getShare_img() {
            return share_img;
        }

        public void setShare_img(String share_img) {
            this.share_img = share_img;
        }

        public String getDirect() {
            return direct;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }
    }
}
