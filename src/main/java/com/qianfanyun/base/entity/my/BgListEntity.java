/*
 * Holds a list of BgList entries, each pairing a url string with an int is_enable code. The outer
 * list starts null until setList runs.
 */
package com.qianfanyun.base.entity.my;

import java.io.Serializable;
import java.util.List;

public class BgListEntity implements Serializable {

    private List<BgListEntity.BgList> list;

    public List<BgListEntity.BgList> getList() {
        return list;
    }

    public void setList(List<BgListEntity.BgList> list) {
        this.list = list;
    }

    /**
     * BgList is a static nested class, so an instance needs no enclosing BgListEntity and can be
     * built and serialized on its own.
     */
    public static class BgList implements Serializable {

        private String url;
        private int is_enable;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getIs_enable() {
            return is_enable;
        }

        public void setIs_enable(int is_enable) {
            this.is_enable = is_enable;
        }
    }
}
