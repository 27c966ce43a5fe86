/*
 * Gives typed access to the views of the new-group layout. The inflate overloads build the layout
 * and pass its root to bind. bind runs 12 ID lookups, uses the root itself as the content layout,
 * and builds the holder through the private constructor. A missing view ends binding with an
 * exception naming its ID, so no field of a returned binding is null.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.Button.VariableStateButton;

/**
 * com.belrivel.forum.databinding.ActivityNewGroupBinding 新建一个圈子
 */
public final class ActivityNewGroupBinding implements ViewBinding {
  /**
   * Same object as contentLayout, because bind casts the root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as VariableStateButton, so the element with btn_commit must be that widget. A plain
   * Button would fail the cast.
   */
  @NonNull
  public final VariableStateButton btnCommit;

  @NonNull
  public final EditText etGroupDescription;

  @NonNull
  public final EditText etGroupName;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivGroupAvatar;

  @NonNull
  public final ImageView imvFinish;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * The AndroidX Toolbar, so the element with tool_bar must be androidx.appcompat.widget.Toolbar.
   * The platform android.widget.Toolbar would throw ClassCastException in bind.
   */
  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvDescriptionNum;

  @NonNull
  public final TextView tvGroupCreate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameNum;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ActivityNewGroupBinding(@NonNull LinearLayout rootView,
      @NonNull VariableStateButton btnCommit, @NonNull EditText etGroupDescription,
      @NonNull EditText etGroupName, @NonNull ImageView ivCover, @NonNull ImageView ivGroupAvatar,
      @NonNull ImageView imvFinish, @NonNull LinearLayout backLayout,
      @NonNull LinearLayout contentLayout, @NonNull Toolbar toolBar,
      @NonNull TextView tvDescriptionNum, @NonNull TextView tvGroupCreate, @NonNull TextView tvName,
      @NonNull TextView tvNameNum) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.etGroupDescription = etGroupDescription;
    this.etGroupName = etGroupName;
    this.ivCover = ivCover;
    this.ivGroupAvatar = ivGroupAvatar;
    this.imvFinish = imvFinish;
    this.backLayout = backLayout;
    this.contentLayout = contentLayout;
    this.toolBar = toolBar;
    this.tvDescriptionNum = tvDescriptionNum;
    this.tvGroupCreate = tvGroupCreate;
    this.tvName = tvName;
    this.tvNameNum = tvNameNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching. A given parent only supplies layout parameters, and
    // attaching is done once below.
    View root = inflater.inflate(R.layout.activity_new_group, parent, false);
    // Attaching requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewGroupBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block and its ID is reported.
    int id;
    // Each lookup first stores its ID in id, so a break reports the view that was missing.
    // imv_finish is checked before iv_cover, so if both are missing only imv_finish appears in the
    // message.
    missingId: {
      id = R.id.btn_commit;
      VariableStateButton btnCommit = rootView.findViewById(id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.et_group_description;
      EditText etGroupDescription = rootView.findViewById(id);
      if (etGroupDescription == null) {
        break missingId;
      }

      id = R.id.et_group_name;
      EditText etGroupName = rootView.findViewById(id);
      if (etGroupName == null) {
        break missingId;
      }

      id = R.id.imv_finish;
      ImageView imvFinish = rootView.findViewById(id);
      if (imvFinish == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_group_avatar;
      ImageView ivGroupAvatar = rootView.findViewById(id);
      if (ivGroupAvatar == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout backLayout = rootView.findViewById(id);
      if (backLayout == null) {
        break missingId;
      }

      // The root serves as the content layout, so no ID is set and this step cannot break. A
      // non-LinearLayout root throws ClassCastException here.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.tool_bar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_description_num;
      TextView tvDescriptionNum = rootView.findViewById(id);
      if (tvDescriptionNum == null) {
        break missingId;
      }

      id = R.id.tv_group_create;
      TextView tvGroupCreate = rootView.findViewById(id);
      if (tvGroupCreate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_num;
      TextView tvNameNum = rootView.findViewById(id);
      if (tvNameNum == null) {
        break missingId;
      }

      // Arguments are positional and follow the constructor, not the lookup order. For example,
      // ivCover comes before imvFinish here, and both are ImageViews, so a swap would compile but
      // bind the wrong views.
      return new ActivityNewGroupBinding((LinearLayout) rootView, btnCommit, etGroupDescription,
          etGroupName, ivCover, ivGroupAvatar, imvFinish, backLayout, contentLayout, toolBar,
          tvDescriptionNum, tvGroupCreate, tvName, tvNameNum);
    }
    // getResourceName converts the ID to its full package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
