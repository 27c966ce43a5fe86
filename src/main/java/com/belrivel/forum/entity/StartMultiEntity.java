/*
 * Carries two results as one value so they can be passed along together.
 */
package com.belrivel.forum.entity;

import com.qianfanyun.base.entity.InitStartEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;

import java.io.Serializable;
import java.util.List;

/** The start screen's two answers together: the splash ads (init/start_ad) and the skin dispatch (init/start). */
public class StartMultiEntity implements Serializable {
    private List<ModuleItemEntity> adListEntity;
    private InitStartEntity initStartEntity;

    /**
     * Stores the given list and object as they are, without copying, so later changes to the list
     * show through this entity.
     */
    public StartMultiEntity(List<ModuleItemEntity> adListEntity, InitStartEntity initStartEntity) {
        this.adListEntity = adListEntity;
        this.initStartEntity = initStartEntity;
    }

    /**
     * Leaves both results null, so the getters return null until the setters are called.
     */
    public StartMultiEntity() {
    }

    public List<ModuleItemEntity> getAdListEntity() {
        return adListEntity;
    }

    public void setAdListEntity(List<ModuleItemEntity> adListEntity) {
        this.adListEntity = adListEntity;
    }

    public InitStartEntity getInitStartEntity() {
        return initStartEntity;
    }

    public void setInitStartEntity(InitStartEntity initStartEntity) {
        this.initStartEntity = initStartEntity;
    }
}
