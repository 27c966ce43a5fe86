/*
 * Wraps the item_cash_detail layout, a RelativeLayout root holding two TextViews with ids tv_num
 * and tv_time, exposed as numText and timeText. Either inflate overload creates the view and
 * delegates to bind. bind resolves both children in that order and fails with a
 * NullPointerException naming the first id it cannot find.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class ItemCashDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView numText;

  @NonNull
  public final TextView timeText;

  private ItemCashDetailBinding(@NonNull RelativeLayout rootView, @NonNull TextView numText,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.numText = numText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCashDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCashDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cash_detail, parent, false);
    // attachToParent true requires a non-null parent. The view is added only after inflation, and
    // the binding is built from the inflated root either way.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCashDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.tv_num;
      TextView numText = rootView.findViewById(id);
      if (numText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the bound view is not a RelativeLayout, even
      // when both children were found.
      return new ItemCashDetailBinding((RelativeLayout) rootView, numText, timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
