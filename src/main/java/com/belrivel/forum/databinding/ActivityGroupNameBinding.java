/*
 * Gives typed access to the activity_group_name layout's views: btn_sure, et_group_name,
 * tv_name_num, tv_toolbar_title and a toolbar. The inflate overloads build the views and forward
 * the root to bind. bind fetches each child by id, and a missing child sends control past the
 * return to the code that raises an exception with that id's name. The root LinearLayout is kept
 * both privately and as the public container field.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class ActivityGroupNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final EditText etGroupName;

  /**
   * Not a child view: bind assigns the root itself here, so this matches getRoot().
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvNameNum;

  @NonNull
  public final TextView tvToolbarTitle;

  private ActivityGroupNameBinding(@NonNull LinearLayout rootView, @NonNull Button btnSure,
      @NonNull EditText etGroupName, @NonNull LinearLayout container, @NonNull Toolbar toolBar,
      @NonNull TextView tvNameNum, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.etGroupName = etGroupName;
    this.container = container;
    this.toolBar = toolBar;
    this.tvNameNum = tvNameNum;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree without a parent; the root is neither attached nor given parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; addView below does the attaching. A
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_group_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupNameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.btn_sure;
      Button btnSure = (Button) rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      // The EditText lookup comes second, so if both et_group_name and tv_name_num are missing,
      // et_group_name is the id reported.
      id = R.id.et_group_name;
      EditText etGroupName = (EditText) rootView.findViewById(id);
      if (etGroupName == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other root fails this cast with
      // ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tool_bar;
      Toolbar toolBar = (Toolbar) rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_name_num;
      TextView tvNameNum = (TextView) rootView.findViewById(id);
      if (tvNameNum == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      // Besides being present, the view must actually be a TextView, or the cast throws before the
      // null check runs.
      TextView tvToolbarTitle = (TextView) rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // Reached only once all five lookups succeed, so no field of the binding is null.
      return new ActivityGroupNameBinding((LinearLayout) rootView, btnSure, etGroupName, container,
          toolBar, tvNameNum, tvToolbarTitle);
    }
    // The message uses the resource name of the id from the failed lookup, not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
