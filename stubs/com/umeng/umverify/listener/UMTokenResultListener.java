// Stand-in for Umeng U-Verify (one-click phone login, not served; a sign-in service is not rebuilt): the result of a login token request, as a JSON text that UMTokenRet reads.
package com.umeng.umverify.listener;

public interface UMTokenResultListener {
    void onTokenSuccess(String result);
    void onTokenFailed(String result);
}
