/*
 * Builds a typed holder for the layout activity_my_group: a LinearLayout root with a finish image,
 * a RecyclerView inside or beside a SwipeRefreshLayout, a toolbar and a name TextView. The inflate
 * overloads create the tree and hand it to bind, which looks up every required child by ID. The
 * holder is only constructed when all five are found, so its @NonNull fields hold. A missing child
 * stops construction with an exception naming it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class ActivityMyGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView finishImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout rootAlias;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView nameText;

  /**
   * Private; bind calls it only after all five lookups have returned views.
   */
  private ActivityMyGroupBinding(@NonNull LinearLayout rootView, @NonNull ImageView finishImage,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull LinearLayout rootAlias, @NonNull Toolbar toolBar, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.finishImage = finishImage;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rootAlias = rootAlias;
    this.toolBar = toolBar;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflated without attaching; parent supplies layout params, and the addView below adds the
    // root only when attachToRoot is true.
    View root = inflater.inflate(R.layout.activity_my_group, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyGroupBinding bind(@NonNull View rootView) {
    // Every required child must exist; otherwise the first missing ID is reported.
    int id;
    // Checks run imv_finish, recyclerView, swipeRefreshLayout, tool_bar, tv_name; the first null
    // exits the block with id still set, so a missing recyclerView is reported even if tv_name is
    // also absent.
    missingId: {
      id = R.id.imv_finish;
      ImageView finishImage = rootView.findViewById(id);
      if (finishImage == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Same object as rootView; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout rootAlias = (LinearLayout) rootView;

      id = R.id.tool_bar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      return new ActivityMyGroupBinding((LinearLayout) rootView, finishImage, recyclerView,
          refreshLayout, rootAlias, toolBar, nameText);
    }
    // Converts the failed ID into its package:type/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
