/*
 * Binds the activity_post_detail_edit layout: a RelativeLayout root holding an image picker, a
 * RichEditor, a title bar, a bottom nav and several icons and labels. Callers either inflate the
 * layout or pass an inflated root to bind, which looks up fifteen children by id and keeps them as
 * final fields. Every child is required, and the first one missing ends binding with a
 * NullPointerException naming its resource id, so the private constructor only ever receives views
 * that were found.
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
import com.belrivel.forum.newforum.widget.ChooseImagesWithDragRecycleView;
import com.belrivel.forum.newforum.widget.PostDetailBottomTextNav;
import com.belrivel.forum.newforum.widget.RichEditor;
import com.qianfanyun.qfui.rlayout.RLinearLayout;

public final class ActivityPostDetailEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up under R.id.choose_pic, not an id that matches the field name.
   */
  @NonNull
  public final ChooseImagesWithDragRecycleView chooseImages;

  @NonNull
  public final RichEditor editor;

  @NonNull
  public final ImageView ivAt;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBiaoqing;

  @NonNull
  public final ImageView ivDashangTip;

  @NonNull
  public final ImageView ivGo;

  @NonNull
  public final ImageView ivHuati;

  @NonNull
  public final PostDetailBottomTextNav llBottomNav;

  @NonNull
  public final LinearLayout llLanmu;

  @NonNull
  public final RLinearLayout rlGoToDashang;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final TextView tvDashangPermission;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvTitle;

  /**
   * bind is the only caller, so every argument has already passed its null check.
   */
  private ActivityPostDetailEditBinding(@NonNull RelativeLayout rootView,
      @NonNull ChooseImagesWithDragRecycleView chooseImages, @NonNull RichEditor editor,
      @NonNull ImageView ivAt, @NonNull ImageView ivBack, @NonNull ImageView ivBiaoqing,
      @NonNull ImageView ivDashangTip, @NonNull ImageView ivGo, @NonNull ImageView ivHuati,
      @NonNull PostDetailBottomTextNav llBottomNav, @NonNull LinearLayout llLanmu,
      @NonNull RLinearLayout rlGoToDashang, @NonNull RelativeLayout rlTitleBar,
      @NonNull TextView tvDashangPermission, @NonNull TextView tvFinish, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.chooseImages = chooseImages;
    this.editor = editor;
    this.ivAt = ivAt;
    this.ivBack = ivBack;
    this.ivBiaoqing = ivBiaoqing;
    this.ivDashangTip = ivDashangTip;
    this.ivGo = ivGo;
    this.ivHuati = ivHuati;
    this.llBottomNav = llBottomNav;
    this.llLanmu = llLanmu;
    this.rlGoToDashang = rlGoToDashang;
    this.rlTitleBar = rlTitleBar;
    this.tvDashangPermission = tvDashangPermission;
    this.tvFinish = tvFinish;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostDetailEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached; the
    // caller must add it to the hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostDetailEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the inflated root instead of the parent, which is
    // the view bind needs; a given parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_post_detail_edit, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostDetailEditBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the id of the view that was
    // not found.
    int id;
    // Each lookup either continues or breaks out of this labelled block, and only the final return
    // leaves the method normally. For example, if choose_pic and editor are found but iv_at is
    // absent, the break leaves id equal to R.id.iv_at and the exception reports that id. Lookups
    // run in field order, so only the first missing view is reported.
    missingId: {
      id = R.id.choose_pic;
      ChooseImagesWithDragRecycleView chooseImages = rootView.findViewById(id);
      if (chooseImages == null) {
        break missingId;
      }

      id = R.id.editor;
      // findViewById is generic, so a view of another class under this id passes the null check
      // but throws ClassCastException at this assignment.
      RichEditor editor = rootView.findViewById(id);
      if (editor == null) {
        break missingId;
      }

      id = R.id.iv_at;
      ImageView ivAt = rootView.findViewById(id);
      if (ivAt == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_biaoqing;
      ImageView ivBiaoqing = rootView.findViewById(id);
      if (ivBiaoqing == null) {
        break missingId;
      }

      id = R.id.iv_dashang_tip;
      ImageView ivDashangTip = rootView.findViewById(id);
      if (ivDashangTip == null) {
        break missingId;
      }

      id = R.id.iv_go;
      ImageView ivGo = rootView.findViewById(id);
      if (ivGo == null) {
        break missingId;
      }

      id = R.id.iv_huati;
      ImageView ivHuati = rootView.findViewById(id);
      if (ivHuati == null) {
        break missingId;
      }

      id = R.id.ll_bottom_nav;
      PostDetailBottomTextNav llBottomNav = rootView.findViewById(id);
      if (llBottomNav == null) {
        break missingId;
      }

      id = R.id.ll_lanmu;
      LinearLayout llLanmu = rootView.findViewById(id);
      if (llLanmu == null) {
        break missingId;
      }

      id = R.id.rl_go_to_dashang;
      RLinearLayout rlGoToDashang = rootView.findViewById(id);
      if (rlGoToDashang == null) {
        break missingId;
      }

      id = R.id.rl_title_bar;
      RelativeLayout rlTitleBar = rootView.findViewById(id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.tv_dashang_permission;
      TextView tvDashangPermission = rootView.findViewById(id);
      if (tvDashangPermission == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = rootView.findViewById(id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs only after all fifteen lookups succeed, and it throws ClassCastException if
      // the layout root is not a RelativeLayout.
      return new ActivityPostDetailEditBinding((RelativeLayout) rootView, chooseImages, editor,
          ivAt, ivBack, ivBiaoqing, ivDashangTip, ivGo, ivHuati, llBottomNav, llLanmu,
          rlGoToDashang, rlTitleBar, tvDashangPermission, tvFinish, tvTitle);
    }
    // getResourceName turns the int id into its full resource name for the message; it throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
