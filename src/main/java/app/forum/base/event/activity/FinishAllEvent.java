/*
 * Declares no fields; only its type carries meaning.
 */
package app.forum.base.event.activity;

import java.io.Serializable;

public class FinishAllEvent implements Serializable {
}
