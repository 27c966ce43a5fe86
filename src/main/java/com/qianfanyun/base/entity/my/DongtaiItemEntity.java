/*
 * Wraps an InfoEntity that holds an int tid, an int is_like code and a like_num string; the outer
 * class only stores and returns that InfoEntity.
 */
package com.qianfanyun.base.entity.my;

import java.io.Serializable;

public class DongtaiItemEntity implements Serializable {

    private DongtaiItemEntity.InfoEntity info;

    public DongtaiItemEntity.InfoEntity getInfo() {
        return info;
    }

    public void setInfo(DongtaiItemEntity.InfoEntity info) {
        this.info = info;
    }

    public static class InfoEntity implements Serializable {

        private int tid;
        private int is_like;
        /**
         * like_num is a String, so adding to or comparing counts requires parsing it first. A
         * non-numeric value would make Integer.parseInt throw NumberFormatException.
         */
        private String like_num;

        public int getTid() {
            return tid;
        }

        public void setTid(int tid) {
            this.tid = tid;
        }

        public int getIs_like() {
            return is_like;
        }

        public void setIs_like(int is_like) {
            this.is_like = is_like;
        }

        public String getLike_num() {
            return like_num;
        }

        public void setLike_num(String like_num) {
            this.like_num = like_num;
        }
    }
}
