/*
 * Serializable event with no fields; its class alone is the message.
 */
package app.module.base.event;

import java.io.Serializable;

public class PostCompleteEvent implements Serializable {
}
