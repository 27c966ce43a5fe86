/*
 * Outer class nesting AttacheEntity, an attachment with a url and a boxed height and width. height
 * and width have setters only, and being Integer they may hold null.
 */
package com.qianfanyun.base.entity.home;

import java.io.Serializable;

public class InfoFlowEntity implements Serializable {

    public static class AttacheEntity implements Serializable {

        private String url;
        private Integer height;
        private Integer width;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setHeight(Integer height) {
            this.height = height;
        }

        public void setWidth(Integer width) {
            this.width = width;
        }
    }
}
