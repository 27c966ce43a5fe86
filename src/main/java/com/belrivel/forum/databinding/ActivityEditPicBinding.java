/*
 * Binds the activity_edit_pic layout, whose root is a RelativeLayout, to twenty-two public view
 * fields. inflate builds the tree and calls bind, which fetches each view by id in a fixed order.
 * The first lookup that returns null stops the search, and its resource name goes into a
 * NullPointerException. Only a complete set of views reaches the private constructor. Several
 * fields use types declared in the app or in other libraries, and each layout element must be that
 * exact class or a subclass.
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

public final class ActivityEditPicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnUndo;

  @NonNull
  public final IMGColorGroup cgColors;

  @NonNull
  public final IMGColorRadio crWhite;

  @NonNull
  public final IMGView imageCanvas;

  @NonNull
  public final ImageView ivClubCancel;

  @NonNull
  public final ImageView ivClubFinish;

  @NonNull
  public final ImageView ivFinishActivty;

  @NonNull
  public final ImageView ivRotate;

  @NonNull
  public final LinearLayout llBottomNormal;

  @NonNull
  public final RelativeLayout rlBottomModeChoose;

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
   * Private and reached only from bind, so every field is non-null and the set of references never
   * changes after construction.
   */
  private ActivityEditPicBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnUndo,
      @NonNull IMGColorGroup cgColors, @NonNull IMGColorRadio crWhite,
      @NonNull IMGView imageCanvas, @NonNull ImageView ivClubCancel,
      @NonNull ImageView ivClubFinish, @NonNull ImageView ivFinishActivty,
      @NonNull ImageView ivRotate, @NonNull LinearLayout llBottomNormal,
      @NonNull RelativeLayout rlBottomModeChoose, @NonNull LinearLayout rlBottomTuya,
      @NonNull RelativeLayout rlClub, @NonNull RelativeLayout rlMskStyle, @NonNull RTextView tuya,
      @NonNull RTextView tvClub, @NonNull RTextView tvLastFinish, @NonNull RTextView tvMask,
      @NonNull ImageView tvMskBack, @NonNull RTextView tvMskStyleOne,
      @NonNull RTextView tvMskStyleTwo, @NonNull RTextView tvOriginal, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnUndo = btnUndo;
    this.cgColors = cgColors;
    this.crWhite = crWhite;
    this.imageCanvas = imageCanvas;
    this.ivClubCancel = ivClubCancel;
    this.ivClubFinish = ivClubFinish;
    this.ivFinishActivty = ivFinishActivty;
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

  /**
   * The return type is narrowed to RelativeLayout, matching the cast in bind, so callers get
   * layout-specific methods without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditPicBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root has no LayoutParams until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to generate LayoutParams; the explicit addView that follows does the
    // attaching, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_edit_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditPicBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Lookups stop at the first null. For example, if btn_undo and cg_colors resolve but cr_white
    // does not, id is left as R.id.cr_white, and the nineteen ids after it are skipped.
    missingId: {
      id = R.id.btn_undo;
      ImageButton btnUndo = rootView.findViewById(id);
      if (btnUndo == null) {
        break missingId;
      }

      // IMGColorGroup, IMGColorRadio and IMGView are app classes, so the elements with these ids
      // must be those classes or subclasses; otherwise the assignment throws ClassCastException,
      // not the NullPointerException below.
      id = R.id.cg_colors;
      IMGColorGroup cgColors = rootView.findViewById(id);
      if (cgColors == null) {
        break missingId;
      }

      id = R.id.cr_white;
      IMGColorRadio crWhite = rootView.findViewById(id);
      if (crWhite == null) {
        break missingId;
      }

      id = R.id.image_canvas;
      IMGView imageCanvas = rootView.findViewById(id);
      if (imageCanvas == null) {
        break missingId;
      }

      id = R.id.iv_club_cancel;
      ImageView ivClubCancel = rootView.findViewById(id);
      if (ivClubCancel == null) {
        break missingId;
      }

      id = R.id.iv_club_finish;
      ImageView ivClubFinish = rootView.findViewById(id);
      if (ivClubFinish == null) {
        break missingId;
      }

      id = R.id.iv_finish_activty;
      ImageView ivFinishActivty = rootView.findViewById(id);
      if (ivFinishActivty == null) {
        break missingId;
      }

      id = R.id.iv_rotate;
      ImageView ivRotate = rootView.findViewById(id);
      if (ivRotate == null) {
        break missingId;
      }

      id = R.id.ll_bottom_normal;
      LinearLayout llBottomNormal = rootView.findViewById(id);
      if (llBottomNormal == null) {
        break missingId;
      }

      id = R.id.rl_bottom_mode_choose;
      RelativeLayout rlBottomModeChoose = rootView.findViewById(id);
      if (rlBottomModeChoose == null) {
        break missingId;
      }

      // The lookup type is LinearLayout despite the rl prefix. Changing the element in the layout
      // to a RelativeLayout would make this assignment fail with ClassCastException.
      id = R.id.rl_bottom_tuya;
      LinearLayout rlBottomTuya = rootView.findViewById(id);
      if (rlBottomTuya == null) {
        break missingId;
      }

      id = R.id.rl_club;
      RelativeLayout rlClub = rootView.findViewById(id);
      if (rlClub == null) {
        break missingId;
      }

      id = R.id.rl_msk_style;
      RelativeLayout rlMskStyle = rootView.findViewById(id);
      if (rlMskStyle == null) {
        break missingId;
      }

      // tuya and the tv_ fields around it are looked up as RTextView, so their layout elements
      // must use that class.
      id = R.id.tuya;
      RTextView tuya = rootView.findViewById(id);
      if (tuya == null) {
        break missingId;
      }

      id = R.id.tv_club;
      RTextView tvClub = rootView.findViewById(id);
      if (tvClub == null) {
        break missingId;
      }

      id = R.id.tv_last_finish;
      RTextView tvLastFinish = rootView.findViewById(id);
      if (tvLastFinish == null) {
        break missingId;
      }

      id = R.id.tv_mask;
      RTextView tvMask = rootView.findViewById(id);
      if (tvMask == null) {
        break missingId;
      }

      // Looked up as ImageView despite the tv prefix; the field type, not the name, sets what the
      // layout must contain.
      id = R.id.tv_msk_back;
      ImageView tvMskBack = rootView.findViewById(id);
      if (tvMskBack == null) {
        break missingId;
      }

      id = R.id.tv_msk_style_one;
      RTextView tvMskStyleOne = rootView.findViewById(id);
      if (tvMskStyleOne == null) {
        break missingId;
      }

      id = R.id.tv_msk_style_two;
      RTextView tvMskStyleTwo = rootView.findViewById(id);
      if (tvMskStyleTwo == null) {
        break missingId;
      }

      id = R.id.tv_original;
      RTextView tvOriginal = rootView.findViewById(id);
      if (tvOriginal == null) {
        break missingId;
      }

      // The last lookup; only if it too is non-null does control reach the constructor call.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, and a different root type throws
      // ClassCastException after all twenty-two children were found.
      return new ActivityEditPicBinding((RelativeLayout) rootView, btnUndo, cgColors, crWhite,
          imageCanvas, ivClubCancel, ivClubFinish, ivFinishActivty, ivRotate, llBottomNormal,
          rlBottomModeChoose, rlBottomTuya, rlClub, rlMskStyle, tuya, tvClub, tvLastFinish, tvMask,
          tvMskBack, tvMskStyleOne, tvMskStyleTwo, tvOriginal, tvTitle);
    }
    // Reached only through a break, so id names the single view whose lookup failed;
    // getResourceName gives its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
