/*
 * Binds one inflated R.layout.activity_cash_detail tree to typed fields: inflate builds the tree,
 * bind resolves seven ids in order under the root, and the private constructor keeps the
 * references. The root doubles as container, so bind fails in only two ways: an absent id, or a
 * root that is not a LinearLayout.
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

public final class ActivityCashDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SwipeRefreshLayout srfRefresh;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalNum;

  @NonNull
  public final TextView tvUnit;

  private ActivityCashDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull RelativeLayout rlFinish, @NonNull RecyclerView rvContent,
      @NonNull SwipeRefreshLayout srfRefresh, @NonNull TextView tvAll, @NonNull TextView tvTitle,
      @NonNull TextView tvTotalNum, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.container = container;
    this.rlFinish = rlFinish;
    this.rvContent = rvContent;
    this.srfRefresh = srfRefresh;
    this.tvAll = tvAll;
    this.tvTitle = tvTitle;
    this.tvTotalNum = tvTotalNum;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCashDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCashDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root stays the return value for bind, while a non-null
    // parent still supplies its layout parameters.
    View root = inflater.inflate(R.layout.activity_cash_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCashDetailBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // The first step records no id: the cast either succeeds or throws ClassCastException, and
      // id is first assigned by the rl_finish lookup before any break can read it.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.rl_finish;
      RelativeLayout rlFinish = (RelativeLayout) rootView.findViewById(id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = (RecyclerView) rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.srf_refresh;
      // SwipeRefreshLayout and RecyclerView are AndroidX classes, so the layout needs those
      // classes or subclasses under srf_refresh and rv_content for the casts to pass.
      SwipeRefreshLayout srfRefresh = (SwipeRefreshLayout) rootView.findViewById(id);
      if (srfRefresh == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = (TextView) rootView.findViewById(id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_num;
      TextView tvTotalNum = (TextView) rootView.findViewById(id);
      if (tvTotalNum == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = (TextView) rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the root is cast again for the
      // rootView parameter and is also passed as container.
      return new ActivityCashDetailBinding((LinearLayout) rootView, container, rlFinish, rvContent,
          srfRefresh, tvAll, tvTitle, tvTotalNum, tvUnit);
    }
    // id names the first absent view, e.g. R.id.tv_total_num when tv_all and tv_title exist but it
    // does not; getResourceName expands that id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
