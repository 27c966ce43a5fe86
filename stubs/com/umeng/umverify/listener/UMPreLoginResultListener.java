// Stand-in for Umeng U-Verify (one-click phone login, not served; a sign-in service is not rebuilt): the result of preloading the auth page.
package com.umeng.umverify.listener;

public interface UMPreLoginResultListener {
    void onTokenSuccess(String vendor);
    void onTokenFailed(String vendor, String message);
}
