/*
 * Gives typed access to the views of the activity_group_member_delete layout, including the app's
 * IndexableListView. The inflate methods build the tree and pass its root to bind. bind looks up
 * imv_finish, listview, tool_bar, tv_add and tv_name in that order and leaves the labeled block at
 * the first miss. A full set yields an immutable binding; any gap ends in an exception naming the
 * missing id.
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
import com.belrivel.forum.wedgit.IndexableListView;

public final class ActivityGroupMemberDeleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same view as the private root, exposed under a public name.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView imvFinish;

  @NonNull
  public final IndexableListView listview;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvName;

  private ActivityGroupMemberDeleteBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull ImageView imvFinish,
      @NonNull IndexableListView listview, @NonNull Toolbar toolBar, @NonNull TextView tvAdd,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.container = container;
    this.imvFinish = imvFinish;
    this.listview = listview;
    this.toolBar = toolBar;
    this.tvAdd = tvAdd;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupMemberDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent-derived layout params and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupMemberDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView so both inflate paths go through bind the same way. A null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_group_member_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupMemberDeleteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // The root doubles as container, so the root must be a LinearLayout or this cast throws.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.imv_finish;
      ImageView imvFinish = (ImageView) rootView.findViewById(id);
      if (imvFinish == null) {
        break missingId;
      }

      id = R.id.listview;
      // Besides existing, the view found under this id must be an IndexableListView or a subclass,
      // or the cast throws ClassCastException.
      IndexableListView listview = (IndexableListView) rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = (Toolbar) rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      // If several ids are absent, only the first in this sequence is reported. For example, with
      // tool_bar and tv_add both missing, the message names tool_bar.
      id = R.id.tv_add;
      TextView tvAdd = (TextView) rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded, so every field of the result is non-null.
      return new ActivityGroupMemberDeleteBinding((LinearLayout) rootView, container, imvFinish,
          listview, toolBar, tvAdd, tvName);
    }
    // id was last set by the lookup that returned null. Its resource name goes into the message so
    // the absent view can be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
