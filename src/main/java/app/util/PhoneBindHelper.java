/*
 * Chooses which phone flow to open, one-click verification or the plain SMS screen, based on
 * remote config and a stored setting, for binding a phone, finding a password and setting a pay
 * password. Password recovery first asks the server whether a recovery URL is set.
 */
package app.util;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.user.FindPwdEntity;
import com.qianfanyun.skinlibrary.ConfigProvider;

import app.api.LoginApi;
import app.network.ApiClient;
import app.net.callback.ApiCallback;
import app.router.AppNavigator;
import app.router.Router;
import app.runtime.AppConfig;
import app.setting.base.AppSettings;

import retrofit2.Call;

public class PhoneBindHelper {

    public static boolean isSmsModeEnabled(Context context) {
        try {
            // Both the config sms_mode of 1 and a stored login setting of "1" are needed for
            // one-click mode.
            final boolean configured = 1 == ConfigProvider.getInstance(context).getConfig().getOther_setting().getSystem().getSms_mode();
            return configured && "1".equals(AppSettings.getInstance().getUmengLoginNum());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when reading config throws, so any error there turns one-click mode on.
        return true;
    }

    public static boolean isVerifyEnabled( Context context) {
        // The context is not used; the result is just AppConfig.useHttps.
        return AppConfig.useHttps;
    }

    public static void bindNewPhone(Context context) {
        if (isSmsModeEnabled(context)) {
            Router.createBuilder("oneclickverifyphone")
                    .withParam("comeType", "bind_newphone")
                    .go(context);
        } else {
            Router.createBuilder("bindphone").go(context);
        }
    }

    public static void findPassword(Context context) {
        ApiClient.getInstance().createService(LoginApi.class)
                .getLoginInfo()
                .enqueue(new ApiCallback<BaseEntity<FindPwdEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<FindPwdEntity> entity) {
                        // An empty recovery URL means the in-app flow is used; otherwise the URL
                        // is opened with a flag that marks it as password recovery.
                        if (TextUtils.isEmpty(entity.getData().getFind_pwd())) {
                            if (isSmsModeEnabled(context)) {
                                Router.createBuilder("oneclickverifyphone")
                                        .withParam("comeType", "find_pwd")
                                        .go(context);
                            } else {
                                Router.createBuilder("findpasswordbyphone").go(context);
                            }
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("type_find_password", true);
                            AppNavigator.openUrlWithBundle(context, entity.getData().getFind_pwd(), bundle);
                        }
                    }

                    // Request failures and other return codes are ignored, so the user sees
                    // nothing happen.
                    @Override
                    public void onFail(Call<BaseEntity<FindPwdEntity>> call, Throwable e, int type) {
                    }

                    @Override
                    public void onOtherRet(BaseEntity<FindPwdEntity> entity, int type) {
                    }

                    @Override
                    public void onAfter() {

                    }
                });
    }

    public static void verifyPayPassword(Context context) {
        if (isSmsModeEnabled(context)) {
            Router.createBuilder("oneclickverifyphone")
                    .withParam("comeType", "verify_phone_setpaypwd")
                    .go(context);
        } else {
            Router.createBuilder("verifysetpaypwd").go(context);
        }
    }
}
