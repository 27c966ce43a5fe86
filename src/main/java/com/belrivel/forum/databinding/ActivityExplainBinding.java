/*
 * Turns the activity_explain layout into a typed holder of its views. inflate builds the tree and
 * hands the root to bind. bind looks up seven required children by ID and either passes them to
 * the private constructor or throws, naming the first ID it could not find. Afterwards every field
 * is non-null and fixed, so callers reach views through the binding instead of repeating lookups.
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

public final class ActivityExplainBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a LinearLayout rather than
   * a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout explainPermission;

  @NonNull
  public final RelativeLayout explainSdk;

  @NonNull
  public final RelativeLayout explainXieyi;

  @NonNull
  public final RelativeLayout explainYinsi;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvSetting;

  private ActivityExplainBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout explainPermission, @NonNull RelativeLayout explainSdk,
      @NonNull RelativeLayout explainXieyi, @NonNull RelativeLayout explainYinsi,
      @NonNull RelativeLayout rlFinish, @NonNull Toolbar toolBar, @NonNull TextView tvSetting) {
    this.rootView = rootView;
    this.explainPermission = explainPermission;
    this.explainSdk = explainSdk;
    this.explainXieyi = explainXieyi;
    this.explainYinsi = explainYinsi;
    this.rlFinish = rlFinish;
    this.toolBar = toolBar;
    this.tvSetting = tvSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout's own root instead of
    // parent; a non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_explain, parent, false);
    // Attaching is done by hand, so passing true requires a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExplainBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up. The checks run in field order and break on the first null, so
    // it names only the first absent view.
    int id;
    missingId: {
      id = R.id.explain_permission;
      RelativeLayout explainPermission = rootView.findViewById(id);
      if (explainPermission == null) {
        break missingId;
      }

      id = R.id.explain_sdk;
      RelativeLayout explainSdk = rootView.findViewById(id);
      if (explainSdk == null) {
        break missingId;
      }

      id = R.id.explain_xieyi;
      RelativeLayout explainXieyi = rootView.findViewById(id);
      if (explainXieyi == null) {
        break missingId;
      }

      id = R.id.explain_yinsi;
      RelativeLayout explainYinsi = rootView.findViewById(id);
      if (explainYinsi == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout rlFinish = rootView.findViewById(id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = rootView.findViewById(id);
      if (tvSetting == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; another root type would throw
      // ClassCastException here.
      return new ActivityExplainBinding((LinearLayout) rootView, explainPermission, explainSdk,
          explainXieyi, explainYinsi, rlFinish, toolBar, tvSetting);
    }
    // Example: with explain_xieyi absent, the first two lookups pass, id is left at
    // R.id.explain_xieyi, and getResourceName puts that entry's name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
