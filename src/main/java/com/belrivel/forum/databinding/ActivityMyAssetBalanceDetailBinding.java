/*
 * Builds a typed holder for the layout activity_my_asset_balance_detail, holding its root
 * LinearLayout and four required children: a list, a finish container, a toolbar and a title. Both
 * inflate overloads end in bind, and callers may also pass an already inflated tree to bind
 * directly. bind looks up each child by ID and builds the holder only when all are present, so a
 * constructed instance never holds a null view.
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
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class ActivityMyAssetBalanceDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView balanceDetailList;

  @NonNull
  public final RelativeLayout finishLayout;

  @NonNull
  public final LinearLayout rootAlias;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so instances come only from bind, which has already null-checked each argument.
   */
  private ActivityMyAssetBalanceDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView balanceDetailList, @NonNull RelativeLayout finishLayout,
      @NonNull LinearLayout rootAlias, @NonNull Toolbar toolBar, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.balanceDetailList = balanceDetailList;
    this.finishLayout = finishLayout;
    this.rootAlias = rootAlias;
    this.toolBar = toolBar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyAssetBalanceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAssetBalanceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The parent is passed even though attachToRoot is false here, so the inflater can create
    // layout params for the root from it; attaching happens in the next lines and only on request.
    View root = inflater.inflate(R.layout.activity_my_asset_balance_detail, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyAssetBalanceDetailBinding bind(@NonNull View rootView) {
    // Every required child must exist; otherwise the first missing ID is reported.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the ID just tried.
    // For example, a missing tool_bar leaves id at R.id.tool_bar, and the throw below names that
    // view.
    missingId: {
      id = R.id.rl_finish;
      RelativeLayout finishLayout = rootView.findViewById(id);
      if (finishLayout == null) {
        break missingId;
      }

      id = R.id.rv_balance_detail;
      RecyclerView balanceDetailList = rootView.findViewById(id);
      if (balanceDetailList == null) {
        break missingId;
      }

      // Refers to the same object as rootView; the cast throws ClassCastException if the inflated
      // root is not a LinearLayout.
      LinearLayout rootAlias = (LinearLayout) rootView;

      id = R.id.tool_bar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new ActivityMyAssetBalanceDetailBinding((LinearLayout) rootView, balanceDetailList,
          finishLayout, rootAlias, toolBar, titleText);
    }
    // getResourceName gives the full name in package:type/entry form, so the message names the
    // exact missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
