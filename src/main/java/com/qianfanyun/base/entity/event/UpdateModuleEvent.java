/*
 * Event carrying one ModuleItemEntity; with no setter the entity is fixed at construction and
 * stays null with the no-argument constructor.
 */
package com.qianfanyun.base.entity.event;

import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import java.io.Serializable;

public class UpdateModuleEvent implements Serializable {

    private ModuleItemEntity entity;

    public UpdateModuleEvent(ModuleItemEntity entity) {
        this.entity = entity;
    }

    public UpdateModuleEvent() {
    }

    public ModuleItemEntity getEntity() {
        return entity;
    }
}
