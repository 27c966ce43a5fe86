/*
 * Starts a settings reload through AppSettings and posts a PaiRefreshEvent on the app's bus, both
 * in one call to refresh on the shared instance.
 */
package app.util;

import com.belrivel.forum.MyApplication;

import app.event.PaiRefreshEvent;
import app.setting.base.AppSettings;
import app.setting.base.BaseSettingListener;

/**
 * After a sign-in: loads the site settings and the signed-in user's info anew (AppSettings), and tells the
 * screens that a sign-in succeeded (PaiRefreshEvent), so that they show the new user's state.
 */
public final class UserStateRefresher {

    public static final UserStateRefresher instance = new UserStateRefresher();

    private UserStateRefresher() {
    }

    public void refresh() {
        // The reply is ignored, and the event below is posted at once without waiting for it.
        AppSettings.getInstance().requestSettings(new BaseSettingListener() {
            @Override
            public void onBaseSettingReceived(boolean received) {
            }
        });
        MyApplication.getBus().post(new PaiRefreshEvent());
    }
}
