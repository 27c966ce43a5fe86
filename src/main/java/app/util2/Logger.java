/*
 * Every helper funnels into one of five level methods, which turn the message into text and pass
 * it to android.util.Log with the tag. Overloads without a tag use TAG, and a few fixed tags
 * (download, message) group their lines. The map and list helpers write one line per element.
 */
package app.util2;

import android.util.Log;

import java.util.List;
import java.util.Map;

/**
 * The app's log: every call goes to android.util.Log, under the given tag or the app's tag.
 */
public class Logger {

    /**
     * The tag for every overload that takes none.
     */
    private static final String TAG = "forum";

    private static String text(Object msg) {
        // String.valueOf turns a null message into "null" instead of throwing.
        return String.valueOf(msg);
    }

    public static void v(String tag, Object msg) {
        Log.v(tag, text(msg));
    }

    public static void d(String tag, Object msg) {
        Log.d(tag, text(msg));
    }

    public static void i(String tag, Object msg) {
        Log.i(tag, text(msg));
    }

    public static void w(String tag, Object msg) {
        Log.w(tag, text(msg));
    }

    public static void e(String tag, Object msg) {
        Log.e(tag, text(msg));
    }

    public static void d(Object msg) {
        d(TAG, msg);
    }

    public static void i(Object msg) {
        i(TAG, msg);
    }

    public static void e(Object msg) {
        e(TAG, msg);
    }

    public static void log(Object msg) {
        d(TAG, msg);
    }

    public static void log(String tag, Object msg) {
        d(tag, msg);
    }

    public static void debug(Object msg) {
        d(TAG, msg);
    }

    public static void debug(String tag, Object msg) {
        d(tag, msg);
    }

    public static void logDebug(Object msg) {
        d(TAG, msg);
    }

    public static void logDebug(String tag, Object msg) {
        d(tag, msg);
    }

    public static void print(Object msg) {
        d(TAG, msg);
    }

    public static void print(String tag, Object msg) {
        d(tag, msg);
    }

    public static void printTagged(String tag, Object msg) {
        d(tag, msg);
    }

    public static void logTagged(String tag, Object msg) {
        d(tag, msg);
    }

    public static void logWithTag(String tag, Object msg) {
        d(tag, msg);
    }

    /**
     * Example: logValue("count", 3) logs count=3 under TAG.
     */
    public static void logValue(String name, Object value) {
        d(TAG, name + "=" + value);
    }

    public static void logTiming(String tag, Object msg) {
        d(tag, msg);
    }

    public static void logDownload(Object msg) {
        // Debug level under the fixed tag download.
        d("download", msg);
    }

    public static void info(Object msg) {
        i(TAG, msg);
    }

    public static void info(String tag, Object msg) {
        i(tag, msg);
    }

    public static void logInfo(Object msg) {
        i(TAG, msg);
    }

    public static void logTaggedInfo(String tag, Object msg) {
        i(tag, msg);
    }

    public static void logMessage(Object msg) {
        // Info level under the fixed tag message.
        i("message", msg);
    }

    public static void verbose(Object msg) {
        v(TAG, msg);
    }

    public static void logVerbose(Object msg) {
        v(TAG, msg);
    }

    public static void warn(Object msg) {
        w(TAG, msg);
    }

    public static void warn(String tag, Object msg) {
        w(tag, msg);
    }

    public static void error(Object msg) {
        e(TAG, msg);
    }

    public static void error(String tag, Object msg) {
        e(tag, msg);
    }

    public static void logError(String tag, Object msg) {
        e(tag, msg);
    }

    public static void logTaggedError(String tag, Object msg) {
        e(tag, msg);
    }

    public static void json(String tag, String json) {
        // Writes the text as given, with no formatting or splitting.
        d(tag, json);
    }

    public static void printMap(Map<?, ?> map) {
        // A null map logs one "null" line; an empty map logs nothing.
        if (map == null) {
            d(TAG, "null");
            return;
        }
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            // Lines come in the map's own iteration order.
            d(TAG, entry.getKey() + "=" + entry.getValue());
        }
    }

    public static void logList(List<?> list) {
        if (list == null) {
            // A null list logs one "null" line; an empty list logs nothing.
            d(TAG, "null");
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            // Each line carries its index, e.g. a list of a and b gives "0: a" and "1: b".
            d(TAG, i + ": " + list.get(i));
        }
    }
}
