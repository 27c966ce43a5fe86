package com.belrivel.forum.entity.init;

import java.io.Serializable;
import java.util.List;

public class OfflinePackEntity implements Serializable {

    private List<Pack> list;

    public List<Pack> getList() {
        return list;
    }

    public void setList(List<Pack> list) {
        this.list = list;
    }

    public static class Pack implements Serializable {

        private String name;
        private String md5;
        private String zipUrl;
        private List<Router> router;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMd5() {
            return md5;
        }

        public void setMd5(String md5) {
            this.md5 = md5;
        }

        public String getZipUrl() {
            return zipUrl;
        }

        public void setZipUrl(String zipUrl) {
            this.zipUrl = zipUrl;
        }

        public List<Router> getRouter() {
            return router;
        }

        public void setRouter(List<Router> router) {
            this.router = router;
        }

        public static class Router implements Serializable {

            private String page_name;
            private String path;
            private String filePath;
            private String url;

            public String getPage_name() {
                return page_name;
            }

            public void setPage_name(String page_name) {
                this.page_name = page_name;
            }

            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
            }

            public String getFilePath() {
                return filePath;
            }

            public void setFilePath(String filePath) {
                this.filePath = filePath;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
