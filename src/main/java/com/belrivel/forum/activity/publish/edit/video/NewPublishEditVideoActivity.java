/*
 * Screen where a video is previewed and edited before it is published. The activity is the view
 * side of GalleryEditPresenter, which gets the video path from the launching intent and draws onto
 * the GL surface. Buttons and the cover and filter bottom sheets forward choices to the presenter:
 * save, seek, cover time and filter name. The presenter in turn calls back here to open those
 * sheets, show or hide progress, and flash filter names. Either sheet hides the top controls while
 * it is open. Swipes on the surface go to a gesture detector that steps through filters.
 */
package com.belrivel.forum.activity.publish.edit.video;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrivel.forum.R;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.wedgit.camera.UnClickGLSurfaceView;
import com.belrivel.forum.wedgit.camera.cover.SelectCoverBottomSheetDialog;
import com.belrivel.forum.wedgit.camera.filter.ChooseFilterBottomSheetDialog;
import com.qianfanyun.base.business.photo.CameraConfig;
import com.qiniu.pili.droid.shortvideo.PLBuiltinFilter;

import app.util2.DialogUtils;
import app.util2.ResourceUtils;
import app.util2.ScreenUtils2;
import app.video.edit.contract.EditContract;
import app.video.edit.presenter.GalleryEditPresenter;
import app.forum.core.widget.camera.filter.FilterGestureDetector;

public class NewPublishEditVideoActivity extends BaseActivity implements EditContract.View2, View.OnClickListener {
    /**
     * Created in init, and used by every button, lifecycle callback and dialog callback below, so
     * none of them may fire before init has run.
     */
    private EditContract.Presenter presenter;
    @BindView(R.id.glSurfaceView)
    public UnClickGLSurfaceView glSurfaceView;
    @BindView(R.id.rl_back)
    public RelativeLayout rlBack;
    @BindView(R.id.ll_filter)
    public LinearLayout llFilter;
    @BindView(R.id.ll_cover)
    public LinearLayout llCover;
    @BindView(R.id.btn_next_step)
    public Button btnNextStep;
    @BindView(R.id.tv_filter_desc)
    public TextView tvFilterDesc;

    //选择滤镜的dialog
    private ChooseFilterBottomSheetDialog filterDialog;
    //选择封面的dialog
    private SelectCoverBottomSheetDialog coverDialog;
    //短视频处理进度的dialog
    private ProgressDialog progressDialog;
    //滑动调节滤镜的监听
    private FilterGestureDetector filterController;

    @Override
    public void setAppTheme() {

    }

