package com.belrivel.forum.entity;

import java.io.Serializable;

/**
 * Holds nothing itself; its nested DataEntity carries one string, link, which is null until set.
 */
public class CloudDataEntity implements Serializable {

    public static class DataEntity implements Serializable {

        private String link;

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
