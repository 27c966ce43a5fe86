/*
 * Binds the like message screen from R.layout.activity_message_like. It has the same nine child
 * views as the comment binding, except that rl_finish is a RelativeLayout here. inflate builds the
 * tree and defers to bind. bind checks each id in order and either returns the finished binding or
 * throws a NullPointerException naming the first missing view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class ActivityMessageLikeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlClean;

  /**
   * Typed as a RelativeLayout, unlike the same-named field of the comment binding, which is a
   * LinearLayout. The rl_finish element of activity_message_like must match this type.
   */
  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvChooseTime;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final View zhezhao;

  private ActivityMessageLikeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlClean, @NonNull RelativeLayout rlFinish,
      @NonNull RelativeLayout rlTop, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull Toolbar toolbar, @NonNull TextView tvChooseTime, @NonNull TextView tvTip,
      @NonNull View zhezhao) {
    this.rootView = rootView;
    this.container = container;
    this.recyclerView = recyclerView;
    this.rlClean = rlClean;
    this.rlFinish = rlFinish;
    this.rlTop = rlTop;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.tvChooseTime = tvChooseTime;
    this.tvTip = tvTip;
    this.zhezhao = zhezhao;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the root still gets layout params from parent. Adding it happens below
    // only for a true flag, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_message_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageLikeBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, id holds its resource id.
    int id;
    // Leaving this block through a break skips the return. id then holds the id of the first view
    // whose lookup returned null.
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any child is checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_clean;
      RelativeLayout rlClean = rootView.findViewById(id);
      if (rlClean == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout rlFinish = rootView.findViewById(id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.swiperefreshlayout;
      SwipeRefreshLayout swiperefreshlayout = rootView.findViewById(id);
      if (swiperefreshlayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_choose_time;
      TextView tvChooseTime = rootView.findViewById(id);
      if (tvChooseTime == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.zhezhao;
      View zhezhao = rootView.findViewById(id);
      if (zhezhao == null) {
        break missingId;
      }

      // Here rlClean, rlFinish and rlTop share the RelativeLayout type, and tvChooseTime and tvTip
      // share TextView. Swapping arguments within either group still compiles and silently binds
      // the wrong view.
      return new ActivityMessageLikeBinding((LinearLayout) rootView, container, recyclerView,
          rlClean, rlFinish, rlTop, swiperefreshlayout, toolbar, tvChooseTime, tvTip, zhezhao);
    }
    // Only a break reaches this point, so id names the missing child when it is turned into a
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
