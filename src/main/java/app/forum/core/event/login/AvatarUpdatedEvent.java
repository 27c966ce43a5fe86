/*
 * Fieldless Serializable event; listeners learn nothing from it except that it arrived.
 */
package app.forum.core.event.login;

import java.io.Serializable;

public class AvatarUpdatedEvent implements Serializable {
}
