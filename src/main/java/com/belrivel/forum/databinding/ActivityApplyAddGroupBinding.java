/*
 * Turns the activity_apply_add_group layout into typed view references. inflate builds the view
 * tree and passes its root to bind. bind finds each required child by id and either returns a
 * binding holding all of them or throws, naming the first id it could not find. The root must be a
 * LinearLayout, and that one object is kept both as rootView for getRoot and as the public
 * rootLayout.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.Button.VariableStateButton;

/**
 * ActivityApplyAddGroupBinding 类是申请加入群页面视图绑定（ViewBinding）类
 */

public final class ActivityApplyAddGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootLayout;//根布局

  @NonNull
  public final RelativeLayout backButtonLayout;//返回按钮

  @NonNull
  public final VariableStateButton commitButton;//提交按钮

  @NonNull
  public final EditText reasonEditText;//提交申请时填写的理由输入框

  @NonNull
  public final TextView titleText;//标题

  @NonNull
  public final Toolbar toolbar;//标题栏

  @NonNull
  public final TextView reasonTitleText;//理由标题

  @NonNull
  public final TextView tipsText;//提示文本

  /**
   * Private, so instances come only from bind, which passes only views it has checked for null.
   */
  private ActivityApplyAddGroupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull RelativeLayout backButtonLayout,
      @NonNull VariableStateButton commitButton, @NonNull EditText reasonEditText,
      @NonNull TextView titleText, @NonNull Toolbar toolbar, @NonNull TextView reasonTitleText,
      @NonNull TextView tipsText) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.backButtonLayout = backButtonLayout;
    this.commitButton = commitButton;
    this.reasonEditText = reasonEditText;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.reasonTitleText = reasonTitleText;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyAddGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyAddGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout's own root rather than the
    // parent; attaching by hand afterwards keeps bind working on that root.
    View root = inflater.inflate(R.layout.activity_apply_add_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyAddGroupBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type fails with ClassCastException
      // rather than with the missing-view error.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // id is set before each lookup, in this order, so the error names the first missing view.
      // For example, with btn_back found but btn_commit absent, id stays R.id.btn_commit and the
      // message ends in the resource name of btn_commit.
      id = R.id.btn_back;
      RelativeLayout backButtonLayout = rootView.findViewById(id);
      if (backButtonLayout == null) {
        break missingId;
      }

      id = R.id.btn_commit;
      VariableStateButton commitButton = rootView.findViewById(id);
      if (commitButton == null) {
        break missingId;
      }

      id = R.id.et_reason;
      EditText reasonEditText = rootView.findViewById(id);
      if (reasonEditText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_reason_title;
      TextView reasonTitleText = rootView.findViewById(id);
      if (reasonTitleText == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tipsText = rootView.findViewById(id);
      if (tipsText == null) {
        break missingId;
      }

      return new ActivityApplyAddGroupBinding((LinearLayout) rootView, rootLayout, backButtonLayout,
          commitButton, reasonEditText, titleText, toolbar, reasonTitleText, tipsText);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
