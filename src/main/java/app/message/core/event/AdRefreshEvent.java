package app.message.core.event;

import java.io.Serializable;

/**
 * A serializable event with no data; its type alone is the message.
 */
public class AdRefreshEvent implements Serializable {
}
