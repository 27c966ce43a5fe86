/*
 * Binds the comment message screen from R.layout.activity_message_comment into nine typed child
 * references plus the LinearLayout root. inflate builds the tree and optionally attaches it, then
 * defers to bind. bind looks children up one at a time in a fixed order and returns the binding
 * only if all nine are found. Otherwise it throws with the name of the first missing id.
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

public final class ActivityMessageCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlClean;

  /**
   * Typed as a LinearLayout here, while rl_top and rl_clean are RelativeLayouts. The rl_finish
   * element in this layout must be a LinearLayout or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rlFinish;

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

  /**
   * Typed as a plain View, so any view class under R.id.zhezhao satisfies the lookup.
   */
  @NonNull
  public final View zhezhao;

  private ActivityMessageCommentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlClean, @NonNull LinearLayout rlFinish, @NonNull RelativeLayout rlTop,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull Toolbar toolbar,
      @NonNull TextView tvChooseTime, @NonNull TextView tvTip, @NonNull View zhezhao) {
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
  public static ActivityMessageCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, using parent only for layout params, and then added only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_message_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageCommentBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, id holds its resource id.
    int id;
    // The first null lookup breaks out with id still holding that view's id. For example, if
    // rl_clean and tv_tip are both missing, the break at rl_clean fires first, so only rl_clean is
    // named.
    missingId: {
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
      LinearLayout rlFinish = rootView.findViewById(id);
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

      // Looks up R.id.toolbar, while the at-message binding looks up R.id.tool_bar. These are
      // separate resources.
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

      // Arguments must follow the constructor's parameter order. Swapping rlClean and rlFinish
      // would not compile because their types differ. Swapping tvChooseTime and tvTip would
      // compile and bind the wrong views.
      return new ActivityMessageCommentBinding((LinearLayout) rootView, container, recyclerView,
          rlClean, rlFinish, rlTop, swiperefreshlayout, toolbar, tvChooseTime, tvTip, zhezhao);
    }
    // Reached only after a break. The failing id is turned into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
