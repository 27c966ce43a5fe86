// Stand-in for the Qiniu PLDroid ShortVideo SDK (not served; a camera, recorder and video transcoder are not rebuilt):
// the section recorder. No camera or microphone is opened, so sections hold no frames; their
// lengths are the time between beginSection and endSection. The listener hears, on the main thread:
//   prepare: onReady.  beginSection: onRecordStarted.  endSection: onRecordStopped, then
//   onSectionIncreased, and onRecordCompleted once the sections reach the maximum length.
//   deleteLastSection: onSectionDecreased.
// Joining the sections has no frames to write: onSaveVideoFailed(ERROR_NO_FRAMES), on a worker
// thread. A captured frame is black.
package com.qiniu.pili.droid.shortvideo;

import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PLShortVideoRecorder {

    /** Joining failed: no frames were recorded (there is no camera here). */
    public static final int ERROR_NO_FRAMES = -1;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Long> sections = new ArrayList<>();
    private PLRecordStateListener listener;
    private PLRecordSetting recordSetting;
    private PLVideoEncodeSetting encodeSetting;
    private String builtinFilter;
    private double recordSpeed = 1.0;
    private float zoom = 1.0f;
    private boolean ready;
    private long sectionStart = -1;

    public void setRecordStateListener(PLRecordStateListener listener) {
        this.listener = listener;
    }

    public void prepare(GLSurfaceView preview, PLCameraSetting cameraSetting, PLMicrophoneSetting microphoneSetting,
                        PLVideoEncodeSetting videoEncodeSetting, PLAudioEncodeSetting audioEncodeSetting,
                        PLFaceBeautySetting faceBeautySetting, PLRecordSetting recordSetting) {
        this.encodeSetting = videoEncodeSetting;
        this.recordSetting = recordSetting;
        ready = true;
        main.post(() -> {
            if (listener != null) {
                listener.onReady();
            }
        });
    }

    public boolean beginSection() {
        if (!ready || sectionStart >= 0 || total() >= maxDuration()) {
            return false;
        }
        sectionStart = SystemClock.elapsedRealtime();
        main.post(() -> {
            if (listener != null) {
                listener.onRecordStarted();
            }
        });
        return true;
    }

    public boolean endSection() {
        if (sectionStart < 0) {
            return false;
        }
        long duration = Math.min(SystemClock.elapsedRealtime() - sectionStart, Math.max(0, maxDuration() - total()));
        sectionStart = -1;
        sections.add(duration);
        final long total = total();
        final int count = sections.size();
        final boolean completed = total >= maxDuration();
        main.post(() -> {
            if (listener != null) {
                listener.onRecordStopped();
                listener.onSectionIncreased(duration, total, count);
                if (completed) {
                    listener.onRecordCompleted();
                }
            }
        });
        return true;
    }

    public boolean deleteLastSection() {
        if (sections.isEmpty() || sectionStart >= 0) {
            return false;
        }
        final long removed = sections.remove(sections.size() - 1);
        final long total = total();
        final int count = sections.size();
        main.post(() -> {
            if (listener != null) {
                listener.onSectionDecreased(removed, total, count);
            }
        });
        return true;
    }

    public void concatSections(final PLVideoSaveListener saveListener) {
        new Thread(() -> saveListener.onSaveVideoFailed(ERROR_NO_FRAMES)).start();
    }

    public void captureFrame(final PLCaptureFrameListener frameListener) {
        final int width = encodeSetting == null ? 0 : encodeSetting.getWidth();
        final int height = encodeSetting == null ? 0 : encodeSetting.getHeight();
        new Thread(() -> frameListener.onFrameCaptured(PLVideoFrame.blank(width, height))).start();
    }

    /**
     * Here pause only ends a running section; the SDK's recorder also stops the camera and
     * microphone, and resume starts them again.
     */
    public void pause() {
        endSection();
    }

    public void resume() {
    }

    public void destroy() {
        sectionStart = -1;
        ready = false;
        listener = null;
    }

    public void setRecordSpeed(double speed) {
        recordSpeed = speed;
    }

    public void setBuiltinFilter(String name) {
        builtinFilter = name;
    }

    public PLBuiltinFilter[] getBuiltinFilterList() {
        return PLBuiltinFilter.ALL.clone();
    }

    /** Without a camera there is one zoom step. */
    public List<Float> getZooms() {
        return Collections.singletonList(1.0f);
    }

    public void setZoom(float zoom) {
        this.zoom = zoom;
    }

    /**
     * Does nothing here; the SDK's recorder switches between the front and back cameras.
     */
    public void switchCamera() {
    }

    /**
     * Always false here; the SDK's recorder turns the camera's flash on or off and reports whether
     * that worked.
     */
    public boolean setFlashEnabled(boolean enabled) {
        return false;
    }

    public void manualFocus(int focusWidth, int focusHeight, int x, int y) {
    }

    public void setExposureCompensation(int value) {
    }

    /**
     * Both bounds are zero here, so setExposureCompensation has no range; the SDK's recorder reads
     * them from the open camera.
     */
    public int getMinExposureCompensation() {
        return 0;
    }

    public int getMaxExposureCompensation() {
        return 0;
    }

    private long total() {
        long sum = 0;
        for (long section : sections) {
            sum += section;
        }
        return sum;
    }

    private long maxDuration() {
        return recordSetting == null ? Long.MAX_VALUE : recordSetting.getMaxRecordDuration();
    }
}
