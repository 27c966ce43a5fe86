/*
 * Holds the inflated item_pay_balance layout with its two text views and the two linear layouts
 * that contain them, so callers can set a good's name and price without repeated lookups. The
 * inflate overloads create the view from the layout and hand it to bind. bind resolves four ids in
 * order and either builds the holder or throws, naming the first id it could not find.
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

public final class ItemPayBalanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView goodName;

  @NonNull
  public final TextView goodPrice;

  @NonNull
  public final LinearLayout llGoodName;

  @NonNull
  public final LinearLayout llGoodPrice;

  private ItemPayBalanceBinding(@NonNull LinearLayout rootView, @NonNull TextView goodName,
      @NonNull TextView goodPrice, @NonNull LinearLayout llGoodName,
      @NonNull LinearLayout llGoodPrice) {
    this.rootView = rootView;
    this.goodName = goodName;
    this.goodPrice = goodPrice;
    this.llGoodName = llGoodName;
    this.llGoodPrice = llGoodPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to create layout params from, so the root's
    // layout_width and layout_height from the layout are not applied at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the inflater returns the layout root rather
    // than the parent, and bind needs that root. A null parent with attachToParent true makes the
    // addView below throw NullPointerException.
    View root = inflater.inflate(R.layout.item_pay_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayBalanceBinding bind(@NonNull View rootView) {
    // Records the id of each lookup so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.goodName;
      TextView goodName = rootView.findViewById(id);
      if (goodName == null) {
        break missingId;
      }

      id = R.id.goodPrice;
      TextView goodPrice = rootView.findViewById(id);
      if (goodPrice == null) {
        break missingId;
      }

      id = R.id.ll_goodName;
      LinearLayout llGoodName = rootView.findViewById(id);
      if (llGoodName == null) {
        break missingId;
      }

      id = R.id.ll_goodPrice;
      LinearLayout llGoodPrice = rootView.findViewById(id);
      if (llGoodPrice == null) {
        break missingId;
      }

      return new ItemPayBalanceBinding((LinearLayout) rootView, goodName, goodPrice, llGoodName,
          llGoodPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
