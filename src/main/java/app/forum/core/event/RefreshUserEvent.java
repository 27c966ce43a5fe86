/*
 * Stateless serializable event; posting one is the entire signal it gives.
 */
package app.forum.core.event;

import java.io.Serializable;

public class RefreshUserEvent implements Serializable {
}
