/*
 * Empty Serializable marker; an instance holds no state to inspect.
 */
package app.forum.event.upload;

import java.io.Serializable;

public class AvatarSavedEvent implements Serializable {
}
