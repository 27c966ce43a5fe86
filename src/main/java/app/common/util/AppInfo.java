package app.common.util;

import java.io.Serializable;

public class AppInfo implements Serializable {
}
