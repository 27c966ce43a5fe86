/*
 * Binds the weekly gift list layout to its RecyclerView and SwipeRefreshLayout. Its root is a
 * FrameLayout, unlike the LinearLayout roots of the other layouts here. inflate delegates to bind,
 * which resolves rv_content and then srf_refresh and throws naming whichever is missing first.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class FragmentGiftWeekListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SwipeRefreshLayout srfRefresh;

  private FragmentGiftWeekListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvContent, @NonNull SwipeRefreshLayout srfRefresh) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.srfRefresh = srfRefresh;
  }

  /**
   * The return type narrows ViewBinding's View to FrameLayout, so callers can use FrameLayout
   * methods without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftWeekListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftWeekListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here. The view is attached below when attachToParent is
    // true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_gift_week_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftWeekListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the exception can name it.
    int id;
    missingId: {
      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      // Reached only when rv_content exists, so if both ids are missing the message names
      // rv_content, not srf_refresh.
      id = R.id.srf_refresh;
      SwipeRefreshLayout srfRefresh = rootView.findViewById(id);
      if (srfRefresh == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after both lookups succeed, so a root of any other
      // type fails here with ClassCastException.
      return new FragmentGiftWeekListBinding((FrameLayout) rootView, rvContent, srfRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
