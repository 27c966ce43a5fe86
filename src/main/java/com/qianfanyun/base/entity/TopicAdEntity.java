/*
 * Holds two ModuleItemEntity values: open, behind a getter and setter, and index, a public field
 * with no accessors.
 */
package com.qianfanyun.base.entity;

import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import java.io.Serializable;

public class TopicAdEntity implements Serializable {

    private ModuleItemEntity open;
    public ModuleItemEntity index;

    public ModuleItemEntity getOpen() {
        return open;
    }

    public void setOpen(ModuleItemEntity open) {
        this.open = open;
    }
}
