/*
 * Wraps the item_city_footer layout, a FrameLayout root with a footer LinearLayout, a ProgressBar
 * and a text view, in a holder of direct references. Both inflate overloads end in bind. bind
 * resolves the three ids in order and either returns a binding with all three non-null or throws,
 * naming the first one missing.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class ItemCityFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final ProgressBar proFooter;

  @NonNull
  public final TextView tvFooterNocity;

  private ItemCityFooterBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llFooter,
      @NonNull ProgressBar proFooter, @NonNull TextView tvFooterNocity) {
    this.rootView = rootView;
    this.llFooter = llFooter;
    this.proFooter = proFooter;
    this.tvFooterNocity = tvFooterNocity;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCityFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the layout detached, with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCityFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.item_city_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCityFooterBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the first missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.ll_footer;
      LinearLayout llFooter = rootView.findViewById(id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.pro_footer;
      ProgressBar proFooter = rootView.findViewById(id);
      if (proFooter == null) {
        break missingId;
      }

      id = R.id.tv_footer_nocity;
      TextView tvFooterNocity = rootView.findViewById(id);
      if (tvFooterNocity == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new ItemCityFooterBinding((FrameLayout) rootView, llFooter, proFooter, tvFooterNocity);
    }
    // For example, if ll_footer is found but pro_footer is not, the message names pro_footer and
    // tv_footer_nocity is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
