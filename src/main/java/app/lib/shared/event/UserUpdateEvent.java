/*
 * A serializable event with no data; its type alone is the message.
 */
package app.lib.shared.event;

import java.io.Serializable;

public class UserUpdateEvent implements Serializable {
}
