/*
 * An empty serializable marker; its type alone is the message.
 */
package lib.app.main.event;

import java.io.Serializable;

public class LoginEvent implements Serializable {
}
