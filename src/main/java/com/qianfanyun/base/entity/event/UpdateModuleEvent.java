package com.qianfanyun.base.entity.event;

import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import java.io.Serializable;

public class UpdateModuleEvent implements Serializable {

    private String entity;
    private ModuleItemEntity arg0;

    public UpdateModuleEvent(ModuleItemEntity arg0) {
        this.arg0 = arg0;
    }

    public UpdateModuleEvent() {
    }

    public String getEntity() {
        return entity;
    }
}
