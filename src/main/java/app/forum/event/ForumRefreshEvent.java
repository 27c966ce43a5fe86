/*
 * Serializable event without fields; any two instances carry the same information, which is none.
 */
package app.forum.event;

import java.io.Serializable;

public class ForumRefreshEvent implements Serializable {
}
