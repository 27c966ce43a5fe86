/*
 * Empty marker type; subscribers match it by class and read nothing from it.
 */
package app.forum.event;

import java.io.Serializable;

public class LocalUserChangedEvent implements Serializable {
}
