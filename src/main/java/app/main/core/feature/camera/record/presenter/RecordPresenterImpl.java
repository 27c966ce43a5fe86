/*
 * Drives the short-video recorder for the camera screen and turns its callbacks into view updates.
 * initRecording creates the recorder, prepares it with camera, microphone, encoding, beauty and
 * record settings, and locks the record button. The recorder then calls onReady, which unlocks the
 * button and restores the saved filter. Sections are recorded with startSection2 and endSection2,
 * optionally after a countdown; finishRecording joins them and opens the video editor, while
 * takePhoto grabs a single frame and opens the photo editor. Filter, facing and beauty choices go
 * through CameraSettings, so they outlast the presenter, and zoom, flash and speed are kept in
 * fields.
 */
package app.main.core.feature.camera.record.presenter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.widget.Toast;

import com.belrivel.forum.activity.photo.refactor.NewPublishEditPhotoActivity;
import com.belrivel.forum.activity.publish.edit.video.NewPublishEditVideoActivity;
import com.qianfanyun.base.business.photo.CameraConfig;
import com.qiniu.pili.droid.shortvideo.PLAudioEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLBuiltinFilter;
import com.qiniu.pili.droid.shortvideo.PLCameraSetting;
import com.qiniu.pili.droid.shortvideo.PLCaptureFrameListener;
import com.qiniu.pili.droid.shortvideo.PLFaceBeautySetting;
import com.qiniu.pili.droid.shortvideo.PLMicrophoneSetting;
import com.qiniu.pili.droid.shortvideo.PLRecordSetting;
import com.qiniu.pili.droid.shortvideo.PLRecordStateListener;
import com.qiniu.pili.droid.shortvideo.PLShortVideoRecorder;
import com.qiniu.pili.droid.shortvideo.PLVideoEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoFrame;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;

import app.runtime.AppConfig;
import app.main.core.feature.camera.record.contract.RecordContract;
import app.main.core.feature.camera.record.model.CameraSettings;
import app.utils.lib.BitmapUtils;
import app.util2.Logger;
import app.util2.TaskExecutor;
import app.net.url.media.BitmapSaver;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

public class RecordPresenterImpl implements RecordContract.RecordPresenter, PLRecordStateListener {

    private RecordContract.RecordView view;
    private Activity activity;
    /**
     * Created in initRecording. onResume is the only method that checks it for null, so
     * initRecording has to run before the other methods.
     */
    private PLShortVideoRecorder recorder;

    private CameraSettings settings;
    /**
     * Current zoom factor. pinchZoom and setZoom replace it with an entry from
     * recorder.getZooms(), and setZoom finds its position in that list by value.
     */
    private float zoom = 1.0f;

    /**
     * Kept so that setRecordSpeed can read the constant-frame-rate flag after prepare.
     */
    private PLVideoEncodeSetting videoEncodeSetting;
    /**
     * Kept so that the maximum duration can be changed after prepare, and so that finishRecording
     * can read the output path.
     */
    private PLRecordSetting mRecordSetting;
    /**
     * Kept so that onPause can cancel a countdown that is still running.
     */
    private CountDownTimer countDownTimer;
    /**
     * The same object handed to prepare, so toggleBeauty changes the live effect through it.
     */
    private PLFaceBeautySetting beautySetting;
    /**
     * Tracks the flash state locally; only toggleFlash changes it.
     */
    private boolean flashOn = false;
    /**
     * Scales both the next-step threshold and the remaining time given to each new section.
     */
    private CameraConfig.SPEED speed = CameraConfig.SPEED.SPEED_STANDARD;
    private boolean photoEnabled;
    private boolean videoEnabled;
    private boolean captureModeSwitchable;
    private boolean startWithPhoto;
    /**
     * Defaults to VIDEO until initRecording picks a mode from the constructor flags.
     */
    private CameraConfig.CAPTURE_MODE captureMode = CameraConfig.CAPTURE_MODE.VIDEO;


    public RecordPresenterImpl(Activity context, RecordContract.RecordView view, CameraSettings settings1, boolean isPhotoEnable, boolean isVideoEnable, boolean isPhotoFirst, boolean isMixMode) {
        this.activity = context;
        this.view = view;
        this.settings = settings1;
        this.photoEnabled = isPhotoEnable;
        this.videoEnabled = isVideoEnable;
        this.captureModeSwitchable = isMixMode;
        this.startWithPhoto = isPhotoFirst;
    }


