/*
 * Marker event with no data; receivers act on its arrival only.
 */
package app.forum.main.event;

import java.io.Serializable;

public class ImageCodeRefreshEvent implements Serializable {
}
