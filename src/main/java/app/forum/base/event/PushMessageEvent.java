/*
 * Wraps a push UMessage, read through getMessage; the class declares no setter for it.
 */
package app.forum.base.event;

import com.umeng.message.entity.UMessage;
import java.io.Serializable;

public class PushMessageEvent implements Serializable {

    private UMessage message;

    public UMessage getMessage() {
        return message;
    }
}
