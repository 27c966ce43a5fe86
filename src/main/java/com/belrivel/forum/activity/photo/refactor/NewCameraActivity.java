/*
 * Runs the camera screen for taking photos and recording video in sections, acting as the view
 * side of RecordContract. init reads capture flags from the MediaUploader singleton and builds a
 * RecordPresenterImpl from them, with the maximum duration set in a CameraSettingsImpl. User
 * clicks, record-button state changes and touches on the GL preview are forwarded to the
 * presenter. The presenter calls back here to redraw controls, often through runOnUiThread. The
 * activity also keeps the latest device orientation for photo capture and rebuilds the
 * capture-mode wheel when app settings arrive.
 */
package com.belrivel.forum.activity.photo.refactor;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.SensorManager;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.LoginActivity;
import com.belrivel.forum.activity.publish.camera.adapter.SingleFilterDisplayAdapter;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.wedgit.camera.RecordButton;
import com.belrivel.forum.wedgit.camera.UnClickGLSurfaceView;
import com.belrivel.forum.wedgit.camera.filter.ChooseFilterBottomSheetDialog;
import com.belrivel.forum.wedgit.camera.filter.PagerLinearLayoutManager;
import com.belrivel.forum.wedgit.camera.filter.SingleLoopWrapContentRecyclerView;
import com.belrivel.forum.wedgit.camera.focus.FocusView;
import com.belrivel.forum.wedgit.camera.progress.SectionProgressBar;
import com.belrivel.forum.wedgit.camera.switchwheel.TextSwitchWheelView;
import com.qianfanyun.base.business.photo.CameraConfig;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qiniu.pili.droid.shortvideo.PLBuiltinFilter;

import app.photo.picker.MediaUploader;
import app.util.ModuleUtils;
import app.setting.base.AppSettings;
import app.setting.base.BaseSettingListener;
import app.database.user.UserManager;
import app.util2.AppContext;
import app.util2.DialogUtils;
import app.util2.ScreenUtils2;
import app.util2.ResourceUtils;
import app.forum.core.widget.camera.brightness.BrightnessGestureDetector;
import app.forum.core.widget.camera.filter.FilterGestureDetector;
import app.forum.core.widget.camera.zoom.ZoomGestureDetector;
import app.main.core.feature.camera.record.contract.RecordContract;
import app.main.core.feature.camera.record.presenter.RecordPresenterImpl;
import app.main.core.feature.camera.record.model.CameraSettings;
import app.main.core.feature.camera.record.model.impl.CameraSettingsImpl;
import app.forum.core.event.camera.CameraEvent;

public class NewCameraActivity extends BaseActivity implements RecordContract.RecordView, View.OnClickListener, RecordButton.OnRecordStateChangedListener, TextSwitchWheelView.OnCaptureModeSelectedListener, BaseSettingListener {
    @BindView(R.id.cl_root)
    public ConstraintLayout clRoot;
    @BindView(R.id.rl_back)
    public RelativeLayout rlBack;
    @BindView(R.id.ll_switch_camera)
    public LinearLayout llSwitchCamera;
    @BindView(R.id.ll_beauty)
    public LinearLayout llBeauty;
    @BindView(R.id.ll_filter)
    public LinearLayout llFilter;
    @BindView(R.id.ll_clock)
    public LinearLayout llClock;
    @BindView(R.id.ll_flash)
    public LinearLayout llFlash;
    @BindView(R.id.ll_speed)
    public LinearLayout llSpeed;
    @BindView(R.id.imv_camera_flash)
    public ImageView imvCameraFlash;
    @BindView(R.id.imv_camera_beauty)
    public ImageView imvCameraBeauty;
    @BindView(R.id.tv_camera_beauty)
    public TextView tvCameraBeauty;
    @BindView(R.id.tv_clock)
    public TextView tvClock;
    @BindView(R.id.tv_filter_desc)
    public TextView tvFilterDesc;
    @BindView(R.id.imv_next_step)
    public ImageView imvNextStep;
    @BindView(R.id.btn_speed_very_slow)
    public Button btnSpeedVerySlow;
    @BindView(R.id.btn_speed_slow)
    public Button btnSpeedSlow;
    @BindView(R.id.btn_speed_standard)
    public Button btnSpeedStandard;
    @BindView(R.id.btn_speed_fast)
    public Button btnSpeedFast;
    @BindView(R.id.btn_speed_very_fast)
    public Button btnSpeedVeryFast;
    @BindView(R.id.ll_camera_param)
    public LinearLayout llCameraParam;
    @BindView(R.id.glSurfaceView)
    public UnClickGLSurfaceView glSurfaceView;
    @BindView(R.id.recordButton)
    public RecordButton recordButton;
    @BindView(R.id.imv_album)
    public ImageView imvAlbum;
    @BindView(R.id.imv_delete_section)
    public ImageView imvDeleteSection;
    @BindView(R.id.recyclerView_filter)
    public SingleLoopWrapContentRecyclerView recyclerViewFilter;
    @BindView(R.id.tv_record_hint)
    public TextView tvRecordHint;
    @BindView(R.id.switchWheelView)
    public TextSwitchWheelView switchWheelView;
    @BindView(R.id.wheel_indicator)
    public View wheelIndicator;
    @BindView(R.id.sectionProgressBar)
    public SectionProgressBar sectionProgressBar;
    @BindView(R.id.viewStub_filter)
    public ViewStub viewStubFilter;
    @BindView(R.id.viewStub_brightness)
    public ViewStub viewStubBrightness;
    @BindView(R.id.ll_album)
    public LinearLayout llAlbum;

