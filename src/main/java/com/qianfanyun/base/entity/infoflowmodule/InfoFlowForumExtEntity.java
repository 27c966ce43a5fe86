/*
 * Holds forum extension data for one info-flow module: an isfavor value kept as a String, a list
 * of sort filters, a theme type, an is_sort int and a name. Each is read and written through plain
 * accessors, with no checks.
 */
package com.qianfanyun.base.entity.infoflowmodule;

import com.qianfanyun.base.entity.forum.ForumPlateFilterEntity;
import com.qianfanyun.base.entity.forum.ThemeTypeEntity;
import java.io.Serializable;
import java.util.List;

public class InfoFlowForumExtEntity implements Serializable {

    private String isfavor;
    private List<ForumPlateFilterEntity> sort;
    private ThemeTypeEntity type;
    /**
     * is_sort is 0 until it is set. The class gives no meaning to other values and does no range
     * check.
     */
    private int is_sort;
    private String name;

    public String getIsfavor() {
        return isfavor;
    }

    public void setIsfavor(String isfavor) {
        this.isfavor = isfavor;
    }

    public List<ForumPlateFilterEntity> getSort() {
        return sort;
    }

    public void setSort(List<ForumPlateFilterEntity> sort) {
        this.sort = sort;
    }

    public ThemeTypeEntity getType() {
        return type;
    }

    public void setType(ThemeTypeEntity type) {
        this.type = type;
    }

    public int getIs_sort() {
        return is_sort;
    }

    public void setIs_sort(int is_sort) {
        this.is_sort = is_sort;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