    /**
     * Consumes every touch on the surface and passes each event to filterController. That field is
     * assigned only in detectFilterGesture, so detectFilterGesture must have run before the first
     * touch arrives.
     */
    @Override
    public void dispatchTouchEvent() {
        glSurfaceView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the whole gesture, so the click on finger-up is raised
                // here by hand to keep click handling working.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    glSurfaceView.performClick();
                }
                //将touch事件交给手势控制器处理
                filterController.handleTouchEvent(event);
                return true;
            }
        });
    }

    @Override
    public GLSurfaceView getSurface() {
        return glSurfaceView;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_publish_edit_video);
        DialogUtils.applyActivityStyle(this);
        ButterKnife.bind(this);

        // A missing "video_origin_path" extra yields null, which is handed to the presenter
        // unchanged.
        String videoPath = getIntent().getStringExtra("video_origin_path");
        presenter = new GalleryEditPresenter(this, this, videoPath);
        presenter.start();

        //设置SurfaceView大小，保持视频显示区域正常
        fitSurfaceAspect(glSurfaceView);

        initListener();

        //如果是基础版，隐藏滤镜
        if (ResourceUtils.getBoolean(R.bool.pl_basic)) {
            // setAllLayoutVisible repeats this check, so closing a dialog does not bring the
            // filter button back in the basic build.
            llFilter.setVisibility(View.GONE);
        }

    }

    /**
     * 适配屏幕大小
     */
    private void fitSurfaceAspect(GLSurfaceView glSurfaceView) {
        // Sizes the surface to a fixed upright shape with height/width = 1024/576 (about 1.78), so
        // that it covers the whole screen.
        Pair<Integer, Integer> pair = ScreenUtils2.getScreenSize(this);
        int w = pair.first;
        int h = pair.second;
        float widthHeightRatio = (float) 1024 / 576;
        float screenRatio = (float) h / w;
        // The cast requires the surface's parent to be a ConstraintLayout, otherwise it throws
        // ClassCastException.
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) glSurfaceView.getLayoutParams();
        // A screen relatively taller than the video fills the height, for example 1080x2400: 2.22
        // ≥ 1.78, so the size is 1350x2400. Otherwise the width is filled, for example 1200x1920:
        // 1.6 < 1.78, so the size is 1200x2133. One side can therefore extend past the screen, and
        // the int casts truncate.
        if (screenRatio >= widthHeightRatio) {
            lp.width = (int) (h / widthHeightRatio);
            lp.height = h;
        } else {
            lp.width = w;
            lp.height = (int) (w * widthHeightRatio);
        }
        glSurfaceView.setLayoutParams(lp);
    }

    /**
     * 添加点击监听
     */
    private void initListener() {
        rlBack.setOnClickListener(this);
        llFilter.setOnClickListener(this);
        llCover.setOnClickListener(this);
        btnNextStep.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next_step:
                //点击保存按钮
                presenter.save(this);
                break;
            case R.id.ll_cover:
                presenter.showCover();
                break;
            case R.id.ll_filter:
                presenter.showFilterList();
                break;
            // Back pauses the presenter before finishing, the same as the system back key in
            // onBackPressed.
            case R.id.rl_back:
                presenter.onPause();
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The window style is reapplied on every focus change, whether focus is gained or lost.
        DialogUtils.applyWindowStyle(getWindow());
    }

    @Override
    public void onPause() {
        presenter.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        DialogUtils.applyActivityStyle(this);
        presenter.onResume();
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        presenter.onPause();
        finish();
    }

    @Override
    public void detectFilterGesture() {
        // Each step reported by the detector is passed unchanged to presenter.stepFilter.
        filterController = new FilterGestureDetector(this);
        filterController.setOnFilterChangedListener(new FilterGestureDetector.OnFilterChangedListener() {
            @Override
            public void onFilterChanged(int step) {
                presenter.stepFilter(step);
            }
        });
    }

    @Override
    public void showProgress(final String message) {
        //强制主线程弹窗
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(mContext);
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER); // 不显示具体进度
                }
                progressDialog.setMessage(message);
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
                // Dismissing before any show does nothing, because the dialog is created lazily.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    @Override
    public void showCoverBottomSheet(String videoPath, long startMs, long endMs) {
        // Records whether the sheet was built on this call. setData then runs only the first time,
        // so later calls reuse the first video path and time range.
        boolean create = false;
        if (coverDialog == null) {
            create = true;
            coverDialog = new SelectCoverBottomSheetDialog(mContext);
            coverDialog.setCoverListener(new SelectCoverBottomSheetDialog.CoverSelectListener() {
                @Override
                public void onCoverSeek(int position) {
                    presenter.seek(position);
                }

                @Override
                public void onCoverTimeChanged(int time) {
                    presenter.setCoverTime(time);
                }
            });
            coverDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Closing the cover sheet restores the controls and resumes the presenter. The
                    // filter sheet's dismiss restores only the controls.
                    setAllLayoutVisible(true);
                    presenter.resume();
                }
            });
        }
        if (create) {
            //视频路径、最小时间、最大时间
            coverDialog.setData(videoPath, startMs, endMs);
        }
        setAllLayoutVisible(false);
        coverDialog.show();
    }

    @Override
    public void showFilterBottomSheet(PLBuiltinFilter[] filters, String curFilterName) {
        if (filterDialog == null) {
            // The filters array and the listener are fixed when the sheet is first built. Later
            // calls only move its selection to curFilterName.
            filterDialog = new ChooseFilterBottomSheetDialog(mContext, filters, curFilterName);
            //设置过滤监听
            filterDialog.setFilterListener(new ChooseFilterBottomSheetDialog.FilterSelectListener() {
                @Override
                public void onFilterSelected(int position, String filterName) {
                    // A selection both flashes the filter's display name over the preview and
                    // applies the filter by name through the presenter.
                    showFilterDesc(filterName);
                    presenter.setFilter(filterName);
                }
            });
            //监听dialog消失
            filterDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    setAllLayoutVisible(true);
                }
            });
        } else {
            //更新dialog
            filterDialog.updateSelection(curFilterName);
        }
        setAllLayoutVisible(false);
        filterDialog.show();
    }

    /**
     * 显示 滤镜名称
     */
    @Override
    public void showFilterDesc(String curFilterName) {
        // The name is shown fully opaque and then faded out. The fade starts after 800 ms and
        // lasts 400 ms, so the label is gone about 1.2 s after the call. Resetting alpha to 1
        // first makes a repeated call show the name again.
        tvFilterDesc.setText(CameraConfig.getFilterDisplayName(curFilterName));
        tvFilterDesc.setAlpha(1f);
        tvFilterDesc.animate()
                .alpha(0f)
                .setStartDelay(800)
                .setDuration(400)
                .start();
    }

    /**
     * 设置顶部导航View的可见性
     */
    private void setAllLayoutVisible(boolean visible) {
        // Hiding always hides the filter button, but showing restores it only outside the basic
        // build, matching init.
        if (visible) {
            rlBack.setVisibility(View.VISIBLE);
            llCover.setVisibility(View.VISIBLE);
            if (!ResourceUtils.getBoolean(R.bool.pl_basic)) {
                llFilter.setVisibility(View.VISIBLE);
            }
            btnNextStep.setVisibility(View.VISIBLE);
        } else {
            rlBack.setVisibility(View.GONE);
            llCover.setVisibility(View.GONE);
            llFilter.setVisibility(View.GONE);
            btnNextStep.setVisibility(View.GONE);
        }
    }
}
