/*
 * Carries nothing; a receiver tells it apart from other events by its class alone.
 */
package app.forum.core.event;

import java.io.Serializable;

public class CloseEmojiEvent implements Serializable {
}
