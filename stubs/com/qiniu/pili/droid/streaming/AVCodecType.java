// Stand-in for the Qiniu PLDroid MediaStreaming SDK (not served; a camera and a stream publisher are not rebuilt): the codec choice (nothing is encoded here).
package com.qiniu.pili.droid.streaming;

public enum AVCodecType {
    HW_VIDEO_WITH_HW_AUDIO_CODEC
}
