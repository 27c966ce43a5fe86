/*
 * Defines the contract between the camera recording screen and its presenter. RecordView lists the
 * drawing, gesture and state calls the presenter makes on the screen. RecordPresenter lists the
 * recording, filter, zoom, flash and capture operations the screen calls back into. The presenter
 * also reads the GL surface and the recorded progress from the view, and it pushes record-button
 * states, section changes and filter lists back to it.
 */
package app.main.core.feature.camera.record.contract;

import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;

import com.qianfanyun.base.business.photo.CameraConfig;
import com.qiniu.pili.droid.shortvideo.PLBuiltinFilter;

import app.mvp.BasePresenter;
import app.mvp.BaseView;

/**
 * Serves only as a namespace for the two interfaces and has no members of its own.
 */
public class RecordContract {

    /**
     * Implemented by the camera screen; the presenter pulls the surface and progress from it and
     * pushes states to it.
     */
    public interface RecordView extends BaseView<RecordContract.RecordPresenter> {

        /**
         * 滤镜绘制
         *
         * @param mPLBuiltinFilters
         * @param selectedIndex
         */
        void createFilterView(PLBuiltinFilter[] mPLBuiltinFilters, int selectedIndex);


        /**
         * 手势监听 滤镜切换
         */
        void detectFilterGesture();

        /**
         * 手势监听 缩放
         */
        void detectZoom();

        /**
         * 聚焦绘制
         */
        void createFocusView();

        /**
         * 拦截touch事件
         */
        void dispatchTouchEvent();

        /**
         * 检测亮度回调
         *
         * @param min
         * @param max
         */
        void detectBrightnessGesture(int min, int max);

        /**
         * 开始倒计时录制
         */
        void startClockRecord();

        void endSection();

        void showClockNum(String s);

        void hideClockNum();

        /**
         * Must return a ready surface before initRecording runs, because the recorder is prepared
         * on it and it is kept awake.
         */
        GLSurfaceView getSurface();

        /**
         * 显示拍照、录制、按钮
         */
        void showParamsLayout(boolean b);


        void switchSpeed(CameraConfig.SPEED standar);

        void updateBeauty(boolean beautyEnabled);

        /**
         * Receives the raw direction value that was passed to switchFilter.
         */
        void switchCurrentFilter(int direction);

        /**
         * 隐藏提示View
         */
        void hideRecordHint();

        void showFlash(CameraConfig.FLASH_STATE state);

        /**
         * Fraction of the maximum duration already recorded. The presenter begins a section only
         * while this is below 1.0 and deletes a section only while it is above 0.
         */
        float getProgress();

        /**
         * 绘制录制view
         *
         * @param i
         */
        void startSection(int i);

        /**
         * 设置录制按钮状态
         *
         * @param state
         */
        void setLayoutRecordState(CameraConfig.RecordState state);

        /**
         * 删减录制section后
         */
        void deleteLastSection();

        /**
         * 设置下一步是否显示
         *
         * @param b
         */
        void setNextStepEnable(boolean b);

        /**
         * 录制结束
         */
        void resetRecordButton();

        void checkPermission(boolean hasPermission);

        /**
         * Receives the constructor flags unchanged; the presenter then picks the starting mode
         * itself.
         */
        void initCaptureMode(boolean isPhotoEnable, boolean isVideoEnable, boolean isPhotoFirst, boolean isMixMode);

        /**
         * 拍照摄像模式切换
         *
         * @param captureMode
         */
        void showCaptureMode(CameraConfig.CAPTURE_MODE captureMode);

        /**
         * 设置所有的View显示不显示
         */
        void setAllLayoutVisible(boolean visible);

        void showFilterDesc(String filterDesc);

        void lockRecordButton(boolean isLock);

        void showAlbumCover(Bitmap coverBitmap);

        void dismissProgress();

        void showProgress(String s);

        void showFilterBottomSheet(PLBuiltinFilter[] builtinFilterList, String filter);

        void showHintView();
    }

    /**
     * initRecording must run before the other methods, because it creates the recorder they use.
     */
    public interface RecordPresenter extends BasePresenter {
        void initRecording();

        void finishRecording();

        void pinchZoom(float factor);

        /**
         * 滤镜选择
         *
         * @param filters
         */
        void selectFilter(String filters);

        /**
         * Takes an index into the recorder's builtin filter list rather than a filter name, so an
         * out-of-range index throws.
         */
        void previewFilter(int mCurrentOright);

        /**
         * 切换滤镜
         *
         * @param i
         */
        void switchFilter(int i);

        void switchCamera();

        void startCountdown();

        void updateFlashState();

        /**
         * 处理录制时长
         */
        void updateMaxDuration();

        void endSection2();

        void toggleFlash();

        /**
         * 删除录制片段
         */
        void deleteLastSection2();

        /**
         * Begins a section only while progress is below 1.0; otherwise it finishes the recording.
         */
        void startSection2();

        void initFilter();

        void setRecordSpeed(CameraConfig.SPEED speed);

        /**
         * The touch position and the display size are passed unchanged to the recorder.
         */
        void manualFocus(int touchX, int touchY, int x, int y);

        /**
         * Takes a relative step from -1 to 1 across the supported zoom list, not an absolute zoom
         * factor.
         */
        void setZoom(float zoom);

        void toggleBeauty();

        void setExposureCompensation(int middle);

        /**
         * The last argument is an orientation in degrees; the frame is rotated by 90 degrees only
         * in the two sideways ranges.
         */
        void takePhoto(int height, int width, int orientation);

        void setCaptureMode(CameraConfig.CAPTURE_MODE capture_MODE);

        CameraConfig.CAPTURE_MODE getCaptureMode();

        void showFilterSheet();

        void onPause();

        void onResume();
    }
}
