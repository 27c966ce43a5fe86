/*
 * The outer type has no members of its own; DataEntity holds a list of PhotoBackData items and one
 * share text.
 */
package com.qianfanyun.base.entity.my;

import java.io.Serializable;
import java.util.List;

public class PhotoBackEntity implements Serializable {

    /**
     * all_photos starts null and its getter returns the same list object, so callers must check
     * for null and see any changes made through it.
     */
    public static class DataEntity implements Serializable {

        private List<PhotoBackData> all_photos;
        private String share_txt;

        public List<PhotoBackData> getAll_photos() {
            return all_photos;
        }

        public void setAll_photos(List<PhotoBackData> all_photos) {
            this.all_photos = all_photos;
        }

        public String getShare_txt() {
            return share_txt;
        }

        public void setShare_txt(String share_txt) {
            this.share_txt = share_txt;
        }
    }
}
