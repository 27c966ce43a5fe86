package app.model.core;

import java.io.Serializable;

/**
 * A serializable class with no data; its type alone is the message.
 */
public class Marker2 implements Serializable {
}
