/*
 * Always reports the plain style, so callers that branch on it take the default path.
 */
package app.base.core.widget.dialog;

/**
 * Which look the app's dialogs take. The app has no custom dialog style, so the plain one is used.
 */
public class DialogStyle {

    public static boolean isCustomStyle() {
        return false;
    }
}
