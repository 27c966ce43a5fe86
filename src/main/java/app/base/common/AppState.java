/*
 * Static holders for two values shared across the process. One screen writes them and others read
 * them; they start at 0 and false and are lost when the process dies.
 */
package app.base.common;

/**
 * Process-wide state of the running app: the measured screen height, and whether the account was signed
 * in elsewhere (the "conflict" that MainTabActivity reports once).
 */
public class AppState {

    /**
     * Stays 0 until setScreenHeight runs.
     */
    private static int screenHeight;
    private static boolean conflict;

    public static int getScreenHeight() {
        return screenHeight;
    }

    public static void setScreenHeight(int height) {
        screenHeight = height;
    }

    public static boolean isConflict() {
        return conflict;
    }

    public static void setConflict(boolean value) {
        conflict = value;
    }
}
