/*
 * Binds popupwindow_redpacket_tip, a RelativeLayout root with an ImageView, a RelativeLayout found
 * by the id root, and an RTextView for the tip. bind looks up icon, root and tv_tip in that order
 * and throws naming the first missing one. Otherwise it returns a holder of all four views.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.qianfanyun.qfui.rlayout.RTextView;

public final class PopupwindowRedpacketTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconView;

  /**
   * This view is found by findViewById(R.id.root), which checks the view it is called on as well
   * as its descendants. So it may be the layout root itself, if the root carries that id.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RTextView tipText;

  private PopupwindowRedpacketTipBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconView, @NonNull RelativeLayout rootLayout,
      @NonNull RTextView tipText) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.rootLayout = rootLayout;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowRedpacketTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowRedpacketTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the layout root rather than the parent, which bind needs
    // for its lookups and cast.
    View root = inflater.inflate(R.layout.popupwindow_redpacket_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowRedpacketTipBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.root;
      RelativeLayout rootLayout = rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      // The generic result of the lookup is cast to RTextView at assignment. A view of another
      // type with id tv_tip would throw ClassCastException here rather than take the break.
      RTextView tipText = rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout at the top of the layout. It runs only after all
      // three lookups succeed.
      return new PopupwindowRedpacketTipBinding((RelativeLayout) rootView, iconView, rootLayout,
          tipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
