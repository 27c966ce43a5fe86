/*
 * Finishes a one-click login after LoginCallback has logged out the user who was signed in before.
 * It reports the sign-in for the stored user id and completes the login with the callback's
 * fragment and phone. Success and failure do the same, so a failed logout still lets the new login
 * through.
 */
package com.belrivel.forum.fragment;

import com.wangjing.dbhelper.model.UserDataEntity;

import app.chat.notify.AccountManager;

public class LoginResultListener implements AccountManager.LogoutCallback {
        public final LoginCallback loginCallback;
        public final UserDataEntity entity;

        public LoginResultListener(LoginCallback loginCallback, UserDataEntity entity) {
            this.loginCallback = loginCallback;
            this.entity = entity;
        }

        @Override
        public void onStart() {

        }

        @Override
        public void onSuccess() {
            AccountManager.reportProfileSignIn("Mobile", entity.getUser_id());
            OneClickLoginFragment.accessFinishLoginSuccess(loginCallback.fragment, entity, loginCallback.phone);
        }

        @Override
        public void onFailure(String msg) {
            AccountManager.reportProfileSignIn("Mobile", entity.getUser_id());
            OneClickLoginFragment.accessFinishLoginSuccess(loginCallback.fragment, entity, loginCallback.phone);
        }
    }
