/*
 * An empty serializable marker; its type alone is the message.
 */
package lib.app.forum.event;

import java.io.Serializable;

public class BindPhoneEvent implements Serializable {
}
