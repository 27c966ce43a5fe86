/*
 * Carries no payload; its class is what a receiver keys on.
 */
package app.forum.event;

import java.io.Serializable;

public class ProfileChangedEvent implements Serializable {
}
