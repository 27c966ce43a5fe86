/*
 * Binds popup_text_style2, a LinearLayout root holding eight ImageView controls: bold, italic, h1
 * to h3, ordered list, unordered list and yinghao. inflate builds the tree and bind resolves the
 * eight icons by id in sequence, throwing on the first missing one. The root itself is exposed
 * twice, through getRoot and through the contentLayout field.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class PopupTextStyle2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView boldIcon;

  /**
   * contentLayout is not looked up by id. bind sets it to the root view, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView h1Icon;

  @NonNull
  public final ImageView h2Icon;

  @NonNull
  public final ImageView h3Icon;

  @NonNull
  public final ImageView italicIcon;

  @NonNull
  public final ImageView orderListIcon;

  @NonNull
  public final ImageView unorderListIcon;

  @NonNull
  public final ImageView yinghaoIcon;

  /**
   * Arguments are positional, and eight of them share the ImageView type. Swapping two would still
   * compile but bind icons to the wrong fields, so the call in bind must keep this exact order.
   */
  private PopupTextStyle2Binding(@NonNull LinearLayout rootView, @NonNull ImageView boldIcon,
      @NonNull LinearLayout contentLayout, @NonNull ImageView h1Icon, @NonNull ImageView h2Icon,
      @NonNull ImageView h3Icon, @NonNull ImageView italicIcon, @NonNull ImageView orderListIcon,
      @NonNull ImageView unorderListIcon, @NonNull ImageView yinghaoIcon) {
    this.rootView = rootView;
    this.boldIcon = boldIcon;
    this.contentLayout = contentLayout;
    this.h1Icon = h1Icon;
    this.h2Icon = h2Icon;
    this.h3Icon = h3Icon;
    this.italicIcon = italicIcon;
    this.orderListIcon = orderListIcon;
    this.unorderListIcon = unorderListIcon;
    this.yinghaoIcon = yinghaoIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTextStyle2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTextStyle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false, inflate returns the layout's own root rather than the parent. bind
    // needs that root both for its lookups and for its casts.
    View root = inflater.inflate(R.layout.popup_text_style2, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTextStyle2Binding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      // The eight lookups run top to bottom and the first null wins. For example, with iv_h2 and
      // iv_italic both absent, the exception reports iv_h2 because it is tried earlier.
      id = R.id.iv_bold;
      ImageView boldIcon = rootView.findViewById(id);
      if (boldIcon == null) {
        break missingId;
      }

      id = R.id.iv_h1;
      ImageView h1Icon = rootView.findViewById(id);
      if (h1Icon == null) {
        break missingId;
      }

      id = R.id.iv_h2;
      ImageView h2Icon = rootView.findViewById(id);
      if (h2Icon == null) {
        break missingId;
      }

      id = R.id.iv_h3;
      ImageView h3Icon = rootView.findViewById(id);
      if (h3Icon == null) {
        break missingId;
      }

      id = R.id.iv_italic;
      ImageView italicIcon = rootView.findViewById(id);
      if (italicIcon == null) {
        break missingId;
      }

      id = R.id.iv_order_list;
      ImageView orderListIcon = rootView.findViewById(id);
      if (orderListIcon == null) {
        break missingId;
      }

      id = R.id.iv_unorder_list;
      ImageView unorderListIcon = rootView.findViewById(id);
      if (unorderListIcon == null) {
        break missingId;
      }

      id = R.id.iv_yinghao;
      ImageView yinghaoIcon = rootView.findViewById(id);
      if (yinghaoIcon == null) {
        break missingId;
      }

      // The root cast happens only after every icon is found. A wrong root type therefore surfaces
      // as a ClassCastException, not as the missing-view NullPointerException.
      LinearLayout contentLayout = (LinearLayout) rootView;

      return new PopupTextStyle2Binding((LinearLayout) rootView, boldIcon, contentLayout, h1Icon,
          h2Icon, h3Icon, italicIcon, orderListIcon, unorderListIcon, yinghaoIcon);
    }
    // Only the first missing id is reported, so any later missing views show up only after this
    // one is fixed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
