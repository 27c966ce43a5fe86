// Stand-in for the Easemob IM SDK (io.hyphenate:hyphenate-chat is served, but it loads Android-only
// native libraries and needs its vendor's cloud): holds the push listener. No vendor push channel runs here, so it reports nothing.
package com.hyphenate.push;

public final class EMPushHelper {

    private static final EMPushHelper INSTANCE = new EMPushHelper();
    private PushListener pushListener;

    private EMPushHelper() {
    }

    public static EMPushHelper getInstance() {
        return INSTANCE;
    }

    public void setPushListener(PushListener listener) {
        pushListener = listener;
    }
}