    private Custom2btnDialog confirmDialog;
    /**
     * Created by detectBrightnessGesture; dispatchTouchEvent checks it for null, so touches before
     * that call skip brightness handling.
     */
    private BrightnessGestureDetector brightnessGestureDetector;
    /**
     * Created by detectFilterGesture; dispatchTouchEvent uses it without a null check, so that
     * call must come before the first touch on the preview.
     */
    private FilterGestureDetector filterGestureDetector;
    /**
     * Created by detectZoom; dispatchTouchEvent null-checks it and only feeds it multi-pointer
     * events.
     */
    private ZoomGestureDetector zoomGestureDetector;
    /**
     * Created on the first showProgress call and reused for later messages; dismissProgress is a
     * no-op while it is still null.
     */
    private ProgressDialog progressDialog;
    /**
     * All four flags default to true, are overwritten in init from MediaUploader fields, and are
     * read again by setAllLayoutVisible and onBaseSettingReceived.
     */
    private boolean autoFocusEnabled = true;
    private boolean beautyEnabled = true;
    private boolean albumEnabled = true;
    private boolean clockEnabled = true;
    private OrientationEventListener orientationListener;
    /**
     * Last value from the orientation sensor, in degrees; it stays 0 until the first callback, or
     * for good when the device cannot detect orientation.
     */
    private int orientation;
    /**
     * Built on the first showFilterBottomSheet call and kept; later calls only update its
     * selection.
     */
    private ChooseFilterBottomSheetDialog filterDialog;
    /**
     * Mirrors the last state passed to setLayoutRecordState; setAllLayoutVisible branches on it to
     * decide between album/wheel and delete/next controls.
     */
    private CameraConfig.RecordState recordState = CameraConfig.RecordState.STATE_BEFORE_RECORD;
    private CameraConfig.CAMERA_USE_MODE cameraUseMode;
    private MediaUploader cameraRecorder;
    /**
     * Set only through setPresenter from init; it stays null if init returned early for the login
     * redirect.
     */
    private RecordContract.RecordPresenter presenter;
    /**
     * Created by createFocusView; dispatchTouchEvent calls it without a null check, so it must
     * exist before touches arrive.
     */
    private FocusView focusView;

    /**
     * Called from init with the newly built RecordPresenterImpl, before initRecording and before
     * any listener can reach the presenter.
     */
    @Override
    public void setPresenter(RecordContract.RecordPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The null check covers the login redirect in init, which finishes the activity without
     * creating a presenter; the activity style is reapplied on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        DialogUtils.applyActivityStyle(this);
        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
    }

