/*
 * Holds typed references to the views of the activity_group_announcement layout, a LinearLayout
 * root with six looked-up children including an androidx Toolbar. The inflate overloads build the
 * tree, optionally attach it, and always finish in bind. bind resolves each id in order and builds
 * the binding only if every one is found. Otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class ActivityGroupAnnouncementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutRoot;

  /**
   * Typed as TextView, so the view with id btn_edit must be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final ImageView imvFinish;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvRecord;

  private ActivityGroupAnnouncementBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutRoot, @NonNull TextView btnEdit, @NonNull ImageView imvFinish,
      @NonNull Toolbar toolBar, @NonNull TextView tvName, @NonNull TextView tvNotice,
      @NonNull TextView tvRecord) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.btnEdit = btnEdit;
    this.imvFinish = imvFinish;
    this.toolBar = toolBar;
    this.tvName = tvName;
    this.tvNotice = tvNotice;
    this.tvRecord = tvRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only during inflation here. The view is added to it only when attachToParent
    // is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_group_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupAnnouncementBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Throws ClassCastException if the root is not a LinearLayout. This check comes before any
      // lookup.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.btn_edit;
      TextView btnEdit = rootView.findViewById(id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.imv_finish;
      ImageView imvFinish = rootView.findViewById(id);
      if (imvFinish == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      // The lookup is assigned to an androidx Toolbar. A view with id tool_bar of another class
      // would fail this assignment with ClassCastException rather than take the missing-view path.
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = rootView.findViewById(id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = rootView.findViewById(id);
      if (tvRecord == null) {
        break missingId;
      }

      // Reached only when all six children were found.
      return new ActivityGroupAnnouncementBinding((LinearLayout) rootView, layoutRoot, btnEdit,
          imvFinish, toolBar, tvName, tvNotice, tvRecord);
    }
    // Looks up the name of the first id that was not found, so the exception message names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
