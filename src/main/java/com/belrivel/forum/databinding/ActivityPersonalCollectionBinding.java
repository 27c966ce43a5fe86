/*
 * Wraps the activity_personal_collection layout in typed references to the root LinearLayout and
 * six public view fields. Callers either inflate the layout through one of the two inflate
 * overloads, both of which end in bind, or pass an already inflated tree straight to bind. bind
 * resolves each child by id in a fixed order. It returns a fully populated binding or throws an
 * exception that names the first id it could not find, so a returned instance never holds a null
 * view.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public final class ActivityPersonalCollectionBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the view to hand to
   * setContentView or to a container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout collRl;

  @NonNull
  public final SwipeRefreshLayout collSwiperefreshlayout;

  @NonNull
  public final TextView collTitle;

  @NonNull
  public final SwipeMenuRecyclerView listView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout rlFinish;

  private ActivityPersonalCollectionBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout collRl, @NonNull SwipeRefreshLayout collSwiperefreshlayout,
      @NonNull TextView collTitle, @NonNull SwipeMenuRecyclerView listView,
      @NonNull LinearLayout llContent, @NonNull RelativeLayout rlFinish) {
    this.rootView = rootView;
    this.collRl = collRl;
    this.collSwiperefreshlayout = collSwiperefreshlayout;
    this.collTitle = collTitle;
    this.listView = listView;
    this.llContent = llContent;
    this.rlFinish = rlFinish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When a parent is given, it is used only to build
    // layout params for the root, so the call returns the layout root itself rather than the
    // parent, and bind needs that root.
    View root = inflater.inflate(R.layout.activity_personal_collection, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalCollectionBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id being
    // looked up, so the code after the block reports exactly which view is missing.
    missingId: {
      id = R.id.coll_rl;
      RelativeLayout collRl = (RelativeLayout) rootView.findViewById(id);
      if (collRl == null) {
        break missingId;
      }

      id = R.id.coll_swiperefreshlayout;
      SwipeRefreshLayout collSwiperefreshlayout = (SwipeRefreshLayout) rootView.findViewById(id);
      if (collSwiperefreshlayout == null) {
        break missingId;
      }

      id = R.id.coll_title;
      TextView collTitle = (TextView) rootView.findViewById(id);
      if (collTitle == null) {
        break missingId;
      }

      id = R.id.listView;
      SwipeMenuRecyclerView listView = (SwipeMenuRecyclerView) rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      // llContent is the root itself cast to LinearLayout rather than a lookup, so it can never be
      // missing and refers to the same object as rootView.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.rl_finish;
      RelativeLayout rlFinish = (RelativeLayout) rootView.findViewById(id);
      if (rlFinish == null) {
        break missingId;
      }

      return new ActivityPersonalCollectionBinding((LinearLayout) rootView, collRl,
          collSwiperefreshlayout, collTitle, listView, llContent, rlFinish);
    }
    // getResourceName turns the int id into its package:type/entry name for the message. A view
    // that exists with the wrong class fails earlier at its cast with a ClassCastException, not
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
