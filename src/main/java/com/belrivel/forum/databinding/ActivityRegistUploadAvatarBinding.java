/*
 * Holds typed references to the required views of the activity_regist_upload_avatar layout, whose
 * top element must be a LinearLayout. The inflate overloads inflate that layout without attaching
 * it, optionally add it to a parent, and then pass the root to bind. bind checks the ids one after
 * another and throws with the name of the first absent one, or passes all of the found views to
 * the private constructor. A holder therefore always has all of its fields set, and they stay
 * fixed afterwards.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.Button.VariableStateButton;

/**
 * Only bind creates instances, so every field is set to a view that was found in the tree.
 */
public final class ActivityRegistUploadAvatarBinding implements ViewBinding {
  /**
   * The top view of the tree; getRoot returns it, and rootContainer holds the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCameraRegist;

  @NonNull
  public final VariableStateButton btnFinishRegist;

  @NonNull
  public final ImageView iconAvatar1;

  @NonNull
  public final ImageView iconAvatar1St;

  @NonNull
  public final ImageView iconAvatar2;

  @NonNull
  public final ImageView iconAvatar2St;

  @NonNull
  public final ImageView iconAvatar3;

  @NonNull
  public final ImageView iconAvatar3St;

  @NonNull
  public final ImageView iconAvatar3Twoline;

  @NonNull
  public final ImageView iconAvatar3TwolineSt;

  @NonNull
  public final ImageView iconAvatar4;

  @NonNull
  public final ImageView iconAvatar4St;

  @NonNull
  public final LinearLayout llChangeRegist;

  @NonNull
  public final LinearLayout llFourImg;

  /**
   * Assigned from the root by a cast rather than a lookup, so it is not an id that can be reported
   * as missing.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final RelativeLayout rlAvatar1;

  @NonNull
  public final RelativeLayout rlAvatar2;

  @NonNull
  public final RelativeLayout rlAvatar3;

  @NonNull
  public final RelativeLayout rlStepOver;

  /**
   * Private constructor reached only from bind after every lookup has succeeded; it only stores
   * each reference.
   */
  private ActivityRegistUploadAvatarBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCameraRegist, @NonNull VariableStateButton btnFinishRegist,
      @NonNull ImageView iconAvatar1, @NonNull ImageView iconAvatar1St,
      @NonNull ImageView iconAvatar2, @NonNull ImageView iconAvatar2St,
      @NonNull ImageView iconAvatar3, @NonNull ImageView iconAvatar3St,
      @NonNull ImageView iconAvatar3Twoline, @NonNull ImageView iconAvatar3TwolineSt,
      @NonNull ImageView iconAvatar4, @NonNull ImageView iconAvatar4St,
      @NonNull LinearLayout llChangeRegist, @NonNull LinearLayout llFourImg,
      @NonNull LinearLayout rootContainer, @NonNull RelativeLayout rlAvatar1,
      @NonNull RelativeLayout rlAvatar2, @NonNull RelativeLayout rlAvatar3,
      @NonNull RelativeLayout rlStepOver) {
    this.rootView = rootView;
    this.btnCameraRegist = btnCameraRegist;
    this.btnFinishRegist = btnFinishRegist;
    this.iconAvatar1 = iconAvatar1;
    this.iconAvatar1St = iconAvatar1St;
    this.iconAvatar2 = iconAvatar2;
    this.iconAvatar2St = iconAvatar2St;
    this.iconAvatar3 = iconAvatar3;
    this.iconAvatar3St = iconAvatar3St;
    this.iconAvatar3Twoline = iconAvatar3Twoline;
    this.iconAvatar3TwolineSt = iconAvatar3TwolineSt;
    this.iconAvatar4 = iconAvatar4;
    this.iconAvatar4St = iconAvatar4St;
    this.llChangeRegist = llChangeRegist;
    this.llFourImg = llFourImg;
    this.rootContainer = rootContainer;
    this.rlAvatar1 = rlAvatar1;
    this.rlAvatar2 = rlAvatar2;
    this.rlAvatar3 = rlAvatar3;
    this.rlStepOver = rlStepOver;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistUploadAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; when true, the parent is used to add the
   * root and must exist.
   */
  @NonNull
  public static ActivityRegistUploadAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root rather than the parent,
    // which bind needs; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.activity_regist_upload_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a tree inflated elsewhere as long as its root is a LinearLayout. Lookups cover the
   * root and its descendants, and finding a view of the wrong class under an expected id throws
   * ClassCastException at that cast.
   */
  @NonNull
  public static ActivityRegistUploadAvatarBinding bind(@NonNull View rootView) {
    // The last id tried names the view that was missing.
    int id;
    // Leaving this block by break skips the return, so control reaches the exception only when a
    // lookup returned null.
    missingId: {
      // Checks run in declaration order. For example, if only icon_avatar2 is missing, the four
      // lookups before it succeed, id then holds R.id.icon_avatar2, and the exception names that
      // id.
      id = R.id.btn_camera_regist;
      TextView btnCameraRegist = (TextView) rootView.findViewById(id);
      if (btnCameraRegist == null) {
        break missingId;
      }

      id = R.id.btn_finish_regist;
      // Cast to VariableStateButton, so the view under this id must be that class or a subclass.
      VariableStateButton btnFinishRegist = (VariableStateButton) rootView.findViewById(id);
      if (btnFinishRegist == null) {
        break missingId;
      }

      id = R.id.icon_avatar1;
      ImageView iconAvatar1 = (ImageView) rootView.findViewById(id);
      if (iconAvatar1 == null) {
        break missingId;
      }

      id = R.id.icon_avatar1_st;
      ImageView iconAvatar1St = (ImageView) rootView.findViewById(id);
      if (iconAvatar1St == null) {
        break missingId;
      }

      id = R.id.icon_avatar2;
      ImageView iconAvatar2 = (ImageView) rootView.findViewById(id);
      if (iconAvatar2 == null) {
        break missingId;
      }

      id = R.id.icon_avatar2_st;
      ImageView iconAvatar2St = (ImageView) rootView.findViewById(id);
      if (iconAvatar2St == null) {
        break missingId;
      }

      id = R.id.icon_avatar3;
      ImageView iconAvatar3 = (ImageView) rootView.findViewById(id);
      if (iconAvatar3 == null) {
        break missingId;
      }

      id = R.id.icon_avatar3_st;
      ImageView iconAvatar3St = (ImageView) rootView.findViewById(id);
      if (iconAvatar3St == null) {
        break missingId;
      }

      id = R.id.icon_avatar3_twoline;
      ImageView iconAvatar3Twoline = (ImageView) rootView.findViewById(id);
      if (iconAvatar3Twoline == null) {
        break missingId;
      }

      id = R.id.icon_avatar3_twoline_st;
      ImageView iconAvatar3TwolineSt = (ImageView) rootView.findViewById(id);
      if (iconAvatar3TwolineSt == null) {
        break missingId;
      }

      id = R.id.icon_avatar4;
      ImageView iconAvatar4 = (ImageView) rootView.findViewById(id);
      if (iconAvatar4 == null) {
        break missingId;
      }

      id = R.id.icon_avatar4_st;
      ImageView iconAvatar4St = (ImageView) rootView.findViewById(id);
      if (iconAvatar4St == null) {
        break missingId;
      }

      id = R.id.ll_change_regist;
      LinearLayout llChangeRegist = (LinearLayout) rootView.findViewById(id);
      if (llChangeRegist == null) {
        break missingId;
      }

      id = R.id.ll_four_img;
      LinearLayout llFourImg = (LinearLayout) rootView.findViewById(id);
      if (llFourImg == null) {
        break missingId;
      }

      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.rl_avatar1;
      RelativeLayout rlAvatar1 = (RelativeLayout) rootView.findViewById(id);
      if (rlAvatar1 == null) {
        break missingId;
      }

      id = R.id.rl_avatar2;
      RelativeLayout rlAvatar2 = (RelativeLayout) rootView.findViewById(id);
      if (rlAvatar2 == null) {
        break missingId;
      }

      id = R.id.rl_avatar3;
      RelativeLayout rlAvatar3 = (RelativeLayout) rootView.findViewById(id);
      if (rlAvatar3 == null) {
        break missingId;
      }

      id = R.id.rl_step_over;
      RelativeLayout rlStepOver = (RelativeLayout) rootView.findViewById(id);
      if (rlStepOver == null) {
        break missingId;
      }

      // The root is cast to LinearLayout again for the private field, giving the same object as
      // rootContainer.
      return new ActivityRegistUploadAvatarBinding((LinearLayout) rootView, btnCameraRegist,
          btnFinishRegist, iconAvatar1, iconAvatar1St, iconAvatar2, iconAvatar2St, iconAvatar3,
          iconAvatar3St, iconAvatar3Twoline, iconAvatar3TwolineSt, iconAvatar4, iconAvatar4St,
          llChangeRegist, llFourImg, rootContainer, rlAvatar1, rlAvatar2, rlAvatar3, rlStepOver);
    }
    // Resolves the last id tried into its package:type/entry name so the message names a layout id
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view causes this exception instead of a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
