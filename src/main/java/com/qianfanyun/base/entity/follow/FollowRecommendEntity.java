/*
 * Serializable wrapper around one list of PersonEntity; getList returns the stored list itself, so
 * edits through it change this object.
 */
package com.qianfanyun.base.entity.follow;

import com.qianfanyun.base.entity.PersonEntity;

import java.io.Serializable;
import java.util.List;

public class FollowRecommendEntity implements Serializable {

    private List<PersonEntity> list;

    public List<PersonEntity> getList() {
        return list;
    }

    public void setList(List<PersonEntity> list) {
        this.list = list;
    }
}