    /**
     * Maps a target factor to the index of the nearest supported zoom, clamped to the first and
     * last entries. It relies on an ascending, non-empty list, which pinchZoom checks first. For
     * example, with zooms [1.0, 1.5, 2.0] and factor 1.7, the pair (1.5, 2.0) contains it, and
     * since 0.2 < 0.3 index 1 is returned.
     */
    private int findZoomIndex(float factor) {

        List<Float> zooms = recorder.getZooms();
        float min = zooms.get(0);
        float max = zooms.get(zooms.size() - 1);

        if (factor < min) {
            return 0;
        } else if (factor > max) {
            return zooms.size() - 1;
        }

        for (int i = 0; i < zooms.size(); i++) {
            // outrange
            if (i >= zooms.size() - 1) {
                return zooms.size() - 1;
            }

            // should be the middle one
            float min_i = zooms.get(i);
            float max_i1 = zooms.get(i + 1);
            if (factor >= min_i && factor <= max_i1) {
                // When the distances are equal the higher index wins.
                if (factor - min_i < max_i1 - factor) {
                    return i;
                } else {
                    return i + 1;
                }
            }
        }

        return 0;
    }


    /**
     * Fills in every recorder setting and calls prepare. The recorder must already exist, and the
     * listener is set before prepare so that ready and error callbacks reach this presenter.
     */
    private void setupRecorder(Activity context) {

        PLCameraSetting pLCameraSetting = new PLCameraSetting();

        /**
         * 参数获取
         */
        pLCameraSetting.setCameraId(settings.getCameraFacing());
        // The camera preview is requested at a 16:9 ratio and the 720P size level.
        pLCameraSetting.setCameraPreviewSizeRatio(PLCameraSetting.CAMERA_PREVIEW_SIZE_RATIO.RATIO_16_9);
        pLCameraSetting.setCameraPreviewSizeLevel(PLCameraSetting.CAMERA_PREVIEW_SIZE_LEVEL.PREVIEW_SIZE_LEVEL_720P);


        PLMicrophoneSetting pLMicrophoneSetting = new PLMicrophoneSetting();
        /**
         * 降噪
         */
        pLMicrophoneSetting.setNSEnabled(true);

        /**
         * 编码 videoEncodeSetting
         */
        videoEncodeSetting = new PLVideoEncodeSetting(activity);
        videoEncodeSetting.setPreferredEncodingSize(576, 1024);
        videoEncodeSetting.setEncodingBitrate(3409920);
        videoEncodeSetting.setEncodingFps(25);
        videoEncodeSetting.setHWCodecEnabled(true);
        // Constant frame rate, together with a variable record speed, is the combination that
        // makes setRecordSpeed keep the maximum duration unscaled.
        videoEncodeSetting.setConstFrameRateEnabled(true);


        PLAudioEncodeSetting pLAudioEncodeSetting = new PLAudioEncodeSetting();
        pLAudioEncodeSetting.setHWCodecEnabled(true);

        /**
         * 美颜
         */
        beautySetting = new PLFaceBeautySetting(0.5f, 0.5f, 0.5f);
        beautySetting.setEnable(settings.isBeautyEnabled());

        mRecordSetting = new PLRecordSetting();
        mRecordSetting.setMaxRecordDuration(settings.getMaxDuration());
        mRecordSetting.setRecordSpeedVariable(true);

        // Sections are cached under the app cache directory, and the timestamp gives each
        // presenter its own output file.
        mRecordSetting.setVideoCacheDir(activity.getCacheDir() + File.separator + "video_section" + File.separator);
        mRecordSetting.setVideoFilepath(AppConfig.videoRecordDir + "camera_" + System.currentTimeMillis() +"comp"+ ".mp4");
        recorder.setRecordStateListener(this);
        recorder.prepare(view.getSurface(), pLCameraSetting, pLMicrophoneSetting, videoEncodeSetting, pLAudioEncodeSetting, beautySetting, mRecordSetting);
    }


