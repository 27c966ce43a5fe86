/*
 * Serializable three-level forum tree. DataEntity holds a list of ForumsEntity. Each ForumsEntity
 * holds a list of SubforumEntity plus its own fid, name, showextra and a mutable selected flag.
 * SubforumEntity carries link, logo, favors, a ThemeTypeEntity and int fields. The outer class has
 * no fields and only namespaces the nested types.
 */
package com.qianfanyun.base.entity.forum;

import java.io.Serializable;
import java.util.List;

public class ResultAllForumEntity implements Serializable {

    public static class DataEntity implements Serializable {

        /**
         * Null until set; iterate only after a null check. The list is returned as stored, so
         * edits reach this object.
         */
        private List<ForumsEntity> forums;

        public List<ForumsEntity> getForums() {
            return forums;
        }

        public void setForums(List<ForumsEntity> forums) {
            this.forums = forums;
        }

        /**
         * One top-level forum entry; its subforum list may be null when absent.
         */
        public static class ForumsEntity implements Serializable {

            private List<ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity> subforum;
            private int showextra;
            /**
             * fid is a String here, so compare ids with equals rather than ==.
             */
            private String fid;
            private String name;
            /**
             * Defaults to false; both setIsSelected and setSelected write it and isSelected reads
             * it.
             */
            private boolean selected;

            /**
             * Writes the same selected field as setSelected below, so the two setters are
             * interchangeable.
             */
            public void setIsSelected(boolean isSelected) {
                this.selected = isSelected;
            }

            public List<ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity> getSubforum() {
                return subforum;
            }

            public void setSubforum(List<ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity> subforum) {
                this.subforum = subforum;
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

            public void setFid(String fid) {
                this.fid = fid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            /**
             * One sub-board entry inside a ForumsEntity's subforum list.
             */
            public static class SubforumEntity implements Serializable {

                /**
                 * is_skip, is_sort and isfavor are ints that default to 0 when the data omits
                 * them.
                 */
                private int is_skip;
                private String url;
                private String logo;
                private String name;
                /**
                 * favors is a String, not a number; parse it before arithmetic.
                 */
                private String favors;
                private String fid;
                private int is_sort;
                /**
                 * Same ThemeTypeEntity type as ForumInitEntity.DataEntity uses; null when not set.
                 */
                private ThemeTypeEntity type;
                private int isfavor;

                public int getIs_skip() {
                    return is_skip;
                }

                public void setIs_skip(int is_skip) {
                    this.is_skip = is_skip;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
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

                public void setIs_sort(int is_sort) {
                    this.is_sort = is_sort;
                }

                public ThemeTypeEntity getType() {
                    return type;
                }

                public void setType(ThemeTypeEntity type) {
                    this.type = type;
                }

                public void setIsfavor(int isfavor) {
                    this.isfavor = isfavor;
                }
            }
        }
    }
}
