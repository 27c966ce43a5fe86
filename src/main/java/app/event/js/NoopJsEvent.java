package app.event.js;

import java.io.Serializable;

public class NoopJsEvent implements Serializable {
}
