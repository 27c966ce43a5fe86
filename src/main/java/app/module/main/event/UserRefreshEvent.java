/*
 * Serializable event with no fields; its class alone is the message.
 */
package app.module.main.event;

import java.io.Serializable;

public class UserRefreshEvent implements Serializable {
}
