/*
 * Holds typed references to the views of the activity_group_announcement_edit layout, a
 * LinearLayout root with five looked-up children including an EditText. The inflate overloads
 * funnel into bind. bind checks the ids in a fixed order and passes the found views to the private
 * constructor. Every reference is final and is fixed when bind succeeds.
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

public final class ActivityGroupAnnouncementEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final TextView btnCommit;

  /**
   * Typed as EditText, so the view with id et_notice must be an EditText or a subclass of it.
   */
  @NonNull
  public final EditText etNotice;

  @NonNull
  public final ImageView imvFinish;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvName;

  private ActivityGroupAnnouncementEditBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutRoot, @NonNull TextView btnCommit, @NonNull EditText etNotice,
      @NonNull ImageView imvFinish, @NonNull Toolbar toolBar, @NonNull TextView tvName) {
    // Stores the same root object that is also stored in layoutRoot.
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.btnCommit = btnCommit;
    this.etNotice = etNotice;
    this.imvFinish = imvFinish;
    this.toolBar = toolBar;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupAnnouncementEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupAnnouncementEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent, if given, for layout params. Attaching is a separate step, and a true
    // attachToParent with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_group_announcement_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupAnnouncementEditBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The root must be a LinearLayout. Otherwise this cast throws ClassCastException before
      // btn_commit is looked up.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.btn_commit;
      TextView btnCommit = rootView.findViewById(id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.et_notice;
      EditText etNotice = rootView.findViewById(id);
      if (etNotice == null) {
        break missingId;
      }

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

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Built only after all five lookups have returned views.
      return new ActivityGroupAnnouncementEditBinding((LinearLayout) rootView, layoutRoot,
          btnCommit, etNotice, imvFinish, toolBar, tvName);
    }
    // id is the first id whose lookup returned null. For example, if et_notice is absent,
    // et_notice is named and the later lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
