package app.model.publish;

import java.io.Serializable;

/**
 * A serializable class with no data; its type alone is the message.
 */
public class PositionHolder implements Serializable {
}
