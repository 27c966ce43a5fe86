/*
 * Payload-free serializable event class, matched by its type alone.
 */
package app.forum.event.publish;

import java.io.Serializable;

public class PaiPublishSuccessEvent implements Serializable {
}
