package com.qianfanyun.base.entity.my;

import java.io.Serializable;
import java.util.List;

public class PhotoBackEntity implements Serializable {

    public static class DataEntity implements Serializable {

        private List<PhotoBackData> all_photos;
        private String share_txt;

        public List<PhotoBackData> getAll_photos() {
            return all_photos;
        }

        public String getShare_txt() {
            return share_txt;
        }
    }
}
