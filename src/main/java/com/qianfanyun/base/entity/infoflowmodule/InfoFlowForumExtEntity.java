package com.qianfanyun.base.entity.infoflowmodule;

import com.qianfanyun.base.entity.forum.ForumPlateFilterEntity;
import com.qianfanyun.base.entity.forum.ThemeTypeEntity;
import java.io.Serializable;
import java.util.List;

public class InfoFlowForumExtEntity implements Serializable {

    private String isfavor;
    private List<ForumPlateFilterEntity> sort;
    private ThemeTypeEntity type;
    private int is_sort;
    private String name;

    public String getIsfavor() {
        return isfavor;
    }

    public List<ForumPlateFilterEntity> getSort() {
        return sort;
    }

    public ThemeTypeEntity getType() {
        return type;
    }

    public int getIs_sort() {
        return is_sort;
    }

    public String getName() {
        return name;
    }
}
