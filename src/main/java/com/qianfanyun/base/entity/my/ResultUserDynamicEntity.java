/*
 * Nests a per-item record, UserDynamicEntity, inside an otherwise empty outer class. Each record
 * holds text fields, counters, ids and two lists of small nested records for video and attachment
 * entries. Accessors only pass references in and out: the list getters return the stored list
 * itself, so adding to it changes this record. Both lists stay null until set, so callers must
 * check them before iterating.
 */
package com.qianfanyun.base.entity.my;

import java.io.Serializable;
import java.util.List;

public class ResultUserDynamicEntity implements Serializable {

    public static class UserDynamicEntity implements Serializable {

        private int source;
        private String content;
        private String subject;
        private String show_year;
        /**
         * Held as a string, while pingcount and is_liked next to it are ints, so hits cannot be
         * added to or compared numerically without parsing.
         */
        private String hits;
        private String date_day;
        private String date_month;
        private int pingcount;
        /**
         * Int flag, 0 by default; nothing here restricts it to 0 or 1.
         */
        private int is_liked;
        private List<ResultUserDynamicEntity.UserDynamicEntity.VideoEntity> video;
        private List<ResultUserDynamicEntity.UserDynamicEntity.AttacheEntity> attaches;
        private String direct;
        /**
         * tid and authorid are strings while fid is an int, so comparing any of them with an int
         * id needs a conversion first.
         */
        private String authorid;
        private String tid;
        private int fid;

        public int getSource() {
            return source;
        }

        public void setSource(int source) {
            this.source = source;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public String getShow_year() {
            return show_year;
        }

        public void setShow_year(String show_year) {
            this.show_year = show_year;
        }

        public String getHits() {
            return hits;
        }

        public void setHits(String hits) {
            this.hits = hits;
        }

        public String getDate_day() {
            return date_day;
        }

        public void setDate_day(String date_day) {
            this.date_day = date_day;
        }

        public String getDate_month() {
            return date_month;
        }

        public void setDate_month(String date_month) {
            this.date_month = date_month;
        }

        public int getPingcount() {
            return pingcount;
        }

        public void setPingcount(int pingcount) {
            this.pingcount = pingcount;
        }

        public int getIs_liked() {
            return is_liked;
        }

        public void setIs_liked(int is_liked) {
            this.is_liked = is_liked;
        }

        public List<ResultUserDynamicEntity.UserDynamicEntity.VideoEntity> getVideo() {
            return video;
        }

        public void setVideo(List<ResultUserDynamicEntity.UserDynamicEntity.VideoEntity> video) {
            this.video = video;
        }

        public List<ResultUserDynamicEntity.UserDynamicEntity.AttacheEntity> getAttaches() {
            return attaches;
        }

        public void setAttaches(List<ResultUserDynamicEntity.UserDynamicEntity.AttacheEntity> attaches) {
            this.attaches = attaches;
        }

        public String getDirect() {
            return direct;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }

        public String getAuthorid() {
            return authorid;
        }

        public void setAuthorid(String authorid) {
            this.authorid = authorid;
        }

        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public int getFid() {
            return fid;
        }

        public void setFid(int fid) {
            this.fid = fid;
        }

        /**
         * Static nested and Serializable, so a list of these serializes with its parent, provided
         * the list object is itself serializable (for example an ArrayList).
         */
        public static class AttacheEntity implements Serializable {

            private String url;
            /**
             * A string, not a number; nothing here parses it.
             */
            private String num;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }
        }

        /**
         * Holds only a url string, null until set.
         */
        public static class VideoEntity implements Serializable {

            private String url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
