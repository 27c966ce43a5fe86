// Stand-in for the Qiniu PLDroid MediaStreaming SDK (not served; a camera and a stream publisher are not rebuilt): the encoding and publishing settings of a stream, kept as given.
package com.qiniu.pili.droid.streaming;

/**
 * Stores encoding and publishing options through chained setters returning this; only the publish
 * address is read back, through getPublishUrl, which StreamingSession checks before a start.
 */
public class StreamingProfile {

    public enum ENCODING_ORIENTATION {
        LAND,
        PORT
    }

    public enum EncoderRCModes {
        QUALITY_PRIORITY
    }

    public enum BitrateAdjustMode {
        Auto
    }

    /** The statistics of a running stream. */
    public static class StreamStatus {
    }

    private int videoQuality;
    private int audioQuality;
    private int encodingSizeLevel;
    private EncoderRCModes encoderRCMode;
    private BitrateAdjustMode bitrateAdjustMode;
    private int preferredWidth;
    private int preferredHeight;
    private String publishUrl;
    private ENCODING_ORIENTATION encodingOrientation = ENCODING_ORIENTATION.PORT;

    public StreamingProfile setVideoQuality(int quality) {
        videoQuality = quality;
        return this;
    }

    public StreamingProfile setAudioQuality(int quality) {
        audioQuality = quality;
        return this;
    }

    public StreamingProfile setEncodingSizeLevel(int level) {
        encodingSizeLevel = level;
        return this;
    }

    public StreamingProfile setEncoderRCMode(EncoderRCModes mode) {
        encoderRCMode = mode;
        return this;
    }

    public StreamingProfile setBitrateAdjustMode(BitrateAdjustMode mode) {
        bitrateAdjustMode = mode;
        return this;
    }

    public StreamingProfile setPreferredVideoEncodingSize(int width, int height) {
        preferredWidth = width;
        preferredHeight = height;
        return this;
    }

    public StreamingProfile setPublishUrl(String url) {
        publishUrl = url;
        return this;
    }

    public StreamingProfile setEncodingOrientation(ENCODING_ORIENTATION orientation) {
        encodingOrientation = orientation;
        return this;
    }

    String getPublishUrl() {
        return publishUrl;
    }
}
