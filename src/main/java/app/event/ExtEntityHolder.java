/*
 * Wraps one ExtEntity reference so it can be passed around as a single object and swapped through
 * the setter.
 */
package app.event;

import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

public class ExtEntityHolder {
    private ModuleDataEntity.DataEntity.ExtEntity ext;

    public ExtEntityHolder(ModuleDataEntity.DataEntity.ExtEntity ext) {
        // Stores the given reference as is, so later changes to that entity show through getExt.
        this.ext = ext;
    }

    public ModuleDataEntity.DataEntity.ExtEntity getExt() {
        return ext;
    }

    public void setExt(ModuleDataEntity.DataEntity.ExtEntity ext) {
        this.ext = ext;
    }
}
