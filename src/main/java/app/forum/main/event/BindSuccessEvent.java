/*
 * Stateless event class; it carries nothing besides the type itself.
 */
package app.forum.main.event;

import java.io.Serializable;

public class BindSuccessEvent implements Serializable {
}
