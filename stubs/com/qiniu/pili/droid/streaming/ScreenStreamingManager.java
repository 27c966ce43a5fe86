// Stand-in for the Qiniu PLDroid MediaStreaming SDK (not served; a camera and a stream publisher are not rebuilt):
// screen streaming. No screen capture can be had here: starting reports
// REQUEST_SCREEN_CAPTURING_FAIL after CONNECTING (see StreamingSession for the rest).
package com.qiniu.pili.droid.streaming;

import android.content.Context;

public class ScreenStreamingManager extends StreamingSession {

    public boolean prepare(Context context, ScreenSetting screenSetting, MicrophoneStreamingSetting microphoneSetting,
                           StreamingProfile profile) {
        // Context and screen setting go unused here, unlike in the SDK.
        return prepareSession(profile);
    }

    @Override
    StreamingState failure() {
        return StreamingState.REQUEST_SCREEN_CAPTURING_FAIL;
    }
}
