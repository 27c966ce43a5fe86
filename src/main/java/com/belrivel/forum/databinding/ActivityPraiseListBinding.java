/*
 * Binds the activity_praise_list layout, a LinearLayout root with a title TextView, a
 * pull-to-refresh list and an rlFinish container. bind resolves the three children in a fixed
 * order and stops at the first absent one with a NullPointerException carrying its resource name,
 * so a returned binding has all fields set.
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
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.QfPullRefreshRecycleView;

public final class ActivityPraiseListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView paiParticipateTitle;

  @NonNull
  public final QfPullRefreshRecycleView recyclerViewParticipateList;

  @NonNull
  public final RelativeLayout rlFinish;

  private ActivityPraiseListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView paiParticipateTitle,
      @NonNull QfPullRefreshRecycleView recyclerViewParticipateList,
      @NonNull RelativeLayout rlFinish) {
    this.rootView = rootView;
    this.paiParticipateTitle = paiParticipateTitle;
    this.recyclerViewParticipateList = recyclerViewParticipateList;
    this.rlFinish = rlFinish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPraiseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPraiseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout's root as the return value, and a given parent only supplies layout
    // params; attaching is done just below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_praise_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPraiseListBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, which after a break is the missing one.
    int id;
    // Lookups follow field order. For example, if pai_participate_title exists but
    // recyclerView_participate_list does not, id still holds the second id when the block is left,
    // and the message names it.
    missingId: {
      id = R.id.pai_participate_title;
      TextView paiParticipateTitle = rootView.findViewById(id);
      if (paiParticipateTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView_participate_list;
      QfPullRefreshRecycleView recyclerViewParticipateList = rootView.findViewById(id);
      if (recyclerViewParticipateList == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout rlFinish = rootView.findViewById(id);
      if (rlFinish == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout; this runs only after
      // all three views are found.
      return new ActivityPraiseListBinding((LinearLayout) rootView, paiParticipateTitle,
          recyclerViewParticipateList, rlFinish);
    }
    // The int id becomes its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
