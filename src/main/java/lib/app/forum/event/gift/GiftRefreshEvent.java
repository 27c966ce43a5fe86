/*
 * An empty serializable marker; its type alone is the message.
 */
package lib.app.forum.event.gift;

import java.io.Serializable;

public class GiftRefreshEvent implements Serializable {
}
