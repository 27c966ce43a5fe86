/*
 * Wraps one inflated R.layout.activity_camera tree and hands out its views as typed final fields,
 * so callers skip repeated lookups and casts. Either inflate overload builds the tree and passes
 * its root to bind, and bind can also be called directly on a root that is already inflated. bind
 * looks up each required id in a fixed order, stops at the first absent one and throws, and
 * otherwise passes every view to the private constructor. The binding keeps no other state:
 * getRoot and the public fields only return the references captured during bind.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.camera.RecordButton;
import com.belrivel.forum.wedgit.camera.UnClickGLSurfaceView;
import com.belrivel.forum.wedgit.camera.filter.SingleLoopWrapContentRecyclerView;
import com.belrivel.forum.wedgit.camera.progress.SectionProgressBar;
import com.belrivel.forum.wedgit.camera.switchwheel.TextSwitchWheelView;

/**
 * Instances are immutable holders: every field is final and set once in the constructor, and
 * nothing here adds listeners or changes the views, so any behaviour is attached by the code that
 * uses the binding.
 */
public final class ActivityCameraBinding implements ViewBinding {
  /**
   * The layout root that getRoot returns; bind passes the same rootView for this and for the
   * public container field, so both name one object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSpeedFast;

  @NonNull
  public final Button btnSpeedSlow;

  @NonNull
  public final Button btnSpeedStandard;

  @NonNull
  public final Button btnSpeedVeryFast;

  @NonNull
  public final Button btnSpeedVerySlow;

  /**
   * Not looked up by id: bind casts the root itself, so container and getRoot() are the same
   * reference in every instance bind creates.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final UnClickGLSurfaceView glSurfaceView;

  @NonNull
  public final RoundedImageView imvAlbum;

  @NonNull
  public final ImageView imvCameraBeauty;

  @NonNull
  public final ImageView imvCameraFlash;

  @NonNull
  public final ImageView imvDeleteSection;

  @NonNull
  public final ImageView imvNextStep;

  @NonNull
  public final LinearLayout llAlbum;

  @NonNull
  public final LinearLayout llBeauty;

  @NonNull
  public final LinearLayout llCameraParam;

  @NonNull
  public final LinearLayout llClock;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llFlash;

  @NonNull
  public final LinearLayout llSpeed;

  @NonNull
  public final LinearLayout llSwitchCamera;

  @NonNull
  public final RecordButton recordButton;

  @NonNull
  public final SingleLoopWrapContentRecyclerView recyclerViewFilter;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final SectionProgressBar sectionProgressBar;

  @NonNull
  public final TextSwitchWheelView switchWheelView;

  @NonNull
  public final TextView tvCameraBeauty;

  @NonNull
  public final TextView tvClock;

  @NonNull
  public final TextView tvFilterDesc;

  @NonNull
  public final TextView tvRecordHint;

  /**
   * Stub fields refer to the ViewStub objects found at bind time; ViewStub.inflate() takes a stub
   * out of the hierarchy, so after that the field points at a detached stub and the inflated
   * content comes from what inflate() returns.
   */
  @NonNull
  public final ViewStub viewStubBrightness;

  @NonNull
  public final ViewStub viewStubFilter;

  /**
   * Typed as plain View, so bind accepts whatever view class carries wheel_indicator without a
   * cast.
   */
  @NonNull
  public final View wheelIndicator;

