// Stand-in for Umeng Share (com.umeng.umsdk:share-core, not served here; a share service is not
// rebuilt): sign-in through a platform. No platform app is installed here,
// so a sign-in starts and then reports that error; deleting an authorization has nothing to do.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public final class UMShareAPI {

    public static final int ACTION_GET_PROFILE = 2;
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        // Sign-in always fails here with action 2, whereas the library runs the platform's
        // authorization and can report onComplete with the user's data.
        PlatformMissing.post(() -> listener.onError(platform, ACTION_GET_PROFILE, PlatformMissing.error(platform)));
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
    }

    /** No platform app was started, so no result belongs to the share API. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
