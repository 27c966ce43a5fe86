/*
 * Models the data part of the tool/upload-token answer. QiNiuTokenProvider caches this data for
 * each kind and turns it into a QiNiuToken, with null strings replaced by empty ones.
 */
package com.quadalio.qfim.entity;

import java.io.Serializable;

public class UploadTokenEntity implements Serializable {

    /** Tokens per file kind (tool/upload-token), their deadline in epoch seconds, rename flag and host. */
    public static class Data implements Serializable {
        private String img;
        private String video;
        private String zip;
        /**
         * QiNiuTokenProvider stops serving a cached token once fewer than 60 seconds remain before
         * this value.
         */
        private long deadline;
        /**
         * Copied unchanged into every cache entry and every QiNiuToken built from this answer.
         */
        private int rename;
        private String host;

        public String getImg() { return img; }

        public void setImg(String img) { this.img = img; }

        public String getVideo() { return video; }

        public void setVideo(String video) { this.video = video; }

        public String getZip() { return zip; }

        public void setZip(String zip) { this.zip = zip; }

        public long getDeadline() { return deadline; }

        public void setDeadline(long deadline) { this.deadline = deadline; }

        public int getRename() { return rename; }

        public void setRename(int rename) { this.rename = rename; }

        public String getHost() { return host; }

        public void setHost(String host) { this.host = host; }
    }
}
