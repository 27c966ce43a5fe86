/*
 * Handles the server's reply to a one-click phone login started by an OneClickLoginFragment. On
 * success it marks the cache as logged in and closes the verify helper's login page. If a user is
 * already signed in, it logs that user out first and leaves the rest to LoginResultListener;
 * otherwise it reports the sign-in and finishes the login at once. Result code 1008 hands the
 * phone number on to the user-info activity and finishes the host activity; other codes show the
 * server's text.
 */
package com.belrivel.forum.fragment;

import android.content.Intent;
import android.widget.Toast;

import com.belrivel.forum.activity.login.OneClickLoginUserInfoActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.wangjing.dbhelper.model.UserDataEntity;

import app.chat.notify.AccountManager;
import app.database.user.UserManager;
import app.util2.cache.CacheManager;
import app.net.callback.ApiCallback;

import retrofit2.Call;

public class LoginCallback extends ApiCallback<BaseEntity<UserDataEntity>> {
        /**
         * Public so that LoginResultListener can finish the login with the same fragment and phone
         * number once the logout returns.
         */
        public final OneClickLoginFragment fragment;
        public final String phone;

        public LoginCallback(OneClickLoginFragment fragment, String phone) {
            this.fragment = fragment;
            this.phone = phone;
        }

        @Override
        public void onSuc(BaseEntity<UserDataEntity> data) {
            try {
                CacheManager.getInstance().putBoolean("is_logined", true);
                OneClickLoginFragment.getVerifyHelper(fragment).quitLoginPage();
                UserDataEntity userDataEntity = data.getData();
                if (UserManager.getInstance().isLogin()) {
                    // The new user is kept in the listener, which finishes the login whether the
                    // logout succeeds or fails.
                    AccountManager.logout(new LoginResultListener(this, userDataEntity));
                } else {
                    AccountManager.reportProfileSignIn("Mobile", userDataEntity.getUser_id());
                    OneClickLoginFragment.accessFinishLoginSuccess(fragment, userDataEntity, phone);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable error, int what) {
            Toast.makeText(fragment.getContext(), "一键登录失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onAfter() {
            // Hides both loading indicators: the one on the verify helper's page and the
            // fragment's own dialog.
            OneClickLoginFragment.getVerifyHelper(fragment).hideLoginLoading();
            OneClickLoginFragment.triggerDismissLoadingDialog(fragment);
        }

        @Override
        public void onOtherRet(BaseEntity<UserDataEntity> userDataEntityBaseEntity, int what) {
            // 1008: the user info has to be completed before the login can finish
            if (what == 1008) {
                Intent intent = new Intent(fragment.getContext(), OneClickLoginUserInfoActivity.class);
                intent.putExtra("umeng_record_id", OneClickLoginFragment.accessUmengRecordId(fragment));
                intent.putExtra("carrierName", OneClickLoginFragment.getCarrierName(fragment));
                intent.putExtra("phone", phone);
                // The login page is closed before the new activity starts. After that, the
                // helper's listeners and registered configs are dropped, and only then is the host
                // activity finished.
                OneClickLoginFragment.getVerifyHelper(fragment).quitLoginPage();
                fragment.startActivity(intent);
                OneClickLoginFragment.getVerifyHelper(fragment).setAuthListener(null);
                OneClickLoginFragment.getVerifyHelper(fragment).setUIClickListener(null);
                OneClickLoginFragment.getVerifyHelper(fragment).removeAuthRegisterViewConfig();
                OneClickLoginFragment.getVerifyHelper(fragment).removeAuthRegisterXmlConfig();
                fragment.getActivity().finish();
            } else {
                // Concatenating with "" always yields a String, so a null text shows as "null"
                // instead of being passed on as null.
                Toast.makeText(fragment.getContext(), userDataEntityBaseEntity.getText() + "", Toast.LENGTH_SHORT).show();
            }
        }
    }
