/*
 * Marker class with no members beyond Object's; only its type can be matched.
 */
package app.forum.core.event.camera;

import java.io.Serializable;

public class CameraEvent implements Serializable {
}