    /**
     * Resets only the field, not the recorder's zoom, and turns the flash off through toggleFlash
     * when it is on.
     */
    private void resetZoom() {
        zoom = 1.0f;
        if (flashOn) {
            toggleFlash();
        }
    }

    @Override
    public void selectFilter(String filters) {

        // The saved default "0_none" is passed as null to clear the filter; any other name is
        // applied as given.
        if ("0_none".equals(filters)) recorder.setBuiltinFilter(null);
        else recorder.setBuiltinFilter(filters);

        // Saving the name here makes switchFilter and initFilter start from it next time.
        settings.setFilter(filters);
    }

    @Override
    public void showFilterSheet() {
        String filter = settings.getFilter();
        view.showFilterBottomSheet(recorder.getBuiltinFilterList(), filter);
    }

    @Override
    public void previewFilter(int mCurrentOright) {

        PLBuiltinFilter[] mPLBuiltinFilters = recorder.getBuiltinFilterList();

        view.showFilterDesc(mPLBuiltinFilters[mCurrentOright].getName());
        selectFilter(mPLBuiltinFilters[mCurrentOright].getName());

    }

    /**
     * Finds the index of the saved filter; if the name is not found, the index equals the list
     * length. A negative i moves forward and wraps to 0, and any other i moves back and wraps to
     * the last entry. For example, with 5 filters at index 4 and i = -1 the result is 0, and at
     * index 0 with i = 1 the result is 4.
     */
    @Override
    public void switchFilter(int i) {
        String filter = settings.getFilter();

        int currentOright = 0;
        PLBuiltinFilter[] mPLBuiltinFilters = recorder.getBuiltinFilterList();

        for (PLBuiltinFilter plBuiltinFilter : mPLBuiltinFilters) {
            if (plBuiltinFilter.getName().equals(filter)) break;
            ++currentOright;
        }

        if (i < 0) currentOright = (currentOright < mPLBuiltinFilters.length - 1) ? currentOright + 1 : 0;
        else currentOright = (currentOright > 0) ? currentOright - 1 : mPLBuiltinFilters.length - 1;

        view.showFilterDesc(mPLBuiltinFilters[currentOright].getName());


        view.switchCurrentFilter(i);
        selectFilter(mPLBuiltinFilters[currentOright].getName());
    }

