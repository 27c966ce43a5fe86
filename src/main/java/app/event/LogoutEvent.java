/*
 * Carries no data; receivers act on its type alone.
 */
package app.event;

import java.io.Serializable;

public class LogoutEvent implements Serializable {
}
