// Stand-in for the Qiniu PLDroid MediaStreaming SDK (not served; a camera and a stream publisher are not rebuilt): a camera error (errorCode, camera).
package com.qiniu.pili.droid.streaming;

import android.hardware.Camera;

public interface CameraErrorCallback {
    void onError(int errorCode, Camera camera);
}
