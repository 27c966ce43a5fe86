package app.model.pai;

import java.io.Serializable;

/**
 * A serializable class with no data; its type alone is the message.
 */
public class EmptyPaiHolder implements Serializable {
}
