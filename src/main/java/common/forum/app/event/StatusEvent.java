package common.forum.app.event;

import java.io.Serializable;

public class StatusEvent implements Serializable {
}
