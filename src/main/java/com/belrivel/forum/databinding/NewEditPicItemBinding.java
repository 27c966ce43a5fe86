/*
 * Typed handle on the new_edit_pic_item layout, whose RelativeLayout root holds twenty-two views.
 * They mix platform widgets, the IMGColorGroup, IMGColorRadio and IMGView types and RTextView.
 * Both inflate overloads hand the tree to bind, which resolves each view by id in field order and
 * throws on the first one absent. The private constructor runs only after every lookup passes, so
 * all fields of a built object are non-null. Several field names differ from their ids, so look up
 * a field by the id used in bind.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.belrivel.forum.activity.photo.editpic.wedgit.IMGColorGroup;
import com.belrivel.forum.activity.photo.editpic.wedgit.IMGColorRadio;
import com.belrivel.forum.activity.photo.editpic.wedgit.IMGView;
import com.qianfanyun.qfui.rlayout.RTextView;

public final class NewEditPicItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view given to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnUndo;

  /**
   * Bound from id cg_colors.
   */
  @NonNull
  public final IMGColorGroup colorGroup;

  /**
   * Bound from id cr_white; only that one view is exposed by this field.
   */
  @NonNull
  public final IMGColorRadio colorRadio;

  @NonNull
  public final IMGView imageCanvas;

  @NonNull
  public final ImageView ivClubCancel;

  @NonNull
  public final ImageView ivClubFinish;

  /**
   * Bound from id iv_finish_activty exactly as spelled there; renaming either the id or the R
   * reference breaks the lookup.
   */
  @NonNull
  public final ImageView ivFinishActivity;

  @NonNull
  public final ImageView ivRotate;

  @NonNull
  public final LinearLayout llBottomNormal;

  @NonNull
  public final RelativeLayout rlBottomModeChoose;

  /**
   * Typed LinearLayout despite its rl prefix; bind casts to LinearLayout, so the element with id
   * rl_bottom_tuya must be one.
   */
  @NonNull
  public final LinearLayout rlBottomTuya;

  @NonNull
  public final RelativeLayout rlClub;

  @NonNull
  public final RelativeLayout rlMskStyle;

  @NonNull
  public final RTextView tuya;

  @NonNull
  public final RTextView tvClub;

  @NonNull
  public final RTextView tvLastFinish;

  @NonNull
  public final RTextView tvMask;

  /**
   * An ImageView despite the tv prefix its neighbours use for RTextView fields.
   */
  @NonNull
  public final ImageView tvMskBack;

  @NonNull
  public final RTextView tvMskStyleOne;

  @NonNull
  public final RTextView tvMskStyleTwo;

  @NonNull
  public final RTextView tvOriginal;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameter order must match the argument list in bind; many parameters share a type, so a swap
   * would compile and bind the wrong views.
   */
  private NewEditPicItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnUndo,
      @NonNull IMGColorGroup colorGroup, @NonNull IMGColorRadio colorRadio,
      @NonNull IMGView imageCanvas, @NonNull ImageView ivClubCancel,
      @NonNull ImageView ivClubFinish, @NonNull ImageView ivFinishActivity,
      @NonNull ImageView ivRotate, @NonNull LinearLayout llBottomNormal,
      @NonNull RelativeLayout rlBottomModeChoose, @NonNull LinearLayout rlBottomTuya,
      @NonNull RelativeLayout rlClub, @NonNull RelativeLayout rlMskStyle, @NonNull RTextView tuya,
      @NonNull RTextView tvClub, @NonNull RTextView tvLastFinish, @NonNull RTextView tvMask,
      @NonNull ImageView tvMskBack, @NonNull RTextView tvMskStyleOne,
      @NonNull RTextView tvMskStyleTwo, @NonNull RTextView tvOriginal, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnUndo = btnUndo;
    this.colorGroup = colorGroup;
    this.colorRadio = colorRadio;
    this.imageCanvas = imageCanvas;
    this.ivClubCancel = ivClubCancel;
    this.ivClubFinish = ivClubFinish;
    this.ivFinishActivity = ivFinishActivity;
    this.ivRotate = ivRotate;
    this.llBottomNormal = llBottomNormal;
    this.rlBottomModeChoose = rlBottomModeChoose;
    this.rlBottomTuya = rlBottomTuya;
    this.rlClub = rlClub;
    this.rlMskStyle = rlMskStyle;
    this.tuya = tuya;
    this.tvClub = tvClub;
    this.tvLastFinish = tvLastFinish;
    this.tvMask = tvMask;
    this.tvMskBack = tvMskBack;
    this.tvMskStyleOne = tvMskStyleOne;
    this.tvMskStyleTwo = tvMskStyleTwo;
    this.tvOriginal = tvOriginal;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewEditPicItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewEditPicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; false makes inflate return the new root, which
    // attachToParent then adds by hand, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.new_edit_pic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewEditPicItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // btn_undo is checked first, so if it is found and cg_colors is not, id stays at cg_colors
      // and the exception names that id.
      id = R.id.btn_undo;
      ImageButton btnUndo = (ImageButton) rootView.findViewById(id);
      if (btnUndo == null) {
        break missingId;
      }

      id = R.id.cg_colors;
      // A view found under this id but of another class throws ClassCastException here, which
      // escapes bind instead of being reported as a missing view.
      IMGColorGroup colorGroup = (IMGColorGroup) rootView.findViewById(id);
      if (colorGroup == null) {
        break missingId;
      }

      id = R.id.cr_white;
      IMGColorRadio colorRadio = (IMGColorRadio) rootView.findViewById(id);
      if (colorRadio == null) {
        break missingId;
      }

      id = R.id.image_canvas;
      // imageCanvas must be an IMGView or subclass; the same cast rule holds for every lookup
      // below.
      IMGView imageCanvas = (IMGView) rootView.findViewById(id);
      if (imageCanvas == null) {
        break missingId;
      }

      id = R.id.iv_club_cancel;
      ImageView ivClubCancel = (ImageView) rootView.findViewById(id);
      if (ivClubCancel == null) {
        break missingId;
      }

      id = R.id.iv_club_finish;
      ImageView ivClubFinish = (ImageView) rootView.findViewById(id);
      if (ivClubFinish == null) {
        break missingId;
      }

      id = R.id.iv_finish_activty;
      ImageView ivFinishActivity = (ImageView) rootView.findViewById(id);
      if (ivFinishActivity == null) {
        break missingId;
      }

      id = R.id.iv_rotate;
      ImageView ivRotate = (ImageView) rootView.findViewById(id);
      if (ivRotate == null) {
        break missingId;
      }

      id = R.id.ll_bottom_normal;
      LinearLayout llBottomNormal = (LinearLayout) rootView.findViewById(id);
      if (llBottomNormal == null) {
        break missingId;
      }

      id = R.id.rl_bottom_mode_choose;
      RelativeLayout rlBottomModeChoose = (RelativeLayout) rootView.findViewById(id);
      if (rlBottomModeChoose == null) {
        break missingId;
      }

      id = R.id.rl_bottom_tuya;
      LinearLayout rlBottomTuya = (LinearLayout) rootView.findViewById(id);
      if (rlBottomTuya == null) {
        break missingId;
      }

      id = R.id.rl_club;
      RelativeLayout rlClub = (RelativeLayout) rootView.findViewById(id);
      if (rlClub == null) {
        break missingId;
      }

      id = R.id.rl_msk_style;
      RelativeLayout rlMskStyle = (RelativeLayout) rootView.findViewById(id);
      if (rlMskStyle == null) {
        break missingId;
      }

      id = R.id.tuya;
      RTextView tuya = (RTextView) rootView.findViewById(id);
      if (tuya == null) {
        break missingId;
      }

      id = R.id.tv_club;
      RTextView tvClub = (RTextView) rootView.findViewById(id);
      if (tvClub == null) {
        break missingId;
      }

      id = R.id.tv_last_finish;
      RTextView tvLastFinish = (RTextView) rootView.findViewById(id);
      if (tvLastFinish == null) {
        break missingId;
      }

      id = R.id.tv_mask;
      RTextView tvMask = (RTextView) rootView.findViewById(id);
      if (tvMask == null) {
        break missingId;
      }

      id = R.id.tv_msk_back;
      ImageView tvMskBack = (ImageView) rootView.findViewById(id);
      if (tvMskBack == null) {
        break missingId;
      }

      id = R.id.tv_msk_style_one;
      RTextView tvMskStyleOne = (RTextView) rootView.findViewById(id);
      if (tvMskStyleOne == null) {
        break missingId;
      }

      id = R.id.tv_msk_style_two;
      RTextView tvMskStyleTwo = (RTextView) rootView.findViewById(id);
      if (tvMskStyleTwo == null) {
        break missingId;
      }

      id = R.id.tv_original;
      RTextView tvOriginal = (RTextView) rootView.findViewById(id);
      if (tvOriginal == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout or subclass, else ClassCastException is thrown.
      return new NewEditPicItemBinding((RelativeLayout) rootView, btnUndo, colorGroup, colorRadio,
          imageCanvas, ivClubCancel, ivClubFinish, ivFinishActivity, ivRotate, llBottomNormal,
          rlBottomModeChoose, rlBottomTuya, rlClub, rlMskStyle, tuya, tvClub, tvLastFinish, tvMask,
          tvMskBack, tvMskStyleOne, tvMskStyleTwo, tvOriginal, tvTitle);
    }
    // getResourceName gives the full package:type/entry name of the id the failed lookup left
    // behind.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with some views
    // missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
