/*
 * Serializable marker without members; any instance signals the same thing.
 */
package app.forum.module.event.wallet;

import java.io.Serializable;

public class PayResultRefreshEvent implements Serializable {
}
