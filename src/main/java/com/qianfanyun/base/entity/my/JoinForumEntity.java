/*
 * Wraps one list of JoinListEntity rows, each a flat set of text and int values. The list starts
 * null and is only set through setList, so callers must handle both null and empty. Both types are
 * Serializable, so the whole list can be serialized as long as the List's runtime class can be
 * too.
 */
package com.qianfanyun.base.entity.my;

import java.io.Serializable;
import java.util.List;

public class JoinForumEntity implements Serializable {

    /**
     * getList returns this same list object, not a copy, so changes a caller makes to it show up
     * here.
     */
    private List<JoinForumEntity.JoinListEntity> list;

    public List<JoinForumEntity.JoinListEntity> getList() {
        return list;
    }

    public void setList(List<JoinForumEntity.JoinListEntity> list) {
        this.list = list;
    }

    /**
     * Plain row holder: each setter stores its value as given, with no checks, so null strings are
     * kept as null.
     */
    public static class JoinListEntity implements Serializable {

        private String icon;
        private String name;
        /**
         * collect_num and join_num are held as text, not numbers, so any counting or comparing
         * needs parsing first, while is_collect is an int that defaults to 0.
         */
        private String collect_num;
        private String join_num;
        private int is_collect;
        private String direct;
        /**
         * id is a String, unlike the int ids in other entities of this package, so compare it with
         * equals rather than ==.
         */
        private String id;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCollect_num() {
            return collect_num;
        }

        public void setCollect_num(String collect_num) {
            this.collect_num = collect_num;
        }

        public String getJoin_num() {
            return join_num;
        }

        public void setJoin_num(String join_num) {
            this.join_num = join_num;
        }

        public int getIs_collect() {
            return is_collect;
        }

        public void setIs_collect(int is_collect) {
            this.is_collect = is_collect;
        }

        public String getDirect() {
            return direct;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
