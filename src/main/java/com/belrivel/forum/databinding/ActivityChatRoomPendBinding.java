/*
 * Holds typed references to the views of the activity_chat_room_pend layout, so callers reach each
 * view without looking it up again. Both inflate overloads inflate the layout and pass its root to
 * bind. bind can also be called on a view inflated elsewhere. It looks up each required id in a
 * fixed order and only then calls the private constructor. A missing id ends with a
 * NullPointerException that names it, so a built instance never holds a null field.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class ActivityChatRoomPendBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind supplies the same object that it also stores as rootContainer.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnRecommit;

  /**
   * Typed as Button, unlike the other two btn fields, so the view under R.id.btn_recreate must be
   * a Button or a subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final Button btnRecreate;

  /**
   * Not found by id: bind casts the root view itself, so this field, rootView and getRoot() all
   * refer to one object.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivDescription;

  @NonNull
  public final ImageView ivGroupAvatar;

  @NonNull
  public final ImageView ivName;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llGroupName;

  @NonNull
  public final RelativeLayout rlGroupDescription;

  /**
   * The androidx.appcompat Toolbar class, not the platform one, so the layout must declare that
   * class under R.id.tool_bar.
   */
  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDescriptionName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvToolbarTitle;

  private ActivityChatRoomPendBinding(@NonNull LinearLayout rootView, @NonNull TextView btnDelete,
      @NonNull TextView btnRecommit, @NonNull Button btnRecreate,
      @NonNull LinearLayout rootContainer, @NonNull ImageView ivCover,
      @NonNull ImageView ivDescription, @NonNull ImageView ivGroupAvatar,
      @NonNull ImageView ivName, @NonNull LinearLayout llBack, @NonNull LinearLayout llGroupName,
      @NonNull RelativeLayout rlGroupDescription, @NonNull Toolbar toolBar,
      @NonNull TextView tvDescription, @NonNull TextView tvDescriptionName,
      @NonNull TextView tvName, @NonNull TextView tvReason, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnRecommit = btnRecommit;
    this.btnRecreate = btnRecreate;
    this.rootContainer = rootContainer;
    this.ivCover = ivCover;
    this.ivDescription = ivDescription;
    this.ivGroupAvatar = ivGroupAvatar;
    this.ivName = ivName;
    this.llBack = llBack;
    this.llGroupName = llGroupName;
    this.rlGroupDescription = rlGroupDescription;
    this.toolBar = toolBar;
    this.tvDescription = tvDescription;
    this.tvDescriptionName = tvDescriptionName;
    this.tvName = tvName;
    this.tvReason = tvReason;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to LinearLayout, so callers can use
   * LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatRoomPendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout parameters from,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatRoomPendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can be used to build the root's layout parameters. Attaching is
    // left to the explicit addView below, so the inflater returns the layout root itself rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_chat_room_pend, parent, false);
    // Passing attachToParent as true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatRoomPendBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores its id before calling findViewById, so a break leaves id naming the view
    // that failed. The order of the steps decides which id is reported: if both btn_delete and
    // tv_reason are absent, the first check breaks and the message names btn_delete.
    missingId: {
      id = R.id.btn_delete;
      // findViewById searches the root and its descendants. If the id exists but on a view of
      // another type, the generic assignment throws a ClassCastException instead of taking the
      // missing-id path.
      TextView btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_recommit;
      TextView btnRecommit = rootView.findViewById(id);
      if (btnRecommit == null) {
        break missingId;
      }

      id = R.id.btn_recreate;
      Button btnRecreate = rootView.findViewById(id);
      if (btnRecreate == null) {
        break missingId;
      }

      // This cast has no null check and no id, so a root that is not a LinearLayout fails here
      // with a ClassCastException, before any of the lookups below run.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_description;
      ImageView ivDescription = rootView.findViewById(id);
      if (ivDescription == null) {
        break missingId;
      }

      id = R.id.iv_group_avatar;
      ImageView ivGroupAvatar = rootView.findViewById(id);
      if (ivGroupAvatar == null) {
        break missingId;
      }

      id = R.id.iv_name;
      ImageView ivName = rootView.findViewById(id);
      if (ivName == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = rootView.findViewById(id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_group_name;
      LinearLayout llGroupName = rootView.findViewById(id);
      if (llGroupName == null) {
        break missingId;
      }

      id = R.id.rl_group_description;
      RelativeLayout rlGroupDescription = rootView.findViewById(id);
      if (rlGroupDescription == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_description_name;
      TextView tvDescriptionName = rootView.findViewById(id);
      if (tvDescriptionName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = rootView.findViewById(id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      return new ActivityChatRoomPendBinding((LinearLayout) rootView, btnDelete, btnRecommit,
          btnRecreate, rootContainer, ivCover, ivDescription, ivGroupAvatar, ivName, llBack,
          llGroupName, rlGroupDescription, toolBar, tvDescription, tvDescriptionName, tvName,
          tvReason, tvToolbarTitle);
    }
    // getResourceName returns the full package:type/entry name of the id, which makes the message
    // identify the exact layout id that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
