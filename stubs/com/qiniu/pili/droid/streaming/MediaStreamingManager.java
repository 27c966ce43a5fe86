// Stand-in for the Qiniu PLDroid MediaStreaming SDK (not served; a camera and a stream publisher are not rebuilt):
// camera streaming. No camera is opened: the preview stays empty, and the camera's controls
// (zoom, torch, focus, switching) have nothing to act on and say so (see StreamingSession for the
// states).
package com.qiniu.pili.droid.streaming;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.qiniu.pili.droid.streaming.microphone.AudioMixer;

public class MediaStreamingManager extends StreamingSession {

    private final AudioMixer audioMixer = new AudioMixer();
    private CameraStreamingSetting.VIDEO_FILTER_TYPE videoFilterType = CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_NONE;
    private StreamingPreviewCallback previewCallback;
    private SurfaceTextureCallback surfaceTextureCallback;
    private CameraErrorCallback cameraErrorCallback;
    private boolean muted;
    private boolean previewMirror;
    private boolean encodingMirror;
    private boolean autoRefreshOverlay;

    /**
     * All three arguments are ignored here; the SDK's manager binds its camera preview to the
     * given view.
     */
    public MediaStreamingManager(Context context, GLSurfaceView preview, AVCodecType codecType) {
    }

    public boolean prepare(CameraStreamingSetting cameraSetting, MicrophoneStreamingSetting microphoneSetting,
                           StreamingProfile profile) {
        return prepareSession(profile);
    }

    public AudioMixer getAudioMixer() {
        return audioMixer;
    }

    public void setStreamingPreviewCallback(StreamingPreviewCallback callback) {
        previewCallback = callback;
    }

    public void setSurfaceTextureCallback(SurfaceTextureCallback callback) {
        surfaceTextureCallback = callback;
    }

    public void setCameraErrorCallback(CameraErrorCallback callback) {
        cameraErrorCallback = callback;
    }

    public void setAutoRefreshOverlay(boolean enabled) {
        autoRefreshOverlay = enabled;
    }

    public void mute(boolean mute) {
        muted = mute;
    }

    public void setVideoFilterType(CameraStreamingSetting.VIDEO_FILTER_TYPE type) {
        videoFilterType = type;
    }

    public boolean setPreviewMirror(boolean mirror) {
        previewMirror = mirror;
        return true;
    }

    public boolean setEncodingMirror(boolean mirror) {
        encodingMirror = mirror;
        return true;
    }

    public void notifyActivityOrientationChanged() {
    }

    /** The background music plays through the audio mixer. */
    public boolean startPlayback() {
        return audioMixer.play();
    }

    public void stopPlayback() {
        audioMixer.stop();
    }

    public boolean resume() {
        return true;
    }

    /** No camera or stream runs between the sessions' calls, so there is nothing to pause. */
    public void pause() {
    }

    public void setFocusAreaIndicator(ViewGroup focusIndicatorContainer, View focusIndicator) {
    }

    public void doSingleTapUp(int x, int y) {
    }

    /**
     * Always false here; the SDK's manager switches to the camera asked for.
     */
    public boolean switchCamera(CameraStreamingSetting.CAMERA_FACING_ID facing) {
        return false;
    }

    /**
     * Always false here; the SDK's manager turns on the camera's torch where it has one.
     */
    public boolean turnLightOn() {
        return false;
    }

    public boolean turnLightOff() {
        return false;
    }

    public boolean isZoomSupported() {
        return false;
    }

    public int getMaxZoom() {
        return 0;
    }

    public void setZoomValue(int zoom) {
    }
}
