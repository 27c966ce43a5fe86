/*
 * Holds no fields; its type alone is the whole message.
 */
package app.event;

import java.io.Serializable;

public class SignUpdateEvent implements Serializable {
}
