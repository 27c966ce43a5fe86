/*
 * An event without data; receivers match it by its type alone.
 */
package shared.app.forum.event;

import java.io.Serializable;

public class PhoneUpdateEvent implements Serializable {
}
