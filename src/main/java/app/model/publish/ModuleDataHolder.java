/*
 * Carries a module's data entity. As a PaiDetailUpdateEvent subclass, it can go wherever that
 * event type is accepted.
 */
package app.model.publish;

import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import app.forum.event.publish.PaiDetailUpdateEvent;
import java.io.Serializable;

public class ModuleDataHolder extends PaiDetailUpdateEvent implements Serializable {

    private ModuleDataEntity.DataEntity data;

    /**
     * The no-argument constructor below leaves data null until setData is called.
     */
    public ModuleDataHolder(ModuleDataEntity.DataEntity data) {
        this.data = data;
    }

    public ModuleDataHolder() {
    }

    public ModuleDataEntity.DataEntity getData() {
        return data;
    }

    public void setData(ModuleDataEntity.DataEntity data) {
        this.data = data;
    }
}
