/*
 * Holds typed references to the views of the activity_group_edit_info layout: a LinearLayout root
 * with ten looked-up children, including two EditTexts and a VariableStateButton from the app's
 * wedgit.Button package. Inflation always ends in bind. bind resolves the ids in a fixed order and
 * throws at the first that is missing. Three lookups run before the root is cast, so a wrong root
 * type is detected only after btn_commit, et_group_description and et_group_name are found.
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

public final class ActivityGroupEditInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's VariableStateButton. A view with id btn_commit of any other class fails the
   * assignment in bind with ClassCastException.
   */
  @NonNull
  public final VariableStateButton btnCommit;

  @NonNull
  public final EditText etGroupDescription;

  @NonNull
  public final EditText etGroupName;

  /**
   * Same object as rootView, assigned from the cast in bind.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final ImageView imvFinish;

  @NonNull
  public final ImageView ivGroupAvatar;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvDescriptionNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameNum;

  /**
   * The parameters follow field order, with btnCommit and both EditTexts before layoutRoot. The
   * only caller is bind.
   */
  private ActivityGroupEditInfoBinding(@NonNull LinearLayout rootView,
      @NonNull VariableStateButton btnCommit, @NonNull EditText etGroupDescription,
      @NonNull EditText etGroupName, @NonNull LinearLayout layoutRoot,
      @NonNull ImageView imvFinish, @NonNull ImageView ivGroupAvatar,
      @NonNull LinearLayout llBack, @NonNull Toolbar toolBar, @NonNull TextView tvDescriptionNum,
      @NonNull TextView tvName, @NonNull TextView tvNameNum) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.etGroupDescription = etGroupDescription;
    this.etGroupName = etGroupName;
    this.layoutRoot = layoutRoot;
    this.imvFinish = imvFinish;
    this.ivGroupAvatar = ivGroupAvatar;
    this.llBack = llBack;
    this.toolBar = toolBar;
    this.tvDescriptionNum = tvDescriptionNum;
    this.tvName = tvName;
    this.tvNameNum = tvNameNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupEditInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params during inflation. Adding to it happens only when
    // attachToParent is true, and a null parent in that case throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_group_edit_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupEditInfoBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The first lookup runs on the uncast rootView. findViewById also matches the root itself if
      // it carries this id.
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

      // Throws ClassCastException when the root is not a LinearLayout. This cast runs only after
      // the first three lookups succeed.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.imv_finish;
      ImageView imvFinish = rootView.findViewById(id);
      if (imvFinish == null) {
        break missingId;
      }

      // The lookup is assigned to ImageView, so the view with id iv_group_avatar must be an
      // ImageView or a subclass of it.
      id = R.id.iv_group_avatar;
      ImageView ivGroupAvatar = rootView.findViewById(id);
      if (ivGroupAvatar == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = rootView.findViewById(id);
      if (llBack == null) {
        break missingId;
      }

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

      // Built only when all ten lookups returned views and the root cast passed.
      return new ActivityGroupEditInfoBinding((LinearLayout) rootView, btnCommit,
          etGroupDescription, etGroupName, layoutRoot, imvFinish, ivGroupAvatar, llBack, toolBar,
          tvDescriptionNum, tvName, tvNameNum);
    }
    // Converts the first id not found into its full resource name. For example, a missing ll_back
    // yields a message ending in id/ll_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
