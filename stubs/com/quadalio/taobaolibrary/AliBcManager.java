// Stand-in for the Taobao (Alibaba Baichuan) sign-in and shop SDK wrapper, which can't be had: there is no Taobao
// account on this device, so sign-in and authorization report an error; pages open in the device's browser.
package com.quadalio.taobaolibrary;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class AliBcManager {

    private static final AliBcManager INSTANCE = new AliBcManager();
    private static final String NO_ACCOUNT = "Taobao sign-in is not available";

    public interface AlibcCallback {
        void success();

        void error(String message);
    }

    public interface AuthCallback {
        void success();

        void error(String errorMessage);
    }

    public static AliBcManager getInstance() {
        return INSTANCE;
    }

    public void login(AlibcCallback callback) {
        callback.error(NO_ACCOUNT);
    }

    public void checkLogin(AlibcCallback callback) {
        callback.error(NO_ACCOUNT);
    }

    public void authorize(AuthCallback callback) {
        callback.error(NO_ACCOUNT);
    }

    public void openUrl(Activity activity, String url) {
        if (activity != null && url != null) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }

    public void openItemDetail(Activity activity, String itemId) {
        openUrl(activity, "https://item.taobao.com/item.htm?id=" + itemId);
    }
}
