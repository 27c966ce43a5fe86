/*
 * Compile-time constants only; nothing here changes at run time.
 */
package app.runtime;

/**
 * Constants shared by the network log and the emoji pages.
 */
public class AppConstants {

    /** Version of the emoji cache layout. */
    public static final int cacheVersion = 1;

    /**
     * Nested, so callers name it AppConstants.LogConfig.httpLogName.
     */
    public static class LogConfig {
        /** Log tag of the HTTP requests. */
        public static final String httpLogName = "http";
    }
}
