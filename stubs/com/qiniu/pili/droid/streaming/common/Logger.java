// Stand-in for the Qiniu PLDroid MediaStreaming SDK (not served; a camera and a stream publisher are not rebuilt): the SDK's log, written to Android's log.
package com.qiniu.pili.droid.streaming.common;

import android.util.Log;

public final class Logger {

    public static final Logger DEFAULT = new Logger("PLDroidStreaming");

    private final String prefix;

    private Logger(String prefix) {
        this.prefix = prefix;
    }

    public void v(String tag, String msg) {
        Log.v(prefix, tag + ": " + msg);
    }

    public void i(String tag, String msg) {
        Log.i(prefix, tag + ": " + msg);
    }

    public void e(String tag, String msg) {
        Log.e(prefix, tag + ": " + msg);
    }
}
