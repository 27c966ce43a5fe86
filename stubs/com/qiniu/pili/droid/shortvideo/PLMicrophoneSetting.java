// Stand-in for the Qiniu PLDroid ShortVideo SDK (not served; a camera, recorder and video transcoder are not rebuilt): the microphone's settings (no microphone is opened here).
package com.qiniu.pili.droid.shortvideo;

public class PLMicrophoneSetting {

    private boolean nsEnabled;

    public PLMicrophoneSetting setNSEnabled(boolean enabled) {
        nsEnabled = enabled;
        return this;
    }
}
