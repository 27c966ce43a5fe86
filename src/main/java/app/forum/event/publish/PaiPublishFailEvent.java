/*
 * No fields and no methods: a Serializable type whose arrival is its only information.
 */
package app.forum.event.publish;

import java.io.Serializable;

public class PaiPublishFailEvent implements Serializable {
}