    /**
     * Crops the captured frame to width by height, rotates it by the orientation, writes it as a
     * PNG at quality 100 under imageDir, then opens the photo editor with request code 711.
     */
    @Override
    public void takePhoto(final int width, final int height, final int rotation) {
        view.showProgress("处理中");
        recorder.captureFrame(new PLCaptureFrameListener() {
            @Override
            public void onFrameCaptured(PLVideoFrame capturedFrame) {
                try {
                    Bitmap bitmap = BitmapUtils.cropToSize(width, height, capturedFrame.toBitmap());
                    // Rotates only sideways orientations: 270 turns by -90 degrees and 90 turns by
                    // +90, while values such as 0 or 180 leave the bitmap unchanged.
                    if (rotation > 225 && rotation < 315) {
                        bitmap = BitmapSaver.rotate(bitmap, -90.0f);
                    } else if (rotation > 45 && rotation < 135) {
                        bitmap = BitmapSaver.rotate(bitmap, 90.0f);
                    }
                    final String path = AppConfig.imageDir + "takephoto" + System.currentTimeMillis() + ".jpg";
                    File file = new File(path);
                    // The parent directories are created first, so that the file can be created
                    // and opened.
                    if (!file.getParentFile().exists()) {
                        file.getParentFile().mkdirs();
                    }
                    file.createNewFile();

                    BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
                    bos.flush();
                    bos.close();

                    // UI work is posted through TaskExecutor instead of running inside the capture
                    // callback.
                    TaskExecutor.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            view.dismissProgress();
                            Intent intent = new Intent(activity, NewPublishEditPhotoActivity.class);
                            intent.putExtra("edit_photo_path", path);
                            activity.startActivityForResult(intent, 711);
                        }
                    });

                } catch (final Exception e) {
                    TaskExecutor.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            view.dismissProgress();
                            Toast.makeText(activity, "保存图片失败", Toast.LENGTH_LONG).show();
                        }
                    });
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void setCaptureMode(CameraConfig.CAPTURE_MODE capture_MODE) {
        this.captureMode = capture_MODE;
        view.showCaptureMode(capture_MODE);
    }


    /**
     * The 3050 ms timer ticks about every second; l / 1000 truncates, so ticks near 3050, 2050 and
     * 1050 ms show 3, 2 and 1. When the timer finishes, recording switches state and a section
     * begins.
     */
    @Override
    public void startCountdown() {
        view.setLayoutRecordState(CameraConfig.RecordState.STATE_CLOCK);
        countDownTimer = new CountDownTimer(3050, 1000) {
            @Override
            public void onTick(long l) {
                Logger.log("millisUntilFinished" + l);
                view.showClockNum(Integer.toString((int) (l / 1000)));
            }

            @Override
            public void onFinish() {
                view.hideClockNum();
                view.setLayoutRecordState(CameraConfig.RecordState.STATE_RECORDING);
                view.startClockRecord();
                // startSection2 still checks progress, so a full recording finishes instead of
                // starting a new section.
                startSection2();
            }
        }.start();

    }

    @Override
    public void updateMaxDuration() {
        // Reapplies the saved maximum without scaling it by speed.
        mRecordSetting.setMaxRecordDuration(settings.getMaxDuration());

    }

    @Override
    public void endSection2() {
        recorder.endSection();
        // The view is told after the recorder, and the section totals then arrive through
        // onSectionIncreased.
        view.endSection();//通知view
    }

    @Override
    public CameraConfig.CAPTURE_MODE getCaptureMode() {
        return captureMode;
    }

    @Override
    public void setExposureCompensation(int middle) {
        recorder.setExposureCompensation(middle);
    }

    @Override
    public void onDestroy() {
        recorder.destroy();
    }

    @Override
    public void onDurationTooShort() {
        Logger.log("onDurationTooShort");
    }

    @Override
    public void onError(int code) {
        // The error code is ignored; running onReady again re-shows the controls and unlocks the
        // record button.
        onReady();
    }


    /**
     * Cancelling the timer stops its onFinish from starting a section while the recorder is
     * paused.
     */
    @Override
    public void onPause() {
        recorder.pause();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            view.hideClockNum();
        }
    }


    /**
     * Called by the recorder once prepare finishes. It sets up the brightness range and filters,
     * and it unlocks the record button that initRecording locked.
     */
    @Override
    public void onReady() {
        view.showParamsLayout(true);
        view.detectBrightnessGesture(recorder.getMinExposureCompensation(), recorder.getMaxExposureCompensation());
        initFilter();
        resetZoom();
        // Shown at most once, because disableHint stores false straight away.
        if (settings.shouldShowHint()) {
            view.showHintView();
            settings.disableHint();
        }

        //取消禁用 按钮
        view.lockRecordButton(false);
    }

    @Override
    public void onRecordCompleted() {
        // Follows the same finishing path that startSection2 takes when progress is already full.
        view.resetRecordButton();

        // 调用拼接保存
        finishRecording();
    }

    @Override
    public void onRecordStarted() {
        view.setLayoutRecordState(CameraConfig.RecordState.STATE_RECORDING);
    }

    @Override
    public void onRecordStopped() {

    }

    @Override
    public void onResume() {
        if (recorder != null) {
            recorder.resume();
        }

    }

    /**
     * Zero sections returns to the before-record state, and any remaining section leaves the
     * stopped state. Next step is enabled only from 2000 ms times the speed value, so with a speed
     * value of 1, 1500 ms disables it and 2500 ms enables it.
     */
    @Override
    public void onSectionDecreased(long decDuration, long totalDuration, int sectionCount) {
        view.deleteLastSection();
        if (sectionCount < 1) {
            view.setLayoutRecordState(CameraConfig.RecordState.STATE_BEFORE_RECORD);
        } else {
            view.setLayoutRecordState(CameraConfig.RecordState.STATE_RECORD_STOP);
        }
        if (totalDuration < 2000 * speed.getValue()) {
            view.setNextStepEnable(false);
        } else {
            view.setNextStepEnable(true);
        }
    }


    @Override
    public void onSectionIncreased(long incDuration, long totalDuration, int sectionCount) {
        Logger.log("totalDuration--->" + totalDuration);
        view.setLayoutRecordState(CameraConfig.RecordState.STATE_RECORD_STOP);
        // Uses the same threshold as onSectionDecreased, so both paths agree on when the next step
        // is allowed.
        if (totalDuration < 2000 * speed.getValue()) {
            view.setNextStepEnable(false);
        } else {
            view.setNextStepEnable(true);
        }
    }

    @Override
    public void onSectionRecording(long sectionDurationMs, long totalDurationMs, int sectionCount) {

    }

    @Override
    public void updateFlashState() {
        // Reflects only the saved facing; flashOn is not touched here.
        if (settings.getCameraFacing() == PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT) {
            view.showFlash(CameraConfig.FLASH_STATE.DISABLE);
        } else {
            view.showFlash(CameraConfig.FLASH_STATE.OFF);
        }
    }

    @Override
    public void switchCamera() {

        // The new facing is saved before the hardware switches, so toggleFlash and
        // updateFlashState read the new value. flashOn is left as it was.
        PLCameraSetting.CAMERA_FACING_ID cameraFacing = settings.getCameraFacing();

        if (cameraFacing == PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT) {
            settings.setCameraFacing(PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK);
            view.showFlash(CameraConfig.FLASH_STATE.OFF);
        } else {
            settings.setCameraFacing(PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT);
            view.showFlash(CameraConfig.FLASH_STATE.DISABLE);
        }
        recorder.switchCamera();

    }

    @Override
    public void pinchZoom(float factor) {
        Logger.log("factor---->" + factor);
        List<Float> zooms = recorder.getZooms();

        if (zooms == null || zooms.isEmpty()) {
            return;
        }

        // The pinch factor is squared, so zoom 1.0 and factor 1.2 give a target of 1.44, which is
        // then snapped to the nearest supported entry.
        float targetZoom = zoom * factor * factor;
        int index = findZoomIndex(targetZoom);

        float newZoom = zooms.get(index);
        recorder.setZoom(newZoom);
        zoom = newZoom;
    }

    @Override
    public void deleteLastSection2() {
        // Deletes only when something has been recorded; the view itself is updated later by
        // onSectionDecreased.
        if (view.getProgress() > 0) {
            recorder.deleteLastSection();
        }

    }

    @Override
    public void toggleBeauty() {
        // The saved preference is treated as the current state, and the live setting, the
        // preference and the view are all flipped together.
        if (settings.isBeautyEnabled()) {
            beautySetting.setEnable(false);
            settings.setBeautyEnabled(false);
            view.updateBeauty(false);
        } else {
            beautySetting.setEnable(true);
            settings.setBeautyEnabled(true);
            view.updateBeauty(true);
        }
    }

    @Override
    public void setRecordSpeed(CameraConfig.SPEED speed) {
        view.switchSpeed(speed);
        recorder.setRecordSpeed(speed.getValue());
        // Both flags are set to true in setupRecorder, so with that setup the maximum stays
        // unscaled. Otherwise it is multiplied by the speed value, for example 10000 ms at a speed
        // value of 2 gives 20000.
        if (mRecordSetting.IsRecordSpeedVariable() && videoEncodeSetting.IsConstFrameRateEnabled()) {
            mRecordSetting.setMaxRecordDuration(settings.getMaxDuration());
        } else {
            mRecordSetting.setMaxRecordDuration((long) (settings.getMaxDuration() * speed.getValue()));
        }
        // Stored last, so the thresholds and startSection2 use the new speed from the next section
        // onward.
        this.speed = speed;
    }

    @Override
    public void startSection2() {
        if (view.getProgress() < 1.0f) {
            recorder.beginSection();

            // Remaining time is scaled by speed: a speed value of 1, a maximum of 10000 ms and
            // progress 0.3 give 7000.
            int i = (int) (speed.getValue() * settings.getMaxDuration() * (1.0f - view.getProgress()));

            view.startSection(i);
        } else {
            view.resetRecordButton();
            view.setLayoutRecordState(CameraConfig.RecordState.STATE_RECORD_STOP);
            finishRecording();
        }

    }


    /**
     * 滤镜初始化
     */
    @Override
    public void initFilter() {

        String filter = settings.getFilter();
        selectFilter(filter);

        int mCurrentOright = 0;
        for (PLBuiltinFilter plBuiltinFilter : recorder.getBuiltinFilterList()) {
            if (plBuiltinFilter.getName().equals(filter))
                break;
            mCurrentOright++;
        }
        view.createFilterView(recorder.getBuiltinFilterList(), mCurrentOright);
    }

    @Override
    public void manualFocus(int x, int y, int displayWidth, int displayHeight) {
        recorder.manualFocus(x, y, displayWidth, displayHeight);
    }

    /**
     * The step is clamped to [-1, 1] and treated as a fraction of the way from the current entry
     * to the last entry (positive) or to the first entry (negative). It relies on this.zoom being
     * an exact entry of the list. For example, with 5 entries and the current one at index 1, 0.5
     * selects index 2 and -0.5 selects index 0.
     */
    @Override
    public void setZoom(float zoom) {
        List<Float> zooms = recorder.getZooms();
        if (zooms == null || zooms.isEmpty()) {
            return;
        }
        if (zoom < -1.0f) zoom = -1.0f;
        if (zoom > 1.0f) zoom = 1.0f;

        int index = zooms.indexOf(this.zoom);
        float resultZoom;
        if (zoom > 0.0f) {
            int range = zooms.size() - 1 - index;
            resultZoom = zooms.get(index + (int) (range * zoom));
        } else {
            resultZoom = zooms.get((int) (index + index * zoom));
        }
        recorder.setZoom(resultZoom);
        this.zoom = resultZoom;
    }

    @Override
    public void toggleFlash() {
        // Flash requests are ignored on the front camera, and flashOn stays unchanged.
        if (settings.getCameraFacing() == PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT) {
            //前置没有闪光灯
            return;
        }

        if (flashOn) {
            flashOn = false;
            view.showFlash(CameraConfig.FLASH_STATE.OFF);
            recorder.setFlashEnabled(false);
        } else {
            flashOn = true;
            view.showFlash(CameraConfig.FLASH_STATE.ON);
            recorder.setFlashEnabled(true);
        }
    }

    @Override
    public void initRecording() {
        // The recorder is created before setupRecorder because prepare is called on it.
        recorder = new PLShortVideoRecorder();
        view.updateBeauty(settings.isBeautyEnabled());
        view.getSurface().setKeepScreenOn(true); //保持屏幕常亮
        setupRecorder(activity);
        view.detectFilterGesture();
        view.detectZoom();
        view.createFocusView();
        view.dispatchTouchEvent();
        view.hideRecordHint();
        updateFlashState();
        view.showAlbumCover(settings.getAlbumCover(activity));
        view.initCaptureMode(photoEnabled, videoEnabled, startWithPhoto, captureModeSwitchable);
        // With both modes enabled, startWithPhoto decides the mode. Video alone gives VIDEO, and
        // every other case, including neither mode enabled, gives PHOTO.
        if (photoEnabled && videoEnabled) {
            if (startWithPhoto) {
                setCaptureMode(CameraConfig.CAPTURE_MODE.PHOTO);
            } else {
                setCaptureMode(CameraConfig.CAPTURE_MODE.VIDEO);
            }
        } else if (videoEnabled) {
            setCaptureMode(CameraConfig.CAPTURE_MODE.VIDEO);
        } else {
            setCaptureMode(CameraConfig.CAPTURE_MODE.PHOTO);
        }
        // Stays locked until onReady unlocks it after prepare completes.
        view.lockRecordButton(true);
    }

    /**
     * Joins the recorded sections. On success the video editor opens with request code 712 and the
     * configured output path; failure or cancel shows a toast through runOnUiThread. Progress
     * updates are ignored.
     */
    @Override
    public void finishRecording() {

        view.showProgress("合成中...");
        recorder.concatSections(new PLVideoSaveListener() {
            @Override
            public void onSaveVideoSuccess(String s) {
                view.dismissProgress();

                Intent intent = new Intent(activity, NewPublishEditVideoActivity.class);
                intent.putExtra("video_origin_path", mRecordSetting.getVideoFilepath());
                activity.startActivityForResult(intent, 712);

            }

            @Override
            public void onSaveVideoFailed(final int errorCode) {
                view.dismissProgress();
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(activity, "合成失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onSaveVideoCanceled() {
                view.dismissProgress();
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(activity, "合成取消", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onProgressUpdate(float v) {

            }


        });

    }

}
