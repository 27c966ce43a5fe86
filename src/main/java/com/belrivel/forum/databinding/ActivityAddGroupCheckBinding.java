/*
 * Gives typed access to the views of the activity_add_group_check layout. Both inflate overloads
 * build the view tree and end in bind, and bind can also wrap a root view inflated elsewhere. bind
 * casts the root to LinearLayout, finds fourteen child views by ID and passes them to the private
 * constructor, so an instance exists only once every view has been found. All fields are final,
 * and getRoot returns the same root that was bound.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class ActivityAddGroupCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This view is not found by ID: bind fills it with the root view itself, so container and
   * rootView always hold the same LinearLayout.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView applyTitle;

  @NonNull
  public final TextView applyTitle1;

  @NonNull
  public final TextView applyTitle2;

  @NonNull
  public final TextView btnAgree;

  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final TextView btnReject;

  @NonNull
  public final LinearLayout llCheck;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvApplyName;

  @NonNull
  public final TextView tvApplyReason;

  @NonNull
  public final TextView tvApplyResult;

  @NonNull
  public final TextView tvApplyTime;

  @NonNull
  public final TextView tvGroupName;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * view for null before calling it.
   */
  private ActivityAddGroupCheckBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView applyTitle, @NonNull TextView applyTitle1,
      @NonNull TextView applyTitle2, @NonNull TextView btnAgree, @NonNull RelativeLayout btnBack,
      @NonNull TextView btnReject, @NonNull LinearLayout llCheck, @NonNull TextView title,
      @NonNull Toolbar toolbar, @NonNull TextView tvApplyName, @NonNull TextView tvApplyReason,
      @NonNull TextView tvApplyResult, @NonNull TextView tvApplyTime,
      @NonNull TextView tvGroupName) {
    this.rootView = rootView;
    this.container = container;
    this.applyTitle = applyTitle;
    this.applyTitle1 = applyTitle1;
    this.applyTitle2 = applyTitle2;
    this.btnAgree = btnAgree;
    this.btnBack = btnBack;
    this.btnReject = btnReject;
    this.llCheck = llCheck;
    this.title = title;
    this.toolbar = toolbar;
    this.tvApplyName = tvApplyName;
    this.tvApplyReason = tvApplyReason;
    this.tvApplyResult = tvApplyResult;
    this.tvApplyTime = tvApplyTime;
    this.tvGroupName = tvGroupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere. The caller places getRoot() itself.
   */
  @NonNull
  public static ActivityAddGroupCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddGroupCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root rather than parent,
    // which is what bind expects. parent still shapes the layout params, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.activity_add_group_check, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddGroupCheckBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // Each failed lookup breaks out of this block with id still set to the ID just tried, so one
    // error path serves all fourteen checks. Falling through to the return means every view was
    // found.
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails here with
      // ClassCastException even when all children exist.
      LinearLayout container = (LinearLayout) rootView;
      id = R.id.apply_title;
      TextView applyTitle = rootView.findViewById(id);
      if (applyTitle == null) {
        break missingId;
      }

      id = R.id.apply_title1;
      TextView applyTitle1 = rootView.findViewById(id);
      if (applyTitle1 == null) {
        break missingId;
      }

      id = R.id.apply_title2;
      TextView applyTitle2 = rootView.findViewById(id);
      if (applyTitle2 == null) {
        break missingId;
      }

      id = R.id.btn_agree;
      TextView btnAgree = rootView.findViewById(id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_back;
      RelativeLayout btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_reject;
      TextView btnReject = rootView.findViewById(id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.ll_check;
      LinearLayout llCheck = rootView.findViewById(id);
      if (llCheck == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_apply_name;
      TextView tvApplyName = rootView.findViewById(id);
      if (tvApplyName == null) {
        break missingId;
      }

      id = R.id.tv_apply_reason;
      TextView tvApplyReason = rootView.findViewById(id);
      if (tvApplyReason == null) {
        break missingId;
      }

      id = R.id.tv_apply_result;
      TextView tvApplyResult = rootView.findViewById(id);
      if (tvApplyResult == null) {
        break missingId;
      }

      id = R.id.tv_apply_time;
      TextView tvApplyTime = rootView.findViewById(id);
      if (tvApplyTime == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = rootView.findViewById(id);
      if (tvGroupName == null) {
        break missingId;
      }

      return new ActivityAddGroupCheckBinding((LinearLayout) rootView, container, applyTitle,
          applyTitle1, applyTitle2, btnAgree, btnBack, btnReject, llCheck, title, toolbar,
          tvApplyName, tvApplyReason, tvApplyResult, tvApplyTime, tvGroupName);
    }
    // Turns the numeric ID into its resource name for the message. A layout lacking btn_agree, for
    // instance, is reported with a name ending in id/btn_agree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
