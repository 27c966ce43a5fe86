/*
 * Serializable wrapper exposing one ModuleDataEntity.DataEntity through a getter; no constructor
 * or setter here assigns it.
 */
package app.forum.event.publish;

import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import java.io.Serializable;

public class PaiDetailUpdateEvent implements Serializable {

    private ModuleDataEntity.DataEntity data;

    public ModuleDataEntity.DataEntity getData() {
        return data;
    }
}
