/*
 * Serializable container whose nested DataEntity holds a name, a ThemeTypeEntity and a SortEntity.
 * The outer class has no fields and only namespaces these types. SortEntity wraps a list of
 * SortTypeEntity, so sort options are reached as getSort().getTypes().
 */
package com.qianfanyun.base.entity.forum;

import java.io.Serializable;
import java.util.List;

public class ForumInitEntity implements Serializable {

    public static class DataEntity implements Serializable {

        private ForumInitEntity.DataEntity.SortEntity sort;
        private ThemeTypeEntity type;
        private String name;

        public ForumInitEntity.DataEntity.SortEntity getSort() {
            return sort;
        }

        public void setSort(ForumInitEntity.DataEntity.SortEntity sort) {
            this.sort = sort;
        }

        public ThemeTypeEntity getType() {
            return type;
        }

        public void setType(ThemeTypeEntity type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Either level may be null, so check getSort() before calling getTypes(). The list is
         * returned as stored, not copied.
         */
        public static class SortEntity implements Serializable {

            private List<SortTypeEntity> types;

            public List<SortTypeEntity> getTypes() {
                return types;
            }

            public void setTypes(List<SortTypeEntity> types) {
                this.types = types;
            }
        }
    }
}
