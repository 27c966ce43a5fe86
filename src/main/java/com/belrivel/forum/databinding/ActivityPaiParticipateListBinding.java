/*
 * Binds the activity_pai_participate_list layout to typed fields: a title, a list inside a
 * swipe-to-refresh container, and a RelativeLayout container. inflate creates the view tree and
 * hands it to bind, which casts the root to LinearLayout, looks up the four required ids in order,
 * and either constructs the binding or throws naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class ActivityPaiParticipateListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the private root returned by getRoot.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView paiParticipateTitle;

  @NonNull
  public final RecyclerView recyclerViewParticipateList;

  @NonNull
  public final RelativeLayout rlFinish;

  /**
   * Found independently of recyclerViewParticipateList; bind checks only that each id exists under
   * the root, not how the two views are nested.
   */
  @NonNull
  public final SwipeRefreshLayout swiperefreshlayoutParticipateList;

  private ActivityPaiParticipateListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull TextView paiParticipateTitle,
      @NonNull RecyclerView recyclerViewParticipateList, @NonNull RelativeLayout rlFinish,
      @NonNull SwipeRefreshLayout swiperefreshlayoutParticipateList) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.paiParticipateTitle = paiParticipateTitle;
    this.recyclerViewParticipateList = recyclerViewParticipateList;
    this.rlFinish = rlFinish;
    this.swiperefreshlayoutParticipateList = swiperefreshlayoutParticipateList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaiParticipateListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaiParticipateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root reaches bind; attaching afterwards requires a
    // non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_pai_participate_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaiParticipateListBinding bind(@NonNull View rootView) {
    // The first view that cannot be found leaves the block with its id set.
    int id;
    missingId: {
      // Cast first, so a root that is not a LinearLayout throws ClassCastException before any
      // lookup.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.pai_participate_title;
      TextView paiParticipateTitle = rootView.findViewById(id);
      if (paiParticipateTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView_participate_list;
      RecyclerView recyclerViewParticipateList = rootView.findViewById(id);
      if (recyclerViewParticipateList == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout rlFinish = rootView.findViewById(id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.swiperefreshlayout_participate_list;
      SwipeRefreshLayout swiperefreshlayoutParticipateList = rootView.findViewById(id);
      if (swiperefreshlayoutParticipateList == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view, so every field of the result is non-null.
      return new ActivityPaiParticipateListBinding((LinearLayout) rootView, rootLayout,
          paiParticipateTitle, recyclerViewParticipateList, rlFinish,
          swiperefreshlayoutParticipateList);
    }
    // Turns the failed id into its resource name; for example, a missing rl_finish gives a message
    // ending in id/rl_finish, and swiperefreshlayout_participate_list is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
