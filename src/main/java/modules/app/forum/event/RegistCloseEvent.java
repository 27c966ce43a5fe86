package modules.app.forum.event;

import java.io.Serializable;

public class RegistCloseEvent implements Serializable {
}
