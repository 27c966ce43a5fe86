/*
 * Binds layout_rolling_search_box, whose LinearLayout root is also exposed as llRollingSearch.
 * bind finds the AutoTextView and the hint TextView by id and throws with the absent view's
 * resource name if either lookup returns null. inflate only inflates the layout before calling
 * bind.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.qianfanyun.base.wedgit.AutoTextView;

public final class LayoutRollingSearchBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoTextView atRollingSearch;

  /**
   * Same object as the root: bind stores rootView cast to LinearLayout here, not a separately
   * searched child.
   */
  @NonNull
  public final LinearLayout llRollingSearch;

  @NonNull
  public final TextView tvRollingHint;

  private LayoutRollingSearchBoxBinding(@NonNull LinearLayout rootView,
      @NonNull AutoTextView atRollingSearch, @NonNull LinearLayout llRollingSearch,
      @NonNull TextView tvRollingHint) {
    this.rootView = rootView;
    this.atRollingSearch = atRollingSearch;
    this.llRollingSearch = llRollingSearch;
    this.tvRollingHint = tvRollingHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRollingSearchBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRollingSearchBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation so bind receives the layout root; a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_rolling_search_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRollingSearchBoxBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its id can be reported.
    int id;
    // id is assigned before each search, so after a break it still holds the id of the view that
    // was not found.
    missingId: {
      id = R.id.at_rolling_search;
      AutoTextView atRollingSearch = rootView.findViewById(id);
      if (atRollingSearch == null) {
        break missingId;
      }

      // Cast before tv_rolling_hint is checked, so a root of another type fails with
      // ClassCastException even if that hint view is also absent.
      LinearLayout llRollingSearch = (LinearLayout) rootView;

      id = R.id.tv_rolling_hint;
      TextView tvRollingHint = rootView.findViewById(id);
      if (tvRollingHint == null) {
        break missingId;
      }

      return new LayoutRollingSearchBoxBinding((LinearLayout) rootView, atRollingSearch,
          llRollingSearch, tvRollingHint);
    }
    // Reached only through a break; the resource name makes the exception identify the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