  /**
   * Private, so bind is the only way to get an instance; it stores the references as given and
   * relies on bind having already checked each one for null.
   */
  private ActivityCameraBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSpeedFast,
      @NonNull Button btnSpeedSlow, @NonNull Button btnSpeedStandard,
      @NonNull Button btnSpeedVeryFast, @NonNull Button btnSpeedVerySlow,
      @NonNull ConstraintLayout container, @NonNull UnClickGLSurfaceView glSurfaceView,
      @NonNull RoundedImageView imvAlbum, @NonNull ImageView imvCameraBeauty,
      @NonNull ImageView imvCameraFlash, @NonNull ImageView imvDeleteSection,
      @NonNull ImageView imvNextStep, @NonNull LinearLayout llAlbum, @NonNull LinearLayout llBeauty,
      @NonNull LinearLayout llCameraParam, @NonNull LinearLayout llClock,
      @NonNull LinearLayout llFilter, @NonNull LinearLayout llFlash, @NonNull LinearLayout llSpeed,
      @NonNull LinearLayout llSwitchCamera, @NonNull RecordButton recordButton,
      @NonNull SingleLoopWrapContentRecyclerView recyclerViewFilter, @NonNull RelativeLayout rlBack,
      @NonNull SectionProgressBar sectionProgressBar,
      @NonNull TextSwitchWheelView switchWheelView, @NonNull TextView tvCameraBeauty,
      @NonNull TextView tvClock, @NonNull TextView tvFilterDesc, @NonNull TextView tvRecordHint,
      @NonNull ViewStub viewStubBrightness, @NonNull ViewStub viewStubFilter,
      @NonNull View wheelIndicator) {
    this.rootView = rootView;
    this.btnSpeedFast = btnSpeedFast;
    this.btnSpeedSlow = btnSpeedSlow;
    this.btnSpeedStandard = btnSpeedStandard;
    this.btnSpeedVeryFast = btnSpeedVeryFast;
    this.btnSpeedVerySlow = btnSpeedVerySlow;
    this.container = container;
    this.glSurfaceView = glSurfaceView;
    this.imvAlbum = imvAlbum;
    this.imvCameraBeauty = imvCameraBeauty;
    this.imvCameraFlash = imvCameraFlash;
    this.imvDeleteSection = imvDeleteSection;
    this.imvNextStep = imvNextStep;
    this.llAlbum = llAlbum;
    this.llBeauty = llBeauty;
    this.llCameraParam = llCameraParam;
    this.llClock = llClock;
    this.llFilter = llFilter;
    this.llFlash = llFlash;
    this.llSpeed = llSpeed;
    this.llSwitchCamera = llSwitchCamera;
    this.recordButton = recordButton;
    this.recyclerViewFilter = recyclerViewFilter;
    this.rlBack = rlBack;
    this.sectionProgressBar = sectionProgressBar;
    this.switchWheelView = switchWheelView;
    this.tvCameraBeauty = tvCameraBeauty;
    this.tvClock = tvClock;
    this.tvFilterDesc = tvFilterDesc;
    this.tvRecordHint = tvRecordHint;
    this.viewStubBrightness = viewStubBrightness;
    this.viewStubFilter = viewStubFilter;
    this.wheelIndicator = wheelIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root captured in bind, not a new lookup; the cast in bind is what lets this
    // narrow the ViewBinding return type to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has no container to resolve the root's layout_ attributes
    // against, so the root comes back without parent-based layout parameters and the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, because LayoutInflater would otherwise
    // return the parent instead of the layout root that bind needs; parent is still passed so
    // layout parameters are generated for the root.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    // A true flag requires a non-null parent; with parent null, addView throws
    // NullPointerException after the tree is already inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so the binding covers the same root whether or not it was
    // attached.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout containing every id below; a root of another class fails
   * with ClassCastException, and an absent id fails with the NullPointerException built after the
   * block.
   */
  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be named in the error.
    int id;
    // Each lookup sets id before searching, and a null result breaks out of this labeled block to
    // the code after it, which reads id to name the missing view; the return inside the block is
    // the only way out without an exception.
    missingId: {
      // Example: if btn_speed_fast is found but btn_speed_slow is absent, the second check breaks
      // with id equal to R.id.btn_speed_slow, so the error names that view and no later id is
      // searched.
      id = R.id.btn_speed_fast;
      // Each cast trusts the layout: a view under this id that is not a Button throws
      // ClassCastException here, before the null check runs.
      Button btnSpeedFast = (Button) rootView.findViewById(id);
      if (btnSpeedFast == null) {
        break missingId;
      }

      id = R.id.btn_speed_slow;
      Button btnSpeedSlow = (Button) rootView.findViewById(id);
      if (btnSpeedSlow == null) {
        break missingId;
      }

      id = R.id.btn_speed_standard;
      Button btnSpeedStandard = (Button) rootView.findViewById(id);
      if (btnSpeedStandard == null) {
        break missingId;
      }

      id = R.id.btn_speed_very_fast;
      Button btnSpeedVeryFast = (Button) rootView.findViewById(id);
      if (btnSpeedVeryFast == null) {
        break missingId;
      }

      id = R.id.btn_speed_very_slow;
      Button btnSpeedVerySlow = (Button) rootView.findViewById(id);
      if (btnSpeedVerySlow == null) {
        break missingId;
      }

      // No lookup and no break here, because the root itself serves as container; id keeps its
      // previous value, which no check reads, since each later check assigns id first.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.glSurfaceView;
      // Custom view classes are cast the same way as framework ones, so the layout must declare
      // this class or a subclass under glSurfaceView.
      UnClickGLSurfaceView glSurfaceView = (UnClickGLSurfaceView) rootView.findViewById(id);
      if (glSurfaceView == null) {
        break missingId;
      }

      id = R.id.imv_album;
      RoundedImageView imvAlbum = (RoundedImageView) rootView.findViewById(id);
      if (imvAlbum == null) {
        break missingId;
      }

      id = R.id.imv_camera_beauty;
      ImageView imvCameraBeauty = (ImageView) rootView.findViewById(id);
      if (imvCameraBeauty == null) {
        break missingId;
      }

      id = R.id.imv_camera_flash;
      ImageView imvCameraFlash = (ImageView) rootView.findViewById(id);
      if (imvCameraFlash == null) {
        break missingId;
      }

      id = R.id.imv_delete_section;
      ImageView imvDeleteSection = (ImageView) rootView.findViewById(id);
      if (imvDeleteSection == null) {
        break missingId;
      }

      id = R.id.imv_next_step;
      ImageView imvNextStep = (ImageView) rootView.findViewById(id);
      if (imvNextStep == null) {
        break missingId;
      }

      id = R.id.ll_album;
      LinearLayout llAlbum = (LinearLayout) rootView.findViewById(id);
      if (llAlbum == null) {
        break missingId;
      }

      id = R.id.ll_beauty;
      LinearLayout llBeauty = (LinearLayout) rootView.findViewById(id);
      if (llBeauty == null) {
        break missingId;
      }

      id = R.id.ll_camera_param;
      LinearLayout llCameraParam = (LinearLayout) rootView.findViewById(id);
      if (llCameraParam == null) {
        break missingId;
      }

      id = R.id.ll_clock;
      LinearLayout llClock = (LinearLayout) rootView.findViewById(id);
      if (llClock == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = (LinearLayout) rootView.findViewById(id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.ll_flash;
      LinearLayout llFlash = (LinearLayout) rootView.findViewById(id);
      if (llFlash == null) {
        break missingId;
      }

      id = R.id.ll_speed;
      LinearLayout llSpeed = (LinearLayout) rootView.findViewById(id);
      if (llSpeed == null) {
        break missingId;
      }

      id = R.id.ll_switch_camera;
      LinearLayout llSwitchCamera = (LinearLayout) rootView.findViewById(id);
      if (llSwitchCamera == null) {
        break missingId;
      }

      id = R.id.recordButton;
      RecordButton recordButton = (RecordButton) rootView.findViewById(id);
      if (recordButton == null) {
        break missingId;
      }

      id = R.id.recyclerView_filter;
      SingleLoopWrapContentRecyclerView recyclerViewFilter = (SingleLoopWrapContentRecyclerView) rootView.findViewById(id);
      if (recyclerViewFilter == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = (RelativeLayout) rootView.findViewById(id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.sectionProgressBar;
      SectionProgressBar sectionProgressBar = (SectionProgressBar) rootView.findViewById(id);
      if (sectionProgressBar == null) {
        break missingId;
      }

      id = R.id.switchWheelView;
      TextSwitchWheelView switchWheelView = (TextSwitchWheelView) rootView.findViewById(id);
      if (switchWheelView == null) {
        break missingId;
      }

      id = R.id.tv_camera_beauty;
      TextView tvCameraBeauty = (TextView) rootView.findViewById(id);
      if (tvCameraBeauty == null) {
        break missingId;
      }

      id = R.id.tv_clock;
      TextView tvClock = (TextView) rootView.findViewById(id);
      if (tvClock == null) {
        break missingId;
      }

      id = R.id.tv_filter_desc;
      TextView tvFilterDesc = (TextView) rootView.findViewById(id);
      if (tvFilterDesc == null) {
        break missingId;
      }

      id = R.id.tv_record_hint;
      TextView tvRecordHint = (TextView) rootView.findViewById(id);
      if (tvRecordHint == null) {
        break missingId;
      }

      id = R.id.viewStub_brightness;
      ViewStub viewStubBrightness = (ViewStub) rootView.findViewById(id);
      if (viewStubBrightness == null) {
        break missingId;
      }

      id = R.id.viewStub_filter;
      ViewStub viewStubFilter = (ViewStub) rootView.findViewById(id);
      if (viewStubFilter == null) {
        break missingId;
      }

      id = R.id.wheel_indicator;
      View wheelIndicator = rootView.findViewById(id);
      if (wheelIndicator == null) {
        break missingId;
      }

      // rootView is cast again for the root parameter and is also passed as container, which is
      // why getRoot() and container are the same reference.
      return new ActivityCameraBinding((ConstraintLayout) rootView, btnSpeedFast, btnSpeedSlow,
          btnSpeedStandard, btnSpeedVeryFast, btnSpeedVerySlow, container, glSurfaceView,
          imvAlbum, imvCameraBeauty, imvCameraFlash, imvDeleteSection, imvNextStep, llAlbum,
          llBeauty, llCameraParam, llClock, llFilter, llFlash, llSpeed, llSwitchCamera,
          recordButton, recyclerViewFilter, rlBack, sectionProgressBar, switchWheelView,
          tvCameraBeauty, tvClock, tvFilterDesc, tvRecordHint, viewStubBrightness, viewStubFilter,
          wheelIndicator);
    }
    // Reached only through a break, with id holding the first id whose lookup returned null;
    // getResourceName expands it to the full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported as a NullPointerException carrying that name, not as a null return, so
    // callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
