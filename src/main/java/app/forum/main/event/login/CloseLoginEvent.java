/*
 * Fieldless serializable type used as a signal; it carries no values.
 */
package app.forum.main.event.login;

import java.io.Serializable;

public class CloseLoginEvent implements Serializable {
}