    /**
     * Releases the presenter, leaves the application event bus and stops orientation callbacks so
     * the anonymous listener no longer writes the orientation field.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
        MyApplication.getBus().unregister(this);
        if(orientationListener!=null){
            orientationListener.disable();
        }
    }

    /**
     * Order matters: the layout is set and the login is checked first. Then the bus is registered
     * and views are bound. Flags are read before the presenter is built, because the presenter
     * receives them at construction and initRecording uses it at once. Listeners and the settings
     * request come last so their callbacks find a presenter.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_camera);
        DialogUtils.applyActivityStyle(this);
        // Not logged in opens LoginActivity and finishes; returning here leaves bus registration,
        // view binding and presenter creation undone.
        if(!UserManager.getInstance().isLogin()){
            startActivity(new Intent(mContext,LoginActivity.class)
                    );
            this.finish();
            return;
        }
        // Registered so CameraEvent posts reach onEvent; onDestroy unregisters.
        MyApplication.getBus().register(this);
        ButterKnife.bind(this);
        // Each flag is copied straight from a MediaUploader field as named on the right-hand side;
        // these copies, not the singleton, drive later visibility decisions.
        cameraRecorder = MediaUploader.getInstance();
        autoFocusEnabled = cameraRecorder.videoAllowed;
        beautyEnabled = cameraRecorder.canRecord;
        albumEnabled = cameraRecorder.allowFilter;
        clockEnabled = cameraRecorder.audioDisabled;

        // When the activity is launched with ACTION_VIEW, the beauty flag is replaced by the
        // result of ModuleUtils.isCameraForbidden for the PAI mode; onBaseSettingReceived repeats
        // this after settings load.
        if(Intent.ACTION_VIEW.equals(getIntent().getAction())){
            beautyEnabled = ModuleUtils.isCameraForbidden(CameraConfig.CAMERA_USE_MODE.PAI);
        }

        // The size check keeps get(0) from failing on an empty list; a first selected file of type
        // 0 turns beautyEnabled off.
        if(cameraRecorder.selectedFiles.size()>0 && cameraRecorder.selectedFiles.get(0).getType() == 0){
            beautyEnabled = false;
        }
        CameraSettings cameraSettings = new CameraSettingsImpl();
        // jsOptions gives seconds, scaled to milliseconds here, e.g. 15 becomes 15000; without
        // jsOptions extraCount is passed as it stands.
        if (cameraRecorder.jsOptions != null) {
            cameraSettings.setMaxDuration(cameraRecorder.jsOptions.getVideoMaxDuration() * 1000);
        } else {
            cameraSettings.setMaxDuration(cameraRecorder.extraCount);
        }
        // The four flags go to the presenter in the order autoFocus, beauty, clock, album.
        setPresenter(new RecordPresenterImpl(this, this, cameraSettings, autoFocusEnabled, beautyEnabled, clockEnabled, albumEnabled));
        presenter.initRecording();
        initListener();
        // requestSettings later calls onBaseSettingReceived; the loading view shown below while
        // settings are incomplete is dismissed there.
        AppSettings.getInstance().requestSettings(this);
        if(!AppSettings.getInstance().isFullyLoaded()){
            mLoadingView.showLoading(false);
        }

        // With the pl_basic resource flag set, the speed row stays hidden; showCaptureMode and
        // setAllLayoutVisible check the same flag before showing it.
        if(ResourceUtils.getBoolean(R.bool.pl_basic)){
            llSpeed.setVisibility(View.GONE);
        }

        // 方向
        orientationListener = new OrientationEventListener(this, SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int i) {
                orientation = i;
            }
        };
        // Enabling is skipped when the sensor cannot report orientation, leaving the field at its
        // default.
        if(orientationListener.canDetectOrientation()){
            orientationListener.enable();
        }else{
            orientationListener.disable();
        }
    }

    /**
     * All buttons route to onClick. The record button's state changes reach onRecordStart and
     * onRecordStop, and wheel selections reach onCaptureModeSelected. imvNextStep is not wired
     * here; setNextStepEnable installs its listener.
     */
    private void initListener() {
        rlBack.setOnClickListener(this);
        llSwitchCamera.setOnClickListener(this);
        llBeauty.setOnClickListener(this);
        llFilter.setOnClickListener(this);
        llClock.setOnClickListener(this);
        llFlash.setOnClickListener(this);
        btnSpeedSlow.setOnClickListener(this);
        btnSpeedVerySlow.setOnClickListener(this);
        btnSpeedStandard.setOnClickListener(this);
        btnSpeedFast.setOnClickListener(this);
        btnSpeedVeryFast.setOnClickListener(this);
        recordButton.setOnRecordStateChangedListener(this);
        imvDeleteSection.setOnClickListener(this);
        switchWheelView.setModeSelectedListener(this);
        llAlbum.setOnClickListener(this);
    }

    /**
     * Contract callbacks that need no work in this activity.
     */
    @Override
    public void checkPermission(boolean isPermissionOk) {
    }

    @Override
    public void setAppTheme() {
    }

