/*
 * Binds the views of the activity_tag_detail layout to final, typed fields. inflate builds the
 * tree and passes its root to bind. bind looks up six required views by id, stops with a
 * NullPointerException naming the first one missing, and casts the root to ConstraintLayout while
 * calling the private constructor. The binding holds no other state, and getRoot returns that
 * ConstraintLayout.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class ActivityTagDetailBinding implements ViewBinding {
  /**
   * Unlike the LinearLayout-rooted bindings in this package, this class has no public rootLayout
   * field, so getRoot is the only way to reach the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backTagDetail;

  @NonNull
  public final RelativeLayout rlTagDetail;

  @NonNull
  public final RecyclerView rvTagDetail;

  @NonNull
  public final ImageView shareTagDetail;

  @NonNull
  public final SwipeRefreshLayout swTagDetail;

  @NonNull
  public final TextView titleTagDetail;

  /**
   * Private: bind is its only caller and passes views already checked against null.
   */
  private ActivityTagDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backTagDetail, @NonNull RelativeLayout rlTagDetail,
      @NonNull RecyclerView rvTagDetail, @NonNull ImageView shareTagDetail,
      @NonNull SwipeRefreshLayout swTagDetail, @NonNull TextView titleTagDetail) {
    this.rootView = rootView;
    this.backTagDetail = backTagDetail;
    this.rlTagDetail = rlTagDetail;
    this.rvTagDetail = rvTagDetail;
    this.shareTagDetail = shareTagDetail;
    this.swTagDetail = swTagDetail;
    this.titleTagDetail = titleTagDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTagDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTagDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false means the returned View is the layout root even when a
    // parent is given. Attachment, if requested, happens on the next line, where a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_tag_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ConstraintLayout cast runs last, inside the return, so a root of another class passes all
   * six lookups first and then fails with ClassCastException.
   */
  @NonNull
  public static ActivityTagDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.back_tag_detail;
      ImageView backTagDetail = (ImageView) rootView.findViewById(id);
      if (backTagDetail == null) {
        break missingId;
      }

      id = R.id.rl_tag_detail;
      RelativeLayout rlTagDetail = (RelativeLayout) rootView.findViewById(id);
      if (rlTagDetail == null) {
        break missingId;
      }

      id = R.id.rv_tag_detail;
      RecyclerView rvTagDetail = (RecyclerView) rootView.findViewById(id);
      if (rvTagDetail == null) {
        break missingId;
      }

      id = R.id.share_tag_detail;
      ImageView shareTagDetail = (ImageView) rootView.findViewById(id);
      if (shareTagDetail == null) {
        break missingId;
      }

      id = R.id.sw_tag_detail;
      SwipeRefreshLayout swTagDetail = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swTagDetail == null) {
        break missingId;
      }

      id = R.id.title_tag_detail;
      TextView titleTagDetail = (TextView) rootView.findViewById(id);
      if (titleTagDetail == null) {
        break missingId;
      }

      return new ActivityTagDetailBinding((ConstraintLayout) rootView, backTagDetail, rlTagDetail,
          rvTagDetail, shareTagDetail, swTagDetail, titleTagDetail);
    }
    // id still holds the failed lookup's identifier. For example, a tree with back_tag_detail and
    // rl_tag_detail but no rv_tag_detail gives a message ending in ":id/rv_tag_detail".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
