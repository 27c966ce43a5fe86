/*
 * Holds typed references to the views of the activity_group_description layout, a LinearLayout
 * root with six looked-up children. Both inflate overloads build the tree and pass its root to
 * bind. bind finds each child by id and passes them all to the private constructor. Unlike the
 * sibling bindings, bind casts the root only after two lookups. As a result, a missing btn_sure or
 * et_group_description is reported before a root of the wrong type would be.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class ActivityGroupDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as Button, so the view with id btn_sure must be a Button or a subclass of it.
   */
  @NonNull
  public final Button btnSure;

  @NonNull
  public final EditText etGroupDescription;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final ImageView imvFinish;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvDescriptionNum;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * The parameters follow the field order rather than putting layoutRoot first. A call must pass
   * btnSure and etGroupDescription before layoutRoot.
   */
  private ActivityGroupDescriptionBinding(@NonNull LinearLayout rootView, @NonNull Button btnSure,
      @NonNull EditText etGroupDescription, @NonNull LinearLayout layoutRoot,
      @NonNull ImageView imvFinish, @NonNull Toolbar toolBar, @NonNull TextView tvDescriptionNum,
      @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.etGroupDescription = etGroupDescription;
    this.layoutRoot = layoutRoot;
    this.imvFinish = imvFinish;
    this.toolBar = toolBar;
    this.tvDescriptionNum = tvDescriptionNum;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching. The next step attaches only if asked, and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_group_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupDescriptionBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Runs before the root cast. If the root is not a LinearLayout and btn_sure is absent, the
      // result is the NullPointerException, not a ClassCastException.
      id = R.id.btn_sure;
      Button btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.et_group_description;
      EditText etGroupDescription = rootView.findViewById(id);
      if (etGroupDescription == null) {
        break missingId;
      }

      // Reached only after btn_sure and et_group_description were found. A non-LinearLayout root
      // throws ClassCastException here, and the remaining four lookups do not run.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.imv_finish;
      ImageView imvFinish = rootView.findViewById(id);
      if (imvFinish == null) {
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

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded and the root cast passed.
      return new ActivityGroupDescriptionBinding((LinearLayout) rootView, btnSure,
          etGroupDescription, layoutRoot, imvFinish, toolBar, tvDescriptionNum, tvToolbarTitle);
    }
    // id holds the last id assigned before the break. For example, if tv_description_num is
    // missing, that id is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
