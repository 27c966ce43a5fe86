/*
 * Wraps the setting footer layout, a LinearLayout with no child views exposed as fields. With
 * nothing to look up, bind only checks for null and casts. inflate creates
 * item_setting_emchat_footer and routes it through bind in the same way as the other bindings.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class ItemSettingEmchatFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemSettingEmchatFooterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingEmchatFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingEmchatFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_setting_emchat_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingEmchatFooterBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is the only place a null root is caught before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException.
    return new ItemSettingEmchatFooterBinding((LinearLayout) rootView);
  }
}
