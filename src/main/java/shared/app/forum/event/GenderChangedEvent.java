/*
 * A field-less event, told apart from others only by its type.
 */
package shared.app.forum.event;

import java.io.Serializable;

public class GenderChangedEvent implements Serializable {
}
