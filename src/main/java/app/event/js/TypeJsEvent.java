/*
 * Carries one int type, which is 0 with the no-argument constructor.
 */
package app.event.js;

import com.qianfanyun.base.entity.event.BaseJsEvent;

import java.io.Serializable;

public class TypeJsEvent extends BaseJsEvent {

    private int type;

    public TypeJsEvent(int type) {
        this.type = type;
    }

    public TypeJsEvent() {
    }

    public int getType() {
        return type;
    }
}
