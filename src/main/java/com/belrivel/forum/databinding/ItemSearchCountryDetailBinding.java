/*
 * Binds the item_search_country_detail layout, a RelativeLayout root with two TextViews for
 * country code and name and a divider view. The inflate overloads inflate the layout and hand its
 * root to bind. bind checks the ids for code, name and divider in that order, then builds the
 * binding. If one is absent, it throws a NullPointerException naming the first missing id.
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

public final class ItemSearchCountryDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvCountryName;

  /**
   * Plain View type, so any class of view under v_phone_divider satisfies the lookup; only a
   * missing view fails.
   */
  @NonNull
  public final View phoneDivider;

  /**
   * tvCountryCode and tvCountryName share a type, so their argument order in bind must stay code
   * first, then name.
   */
  private ItemSearchCountryDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvCountryCode, @NonNull TextView tvCountryName,
      @NonNull View phoneDivider) {
    this.rootView = rootView;
    this.tvCountryCode = tvCountryCode;
    this.tvCountryName = tvCountryName;
    this.phoneDivider = phoneDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchCountryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, only supplies layout params at inflation time. Attachment happens in the
   * addView call that follows, and needs a non-null parent.
   */
  @NonNull
  public static ItemSearchCountryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_country_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchCountryDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_country_code;
      TextView tvCountryCode = rootView.findViewById(id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tv_country_name;
      TextView tvCountryName = rootView.findViewById(id);
      if (tvCountryName == null) {
        break missingId;
      }

      id = R.id.v_phone_divider;
      View phoneDivider = rootView.findViewById(id);
      if (phoneDivider == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; a root other than RelativeLayout fails this
      // cast with ClassCastException.
      return new ItemSearchCountryDetailBinding((RelativeLayout) rootView, tvCountryCode,
          tvCountryName, phoneDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The concatenated message gives the missing view's package:id/entry name, which locates the
    // id in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
