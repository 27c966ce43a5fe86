package com.belrivel.forum.entity;

import com.qianfanyun.base.entity.Dispatch;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import java.io.Serializable;
import java.util.List;

public class StartMultiEntity implements Serializable {

    private List<ModuleItemEntity> adListEntity;
    private StartMultiEntity.InitStartEntityEntity initStartEntity;
    private List<ModuleItemEntity> moduleItemEntities;

    public StartMultiEntity(List<ModuleItemEntity> moduleItemEntities, StartMultiEntity.InitStartEntityEntity initStartEntity) {
        this.moduleItemEntities = moduleItemEntities;
        this.initStartEntity = initStartEntity;
    }

    public StartMultiEntity() {
    }

    public List<ModuleItemEntity> getAdListEntity() {
        return adListEntity;
    }

    public void setAdListEntity(List<ModuleItemEntity> adListEntity) {
        this.adListEntity = adListEntity;
    }

    public StartMultiEntity.InitStartEntityEntity getInitStartEntity() {
        return initStartEntity;
    }

    public void setInitStartEntity(StartMultiEntity.InitStartEntityEntity initStartEntity) {
        this.initStartEntity = initStartEntity;
    }

    public void setModuleItemEntities(List<ModuleItemEntity> moduleItemEntities) {
        this.moduleItemEntities = moduleItemEntities;
    }

    public static class InitStartEntityEntity implements Serializable {

        private Dispatch dispatch;

        public Dispatch getDispatch() {
            return dispatch;
        }

        public void setDispatch(Dispatch dispatch) {
            this.dispatch = dispatch;
        }
    }
}
