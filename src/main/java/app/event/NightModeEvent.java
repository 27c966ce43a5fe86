package app.event;

import java.io.Serializable;

public class NightModeEvent implements Serializable {
}
