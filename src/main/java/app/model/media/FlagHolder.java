package app.model.media;

import java.io.Serializable;

/**
 * A serializable class with no data; its type alone is the message.
 */
public class FlagHolder implements Serializable {
}