    /**
     * Without recorded progress the screen closes at once. Otherwise a two-button dialog asks
     * first. The negative button only dismisses, and the positive one finishes, runs the same
     * cancel check and then dismisses.
     */
    private void confirmExit(){
        //没有录制进度时直接退出
        if(sectionProgressBar.getProgress() <= 0.0f){
            finish();
           cancelRecordingIfNoAlbum();
        }else {
            final Custom2btnDialog dialog = new Custom2btnDialog(mContext);
            dialog.getNegativeButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.getPositiveButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                    cancelRecordingIfNoAlbum();
                    dialog.dismiss();
                }
            });
            dialog.showInfo("确定退出此次编辑？","确定","取消");
            DialogUtils.applyDialogStyle(dialog);
        }
    }

    /**
     * 栈中没有NewPhotoActivity时，调用cancelListener的cancel
     */
    private void cancelRecordingIfNoAlbum() {
        // Scans every activity in the app's list; any NewPhotoActivity instance suppresses the
        // cancel, and a null cancelListener is skipped.
        boolean isFind = false;
        List<Activity> list = AppContext.getActivityList();
        for (Activity activity : list) {
            if(activity.getClass().equals(NewPhotoActivity.class)){
                isFind = true;
            }
        }
        if(!isFind){
            if(MediaUploader.getInstance().cancelListener!=null){
                MediaUploader.getInstance().cancelListener.cancel();
            }
        }
    }


    /**
     * The back key takes the same confirmation path as the back button.
     */
    @Override
    public void onBackPressed() {
        confirmExit();
    }

    /**
     * Removes the last section from the progress bar after the presenter deletes a section.
     */
    @Override
    public void deleteLastSection() {
        sectionProgressBar.deleteLastSection();
    }


    /**
     * PHOTO hides the clock, speed row and progress bar. VIDEO shows the clock and progress bar,
     * and shows the speed row only when pl_basic is false. Any other mode only updates the record
     * button.
     */
    @Override
    public void showCaptureMode(CameraConfig.CAPTURE_MODE mode) {
        recordButton.setCaptureMode(mode);
        switch (mode) {
            case PHOTO:
                llClock.setVisibility(View.GONE);
                llSpeed.setVisibility(View.GONE);
                sectionProgressBar.setVisibility(View.GONE);
                break;
            case VIDEO:
                llClock.setVisibility(View.VISIBLE);
                if(!ResourceUtils.getBoolean(R.bool.pl_basic)){
                    llSpeed.setVisibility(View.VISIBLE);
                }
                sectionProgressBar.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void updateBeauty(boolean beautyOn) {
        if (beautyOn) {
            imvCameraBeauty.setImageResource(R.mipmap.icon_camera_beauty_on);
            tvCameraBeauty.setText(R.string.camera_beauty_on);
        } else {
            imvCameraBeauty.setImageResource(R.mipmap.icon_camera_beauty_off);
            tvCameraBeauty.setText(R.string.camera_beauty_off);
        }
    }

    /**
     * Runs its setup only while the list has no adapter, so later calls change nothing, even with
     * a different array or index.
     */
    @Override
    public void createFilterView(final PLBuiltinFilter[] plBuiltinFilters, int currentFilterIndex) {
        if(recyclerViewFilter.getAdapter() == null){
            PagerLinearLayoutManager linearLayoutManager = new PagerLinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
            linearLayoutManager.setSpeedFactor(0.6f);
            recyclerViewFilter.setLayoutManager(linearLayoutManager);
            final SingleFilterDisplayAdapter singleFilterDisplayAdapter = new SingleFilterDisplayAdapter(this, plBuiltinFilters);
            recyclerViewFilter.setAdapter(singleFilterDisplayAdapter);
            // Starts on the presenter's current filter.
            recyclerViewFilter.scrollToPosition(currentFilterIndex);
            linearLayoutManager.setPageListener(new PagerLinearLayoutManager.PageListener() {
                @Override
                public void onPageSelected(int position, boolean isSelected) {
                    // The list loops, so an adapter position is folded back into the filter array,
                    // e.g. 10 filters and position 23 preview filter 3.
                    presenter.previewFilter(position % plBuiltinFilters.length);
                    recyclerViewFilter.setCurrentPosition(position);
                }

                @Override
                public void onPageReady() {

                }

                @Override
                public void onPageDetached(int position) {

                }
            });

            //点击滤镜列表，弹出滤镜二级列表
            singleFilterDisplayAdapter.setListener(new SingleFilterDisplayAdapter.FilterSelectedListener() {
                @Override
                public void onFilterSelected(int nextPlayPosition) {
                    // Tapping a filter item opens the full filter sheet through the presenter
                    // instead of selecting it directly.
                    presenter.showFilterSheet();
                }
            });
        }
    }

    /**
     * The wheel appears only when both the first two flags are true; otherwise it and its
     * indicator are hidden. The clock flag picks page 0 when true and page 1 when false. The album
     * entry is hidden when not enabled.
     */
    @Override
    public void initCaptureMode(boolean isAutoFocusEnable, boolean isCanBeauty, boolean isCanClockTime, boolean isAlbumEnabled) {
        if (isAutoFocusEnable && isCanBeauty) {
            switchWheelView.updateModes(isAutoFocusEnable, isCanBeauty);
            if (isCanClockTime) {
                // The starting page is set before the listener below is added, so this first
                // selection does not change the audio setting.
                switchWheelView.getWheelViewPager().setCurrentItem(0);
            } else {
                switchWheelView.getWheelViewPager().setCurrentItem(1);
            }
            switchWheelView.getWheelViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Page 0 sets audioDisabled to true on the uploader; any other page sets it to
                    // false.
                    if (position == 0) {
                        cameraRecorder.setAudioDisabled(true);
                    } else {
                        cameraRecorder.setAudioDisabled(false);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } else {
            switchWheelView.setVisibility(View.GONE);
            wheelIndicator.setVisibility(View.GONE);
        }
        if(!isAlbumEnabled){
            llAlbum.setVisibility(View.GONE);
        }
    }

    /**
     * Pinch rates from the detector go to presenter.pinchZoom; the separate onZoom callback uses
     * setZoom instead.
     */
    @Override
    public void detectZoom() {
        zoomGestureDetector = new ZoomGestureDetector(this);
        zoomGestureDetector.setOnZoomListener(new ZoomGestureDetector.OnZoomListener() {
            @Override
            public void onZoom(float rate) {
                presenter.pinchZoom(rate);
            }
        });
    }

    /**
     * The detector gets the GL view size; each progress value it reports is passed on as exposure
     * compensation.
     */
    @Override
    public void detectBrightnessGesture(int glViewWidth, int glViewHeight) {
        //亮度手势设置监听
        brightnessGestureDetector = new BrightnessGestureDetector(this, glViewWidth, glViewHeight);
        brightnessGestureDetector.setOnBrightnessChangedListener(new BrightnessGestureDetector.OnBrightnessChangedListener() {
            @Override
            public void onBrightnessChanged(int progress) {
                presenter.setExposureCompensation(progress);
            }
        });
    }

    /**
     * Each filter offset from the swipe detector is handed to presenter.switchFilter.
     */
    @Override
    public void detectFilterGesture() {
        //滤镜选择手势监听
        filterGestureDetector = new FilterGestureDetector(this);
        filterGestureDetector.setOnFilterChangedListener(new FilterGestureDetector.OnFilterChangedListener() {
            @Override
            public void onFilterChanged(int offset) {
                presenter.switchFilter(offset);
            }
        });
    }

    /**
     * The field is stored on the calling thread before the UI work is posted, so
     * setAllLayoutVisible sees the new state when the runnable runs. BEFORE_RECORD re-enables the
     * button and shows the controls. RECORDING keeps only the button and progress bar. RECORD_STOP
     * shows delete and next but hides the wheel and album. CLOCK hides everything during the
     * countdown.
     */
    @Override
    public void setLayoutRecordState(final CameraConfig.RecordState recordState) {
        this.recordState = recordState;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (recordState) {
                    case STATE_BEFORE_RECORD:
                        recordButton.setEnabled(true);
                        setAllLayoutVisible(true);
                        imvDeleteSection.setVisibility(View.GONE);
                        imvNextStep.setVisibility(View.GONE);
                        break;
                    case STATE_RECORDING:
                        setAllLayoutVisible(false);
                        recordButton.setVisibility(View.VISIBLE);
                        sectionProgressBar.setVisibility(View.VISIBLE);
                        break;
                    case STATE_RECORD_STOP:
                        setAllLayoutVisible(true);
                        switchWheelView.setVisibility(View.GONE);
                        wheelIndicator.setVisibility(View.GONE);
                        llAlbum.setVisibility(View.GONE);
                        break;
                    case STATE_CLOCK:
                        setAllLayoutVisible(false);
                        break;

                }
            }
        });
    }

    /**
     * Showing depends on several inputs. The progress bar needs beautyEnabled, and the speed row
     * needs VIDEO mode with pl_basic false. The parameter row is faded and disabled instead of
     * removed, so it keeps its layout space. Before recording, the album and wheel may show. After
     * recording starts, delete and next show and the album stays hidden. Hiding clears every
     * control including the record hint. presenter.getCaptureMode requires a presenter.
     */
    @Override
    public void setAllLayoutVisible(boolean isVisible) {
        if (isVisible) {
            if (beautyEnabled) {
                sectionProgressBar.setVisibility(View.VISIBLE);
            }
            recordButton.setVisibility(View.VISIBLE);
            if (presenter.getCaptureMode() == CameraConfig.CAPTURE_MODE.VIDEO && !ResourceUtils.getBoolean(R.bool.pl_basic)) {
                llSpeed.setVisibility(View.VISIBLE);
            }
            llCameraParam.setAlpha(1);
            llCameraParam.setEnabled(true);
            rlBack.setVisibility(View.VISIBLE);

            if (recordState == CameraConfig.RecordState.STATE_BEFORE_RECORD) { //如果在录制前
                imvDeleteSection.setVisibility(View.GONE);
                imvNextStep.setVisibility(View.GONE);
                if (cameraUseMode != CameraConfig.CAMERA_USE_MODE.PHOTO && albumEnabled) {  //如果不是只拍照模式，则显示相册
                    llAlbum.setVisibility(View.VISIBLE);
                }
                // The wheel returns only under the same two-flag condition that initCaptureMode
                // used to build it.
                if (autoFocusEnabled && beautyEnabled) {
                    wheelIndicator.setVisibility(View.VISIBLE);
                    switchWheelView.setVisibility(View.VISIBLE);
                }

            } else {
                imvDeleteSection.setVisibility(View.VISIBLE);
                imvNextStep.setVisibility(View.VISIBLE);
                llAlbum.setVisibility(View.GONE);
            }
        } else {
            sectionProgressBar.setVisibility(View.GONE);
            recordButton.setVisibility(View.GONE);
            llSpeed.setVisibility(View.GONE);
            llCameraParam.setAlpha(0);
            llCameraParam.setEnabled(false);
            rlBack.setVisibility(View.GONE);
            imvDeleteSection.setVisibility(View.GONE);
            imvNextStep.setVisibility(View.GONE);
            tvRecordHint.setVisibility(View.GONE);
            switchWheelView.setVisibility(View.GONE);
            wheelIndicator.setVisibility(View.GONE);
            llAlbum.setVisibility(View.GONE);
        }

    }

    /**
     * Starts recording through the record button once the countdown ends.
     */
    @Override
    public void startClockRecord() {
        recordButton.startRecord();

    }

    @Override
    public void hideClockNum() {
        tvClock.setVisibility(View.GONE);
    }

    /**
     * Controls are hidden while the sheet is open, and its dismiss listener shows them again. The
     * filter array is used only when the dialog is first built. A selection applies the filter in
     * the presenter, flashes its description and scrolls the list to the chosen index.
     */
    @Override
    public void showFilterBottomSheet(PLBuiltinFilter[] builtinFilters, String currentFilter) {
        if (filterDialog == null) {
            filterDialog = new ChooseFilterBottomSheetDialog(mContext, builtinFilters, currentFilter);
            filterDialog.setFilterListener(new ChooseFilterBottomSheetDialog.FilterSelectListener() {
                @Override
                public void onFilterSelected(int filterIndex, String plBuiltinFilter) {
                    presenter.selectFilter(plBuiltinFilter);
                    showFilterDesc(plBuiltinFilter);
                    recyclerViewFilter.scrollToPosition(filterIndex);
                }
            });
            filterDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    setAllLayoutVisible(true);
                }
            });
        } else {
            filterDialog.updateSelection(currentFilter);
        }
        setAllLayoutVisible(false);
        filterDialog.show();
    }

    /**
     * All five buttons are reset to transparent with white text, then only the matching one gets
     * the highlighted background and dark text. SPEED_FAST, for example, leaves four plain buttons
     * and one marked.
     */
    @Override
    public void switchSpeed(CameraConfig.SPEED curSpeed) {
        btnSpeedVerySlow.setBackgroundColor(Color.TRANSPARENT);
        btnSpeedSlow.setBackgroundColor(Color.TRANSPARENT);
        btnSpeedStandard.setBackgroundColor(Color.TRANSPARENT);
        btnSpeedFast.setBackgroundColor(Color.TRANSPARENT);
        btnSpeedVeryFast.setBackgroundColor(Color.TRANSPARENT);
        btnSpeedVerySlow.setTextColor(Color.WHITE);
        btnSpeedSlow.setTextColor(Color.WHITE);
        btnSpeedStandard.setTextColor(Color.WHITE);
        btnSpeedFast.setTextColor(Color.WHITE);
        btnSpeedVeryFast.setTextColor(Color.WHITE);
        switch (curSpeed) {
            case SPEED_VERY_SLOW:
                btnSpeedVerySlow.setBackgroundResource(R.drawable.bg_camera_speed_white);
                btnSpeedVerySlow.setTextColor(Color.parseColor("#666666"));
                break;
            case SPEED_SLOW:
                btnSpeedSlow.setBackgroundResource(R.drawable.bg_camera_speed_white);
                btnSpeedSlow.setTextColor(Color.parseColor("#666666"));
                break;
            case SPEED_STANDARD:
                btnSpeedStandard.setBackgroundResource(R.drawable.bg_camera_speed_white);
                btnSpeedStandard.setTextColor(Color.parseColor("#666666"));
                break;
            case SPEED_FAST:
                btnSpeedFast.setBackgroundResource(R.drawable.bg_camera_speed_white);
                btnSpeedFast.setTextColor(Color.parseColor("#666666"));
                break;
            case SPEED_VERY_FAST:
                btnSpeedVeryFast.setBackgroundResource(R.drawable.bg_camera_speed_white);
                btnSpeedVeryFast.setTextColor(Color.parseColor("#666666"));
                break;

        }
    }

    /**
     * Opacity is reset to 1 first so repeated calls restart the fade. The text stays for 800 ms,
     * then fades out over 400 ms, so it is gone about 1200 ms after the call.
     */
    @Override
    public void showFilterDesc(String filterFormatName) {
        tvFilterDesc.setText(CameraConfig.getFilterDescription(filterFormatName));
        tvFilterDesc.setAlpha(1);
        tvFilterDesc.animate().alpha(0)
                .setStartDelay(800)
                .setDuration(400)
                .start();
    }

    /**
     * Moves the looping filter list by the given step, animated.
     */
    @Override
    public void switchCurrentFilter(int nextPlayPosition) {
        recyclerViewFilter.smoothScrollByStep(nextPlayPosition);
    }


    /**
     * Section start, section end and button reset are posted to the main thread so the presenter
     * can call them from any thread.
     */
    @Override
    public void startSection(final int currentSectionIndex) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sectionProgressBar.startSection(currentSectionIndex);
            }
        });
    }

    @Override
    public void endSection() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sectionProgressBar.stopSection();
            }
        });
    }

    @Override
    public void resetRecordButton() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                recordButton.reset();
            }
        });
    }


    /**
     * Every finish path, including the login redirect and confirmExit, gets the slide-out-top exit
     * animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.anim_empty, R.anim.slide_out_top);
    }

    /**
     * The value confirmExit compares with zero to decide whether to ask before leaving.
     */
    @Override
    public float getProgress() {
        return sectionProgressBar.getProgress();
    }

    /**
     * Each call replaces the next-step listener. Enabled means full opacity, and a click calls
     * finishRecording. Disabled means half opacity, and a click only shows a too-short toast.
     */
    @Override
    public void setNextStepEnable(boolean isEnable) {
        final boolean isEn = isEnable;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isEn) {
                    imvNextStep.setAlpha(1f);
                    imvNextStep.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            presenter.finishRecording();
                        }
                    });
                } else {
                    imvNextStep.setAlpha(0.5f);
                    imvNextStep.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(mContext,"时间太短，再拍一会吧~",Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    });
                }
            }
        });
    }

    /**
     * A null cover falls back to the empty-album icon.
     */
    @Override
    public void showAlbumCover(Bitmap albumCoverBitmap) {
        if (albumCoverBitmap != null) {
            imvAlbum.setImageBitmap(albumCoverBitmap);
        } else {
            imvAlbum.setImageResource(R.mipmap.icon_album_no_data);
        }
    }

    /**
     * Fades and disables instead of hiding, so neighbouring views keep their positions.
     */
    @Override
    public void showParamsLayout(boolean isVisible) {
        if (isVisible) {
            llCameraParam.setAlpha(1);
            llCameraParam.setEnabled(true);
        } else {
            llCameraParam.setAlpha(0);
            llCameraParam.setEnabled(false);
        }

    }

    /**
     * The focus view is added to the root layout. Each tap sends its offsets and the layout size
     * to presenter.manualFocus for metering.
     */
    @Override
    public void createFocusView() {
        focusView = new FocusView(this);
        focusView.setImageResource(R.mipmap.icon_camera_focus);
        clRoot.addView(focusView);
        focusView.setFocusListener(new FocusView.FocusTapListener() {
            @Override
            public void onFocusTap(int rawFocusOffsetX, int rawFocusOffsetY, int finalLayoutWidth, int finalLayoutHeight) {
                presenter.manualFocus(rawFocusOffsetX, rawFocusOffsetY, finalLayoutWidth, finalLayoutHeight);
            }
        });
    }

    /**
     * On ACTION_UP the view's click is performed. The focus view and filter detector see every
     * event. Events with more than one pointer go only to zoom, and single-pointer events only to
     * brightness, so a two-finger move never changes exposure. Returning true consumes the stream
     * so later moves and ups keep arriving.
     */
    @Override
    public void dispatchTouchEvent() {
        glSurfaceView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    glSurfaceView.performClick();
                }
                //对焦手势
                focusView.handleTouchEvent(event);
                //选择滤镜手势
                filterGestureDetector.handleTouchEvent(event);
                if (event.getPointerCount() > 1) {//多指
                    if (zoomGestureDetector != null) {
                        zoomGestureDetector.handleTouchEvent(event);
                    }
                } else {
                    if (brightnessGestureDetector != null) {
                        brightnessGestureDetector.handleTouchEvent(event);
                    }
                }
                return true;
            }
        });
    }

    /**
     * Shows the countdown digit and grows it from zero to full size over 1000 ms, with X and Y
     * animated in separate calls.
     */
    @Override
    public void showClockNum(String clockNum) {
        tvClock.setVisibility(View.VISIBLE);
        tvClock.setText(clockNum);
        tvClock.setScaleX(0);
        tvClock.setScaleY(0);
        //倒计时数字的缩放动画
        tvClock.animate().scaleX(1)
                .setDuration(1000)
                .setInterpolator(new FastOutSlowInInterpolator())
                .start();
        tvClock.animate().scaleY(1)
                .setDuration(1000)
                .setInterpolator(new FastOutSlowInInterpolator())
                .start();
    }

    @Override
    public void onDestroyView() {

    }

    /**
     * true disables the record button and false enables it; the null check guards calls made
     * before views are bound.
     */
    @Override
    public void lockRecordButton(boolean isOpen) {
        final boolean isOpenCopy = isOpen;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (recordButton != null) {
                    if (isOpenCopy) {
                        recordButton.setEnabled(false);
                    } else {
                        recordButton.setEnabled(true);
                    }
                }
            }
        });
    }

    /**
     * Runs a two-step hint. Making the filter stub visible inflates it, and its inflate listener,
     * registered first, attaches a click handler. That click registers the brightness stub's
     * inflate listener, hides the filter hint and shows the brightness stub. Tapping the
     * brightness hint then hides it.
     */
    @Override
    public void showHintView() {
        //滑动切换滤镜的提示
        viewStubFilter.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                inflated.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //滑动切换亮度的提示
                        viewStubBrightness.setOnInflateListener(new ViewStub.OnInflateListener() {
                            @Override
                            public void onInflate(ViewStub stub, View inflated) {
                                inflated.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        viewStubBrightness.setVisibility(View.GONE);
                                    }
                                });
                            }
                        });
                        viewStubFilter.setVisibility(View.GONE);
                        viewStubBrightness.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
        viewStubFilter.setVisibility(View.VISIBLE);
    }

    /**
     * Hands the bound GL view to the presenter for preview rendering.
     */
    @Override
    public GLSurfaceView getSurface() {
        return glSurfaceView;
    }

    /**
     * Picks one of three flash icons; any other state leaves the current icon.
     */
    @Override
    public void showFlash(CameraConfig.FLASH_STATE flashState) {
        switch (flashState) {
            case ON:
                imvCameraFlash.setImageResource(R.mipmap.icon_camera_flash_on);
                break;
            case OFF:
                imvCameraFlash.setImageResource(R.mipmap.icon_camera_flash_off);
                break;
            case DISABLE:
                imvCameraFlash.setImageResource(R.mipmap.icon_camera_flash_disable);
                break;
        }
    }

    /**
     * The dialog is reused between calls and only its message changes; the style is applied after
     * show.
     */
    @Override
    public void showProgress(final String desc) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(progressDialog == null){
                    progressDialog = new ProgressDialog(mContext);
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                }
                progressDialog.setMessage(desc);
                progressDialog.show();
                DialogUtils.applyDialogStyle(progressDialog);
            }
        });
    }

    @Override
    public void dismissProgress() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(progressDialog != null){
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * The hint disappears 3000 ms later, posted on the hint view itself.
     */
    @Override
    public void hideRecordHint() {
        tvRecordHint.postDelayed(new Runnable() {
            @Override
            public void run() {
                tvRecordHint.setVisibility(View.GONE);
            }
        }, 3000);
    }

    /**
     * The window style is reapplied whenever focus changes, including when dialogs close.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        DialogUtils.applyWindowStyle(getWindow());
    }

    /**
     * Bus subscriber method; it receives CameraEvent posts while the activity is registered and
     * does nothing with them.
     */
    public void onEvent(CameraEvent event) {
    }

    /**
     * Record button press and release map to starting and ending a section in the presenter.
     */
    @Override
    public void onRecordStart() {
        presenter.startSection2();
    }

    @Override
    public void onRecordStop() {
        presenter.endSection2();
    }

    /**
     * Dispatches by view id to presenter actions. Deleting a section asks for confirmation first
     * and calls deleteLastSection2 only on the positive button. The album entry opens
     * NewPhotoActivity; cancelRecordingIfNoAlbum looks for that activity on exit.
     */
    @Override
    public void onClick(View view){
        switch (view.getId()){
            case R.id.ll_switch_camera:
                presenter.switchCamera();
                break;
            case R.id.ll_beauty:
                presenter.toggleBeauty();
                break;
            case R.id.rl_back:
                confirmExit();
                break;
            case R.id.ll_filter:
                presenter.showFilterSheet();
                break;
            case R.id.ll_clock:
                presenter.startCountdown();
                break;
            case R.id.ll_flash:
                presenter.toggleFlash();
                break;
            case R.id.btn_speed_very_slow:
                presenter.setRecordSpeed(CameraConfig.SPEED.SPEED_VERY_SLOW);
                break;
            case R.id.btn_speed_slow:
                presenter.setRecordSpeed(CameraConfig.SPEED.SPEED_SLOW);
                break;
            case R.id.btn_speed_standard:
                presenter.setRecordSpeed(CameraConfig.SPEED.SPEED_STANDARD);
                break;
            case R.id.btn_speed_fast:
                presenter.setRecordSpeed(CameraConfig.SPEED.SPEED_FAST);
                break;
            case R.id.btn_speed_very_fast:
                presenter.setRecordSpeed(CameraConfig.SPEED.SPEED_VERY_FAST);
                break;
            case R.id.imv_delete_section:
                final Custom2btnDialog dialog = new Custom2btnDialog(mContext);
                dialog.getNegativeButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.getPositiveButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.deleteLastSection2();
                        dialog.dismiss();
                    }
                });
                dialog.showInfo("确定删除上一段视频？","确定","取消");
                DialogUtils.applyDialogStyle(dialog);
                break;
            case R.id.ll_album:
                Intent intent = new Intent(mContext,NewPhotoActivity.class);
                mContext.startActivity(intent);
                break;
        }
    }

    /**
     * After settings arrive, the presenter refreshes the maximum duration and the ACTION_VIEW
     * beauty override is reapplied. The wheel is then rebuilt from the current flags, and the
     * loading view from init is dismissed.
     */
    @Override
    public void onBaseSettingReceived(boolean is_locating) {
        presenter.updateMaxDuration();
        if(Intent.ACTION_VIEW.equals(getIntent().getAction())){
            beautyEnabled = ModuleUtils.isCameraForbidden(CameraConfig.CAMERA_USE_MODE.PAI);
        }
        initCaptureMode(autoFocusEnabled,beautyEnabled,clockEnabled,albumEnabled);
        if(mLoadingView.isShowing()){
            mLoadingView.dismissLoadingView();
        }
    }

    /**
     * Zoom rates from the record button go to presenter.setZoom.
     */
    @Override
    public void onZoom(float rate) {
        presenter.setZoom(rate);
    }

    /**
     * 切换照片和视频
     * @param mode
     */
    @Override
    public void onCaptureModeSelected(CameraConfig.CAPTURE_MODE mode) {
        presenter.setCaptureMode(mode);

    }

    /**
     * Screen width comes from the context and height from the window manager, with the last sensor
     * orientation, which is 0 until a reading arrives.
     */
    @Override
    public void onCapturePhoto() {
        presenter.takePhoto(ScreenUtils2.getScreenWidth(mContext), ScreenUtils2.getScreenHeight(getWindowManager()), orientation);
    }

}
