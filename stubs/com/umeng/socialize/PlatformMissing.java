// Stand-in for Umeng Share (com.umeng.umsdk:share-core, not served here; a share service is not
// rebuilt): reports, on the main thread, that the platform's app is not
// installed here.
package com.umeng.socialize;

import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

final class PlatformMissing {

    private PlatformMissing() {
    }

    static Throwable error(SHARE_MEDIA platform) {
        return new IllegalStateException("2008: the " + platform + " app is not installed");
    }

    static void post(Runnable report) {
        new Handler(Looper.getMainLooper()).post(report);
    }
}
