package com.qianfanyun.base.entity.forum;

import java.io.Serializable;
import java.util.List;

public class ResultAllForumEntity implements Serializable {

    public static class DataEntity implements Serializable {

        private String forums;

        public String getForums() {
            return forums;
        }

        public static class ForumsEntity implements Serializable {

            private boolean isSelected;
            private List<ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity> subforum;
            private int showextra;
            private String fid;
            private String name;
            private boolean selected;

            public void setIsSelected(boolean isSelected) {
                this.isSelected = isSelected;
            }

            public List<ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity> getSubforum() {
                return subforum;
            }

            public int getShowextra() {
                return showextra;
            }

            public void setShowextra(int showextra) {
                this.showextra = showextra;
            }

            public String getFid() {
                return fid;
            }

            public String getName() {
                return name;
            }

            public boolean isSelected() {
                return selected;
            }

            public static class SubforumEntity implements Serializable {

                private int is_skip;
                private String url;
                private String logo;
                private String name;
                private String favors;
                private String fid;
                private int is_sort;
                private ThemeTypeEntity type;
                private int isfavor;

                public int getIs_skip() {
                    return is_skip;
                }

                public String getUrl() {
                    return url;
                }

                public String getLogo() {
                    return logo;
                }

                public void setLogo(String logo) {
                    this.logo = logo;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getFavors() {
                    return favors;
                }

                public void setFavors(String favors) {
                    this.favors = favors;
                }

                public String getFid() {
                    return fid;
                }

                public void setFid(String fid) {
                    this.fid = fid;
                }

                public int getIs_sort() {
                    return is_sort;
                }

                public ThemeTypeEntity getType() {
                    return type;
                }

                public void setIsfavor(int isfavor) {
                    this.isfavor = isfavor;
                }
            }
        }
    }
}
