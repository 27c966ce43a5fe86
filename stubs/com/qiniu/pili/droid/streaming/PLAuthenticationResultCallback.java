// Stand-in for the Qiniu PLDroid MediaStreaming SDK (not served; a camera and a stream publisher are not rebuilt): the answer of the SDK's licence check.
package com.qiniu.pili.droid.streaming;

public interface PLAuthenticationResultCallback {
    void onAuthorizationResult(int result);
}
