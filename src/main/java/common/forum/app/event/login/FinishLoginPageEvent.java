/*
 * An empty serializable marker: its type is the whole message, and it carries no data.
 */
package common.forum.app.event.login;

import java.io.Serializable;

public class FinishLoginPageEvent implements Serializable {
}
