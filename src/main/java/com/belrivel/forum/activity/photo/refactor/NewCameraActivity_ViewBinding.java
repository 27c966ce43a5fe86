/*
 * Connects NewCameraActivity's view fields to the views of its layout and clears them again. The
 * constructor taking only the activity looks up views in the window's decor view, while the
 * two-argument form searches a given root view. Each field is looked up by its resource id through
 * Butterknife's Utils, which throws when a required view is absent or of the wrong type, so the
 * layout must hold every id listed here. unbind is valid once per binding: it drops the activity
 * reference and nulls each field, and a second call throws.
 */
package com.belrivel.forum.activity.photo.refactor;

import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.camera.RecordButton;
import com.belrivel.forum.wedgit.camera.UnClickGLSurfaceView;
import com.belrivel.forum.wedgit.camera.filter.SingleLoopWrapContentRecyclerView;
import com.belrivel.forum.wedgit.camera.progress.SectionProgressBar;
import com.belrivel.forum.wedgit.camera.switchwheel.TextSwitchWheelView;

import butterknife.internal.Utils;

public class NewCameraActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; null after unbind, which is how repeated unbinding is detected.
     */
    private NewCameraActivity target;

    @UiThread
    public NewCameraActivity_ViewBinding(NewCameraActivity target) {
        // Delegates with the decor view as root, so lookups cover the whole window content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewCameraActivity_ViewBinding(NewCameraActivity target, View source) {
        // The target is stored before any lookup so unbind can find it later.
        this.target = target;

        // The quoted field name is only used in the error message when the id is missing or the
        // view has another type.
        target.clRoot = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'clRoot'", ConstraintLayout.class);
        target.glSurfaceView = Utils.findRequiredViewAsType(source, R.id.glSurfaceView, "field 'glSurfaceView'", UnClickGLSurfaceView.class);
        target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        target.llSwitchCamera = Utils.findRequiredViewAsType(source, R.id.ll_switch_camera, "field 'llSwitchCamera'", LinearLayout.class);
        target.imvCameraBeauty = Utils.findRequiredViewAsType(source, R.id.imv_camera_beauty, "field 'imvCameraBeauty'", ImageView.class);
        target.tvCameraBeauty = Utils.findRequiredViewAsType(source, R.id.tv_camera_beauty, "field 'tvCameraBeauty'", TextView.class);
        target.llBeauty = Utils.findRequiredViewAsType(source, R.id.ll_beauty, "field 'llBeauty'", LinearLayout.class);
        target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
        target.llClock = Utils.findRequiredViewAsType(source, R.id.ll_clock, "field 'llClock'", LinearLayout.class);
        target.imvCameraFlash = Utils.findRequiredViewAsType(source, R.id.imv_camera_flash, "field 'imvCameraFlash'", ImageView.class);
        target.llFlash = Utils.findRequiredViewAsType(source, R.id.ll_flash, "field 'llFlash'", LinearLayout.class);
        target.llCameraParam = Utils.findRequiredViewAsType(source, R.id.ll_camera_param, "field 'llCameraParam'", LinearLayout.class);
        target.tvClock = Utils.findRequiredViewAsType(source, R.id.tv_clock, "field 'tvClock'", TextView.class);
        target.tvFilterDesc = Utils.findRequiredViewAsType(source, R.id.tv_filter_desc, "field 'tvFilterDesc'", TextView.class);
        // The filter list field is typed as the custom looping recycler view, so the layout
        // element with this id must be that class.
        target.recyclerViewFilter = Utils.findRequiredViewAsType(source, R.id.recyclerView_filter, "field 'recyclerViewFilter'", SingleLoopWrapContentRecyclerView.class);
        target.btnSpeedVerySlow = Utils.findRequiredViewAsType(source, R.id.btn_speed_very_slow, "field 'btnSpeedVerySlow'", Button.class);
        target.btnSpeedSlow = Utils.findRequiredViewAsType(source, R.id.btn_speed_slow, "field 'btnSpeedSlow'", Button.class);
        target.btnSpeedStandard = Utils.findRequiredViewAsType(source, R.id.btn_speed_standard, "field 'btnSpeedStandard'", Button.class);
        target.btnSpeedFast = Utils.findRequiredViewAsType(source, R.id.btn_speed_fast, "field 'btnSpeedFast'", Button.class);
        target.btnSpeedVeryFast = Utils.findRequiredViewAsType(source, R.id.btn_speed_very_fast, "field 'btnSpeedVeryFast'", Button.class);
        target.recordButton = Utils.findRequiredViewAsType(source, R.id.recordButton, "field 'recordButton'", RecordButton.class);
        target.llSpeed = Utils.findRequiredViewAsType(source, R.id.ll_speed, "field 'llSpeed'", LinearLayout.class);
        target.sectionProgressBar = Utils.findRequiredViewAsType(source, R.id.sectionProgressBar, "field 'sectionProgressBar'", SectionProgressBar.class);
        target.imvDeleteSection = Utils.findRequiredViewAsType(source, R.id.imv_delete_section, "field 'imvDeleteSection'", ImageView.class);
        target.imvNextStep = Utils.findRequiredViewAsType(source, R.id.imv_next_step, "field 'imvNextStep'", ImageView.class);
        target.tvRecordHint = Utils.findRequiredViewAsType(source, R.id.tv_record_hint, "field 'tvRecordHint'", TextView.class);
        target.switchWheelView = Utils.findRequiredViewAsType(source, R.id.switchWheelView, "field 'switchWheelView'", TextSwitchWheelView.class);
        // Looked up without a type check, so the field accepts any View.
        target.wheelIndicator = Utils.findRequiredView(source, R.id.wheel_indicator, "field 'wheelIndicator'");
        target.llAlbum = Utils.findRequiredViewAsType(source, R.id.ll_album, "field 'llAlbum'", LinearLayout.class);
        target.imvAlbum = Utils.findRequiredViewAsType(source, R.id.imv_album, "field 'imvAlbum'", ImageView.class);
        // Both ViewStubs are bound as stubs; these fields keep pointing at the stubs, not at any
        // layout they later inflate.
        target.viewStubFilter = Utils.findRequiredViewAsType(source, R.id.viewStub_filter, "field 'viewStubFilter'", ViewStub.class);
        target.viewStubBrightness = Utils.findRequiredViewAsType(source, R.id.viewStub_brightness, "field 'viewStubBrightness'", ViewStub.class);
    }

    /**
     * Marked CallSuper, so an overriding unbind must call this one for the fields to be cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        NewCameraActivity t = this.target;
        // Throws if bindings were already cleared, so unbind must run at most once.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is cleared first so the activity is no longer held even if clearing the
        // fields fails midway.
        this.target = null;

        // Every bound field is nulled so the activity stops holding its view tree.
        t.clRoot = null;
        t.glSurfaceView = null;
        t.rlBack = null;
        t.llSwitchCamera = null;
        t.imvCameraBeauty = null;
        t.tvCameraBeauty = null;
        t.llBeauty = null;
        t.llFilter = null;
        t.llClock = null;
        t.imvCameraFlash = null;
        t.llFlash = null;
        t.llCameraParam = null;
        t.tvClock = null;
        t.tvFilterDesc = null;
        t.recyclerViewFilter = null;
        t.btnSpeedVerySlow = null;
        t.btnSpeedSlow = null;
        t.btnSpeedStandard = null;
        t.btnSpeedFast = null;
        t.btnSpeedVeryFast = null;
        t.recordButton = null;
        t.llSpeed = null;
        t.sectionProgressBar = null;
        t.imvDeleteSection = null;
        t.imvNextStep = null;
        t.tvRecordHint = null;
        t.switchWheelView = null;
        t.wheelIndicator = null;
        t.llAlbum = null;
        t.imvAlbum = null;
        t.viewStubFilter = null;
        t.viewStubBrightness = null;
    }
}
