/*
 * Binds an award tip popup whose RelativeLayout root contains one TextView, exposing the root and
 * the text as typed fields. Both inflate overloads read the layout and pass the root to bind. bind
 * finds the text by id and builds the binding, or throws naming the id when the text is absent.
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

/**
 * Binds the views of popup_forum_award_tip.xml.
 */
public final class PopupForumAwardTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * Same object as the root: bind fills it by casting the root view rather than by an id lookup.
   */
  @NonNull
  public final RelativeLayout tipLayout;

  @NonNull
  public final TextView tipText;

  private PopupForumAwardTipBinding(@NonNull RelativeLayout rootLayout,
      @NonNull RelativeLayout tipLayout, @NonNull TextView tipText) {
    this.rootLayout = rootLayout;
    this.tipLayout = tipLayout;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PopupForumAwardTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupForumAwardTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for LayoutParams only; the caller's flag decides whether the view is
    // added.
    View root = inflater.inflate(R.layout.popup_forum_award_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupForumAwardTipBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before tv_tip is checked.
      RelativeLayout tipLayout = (RelativeLayout) rootView;

      id = R.id.tv_tip;
      TextView tipText = rootView.findViewById(R.id.tv_tip);
      if (tipText == null) {
        break missingId;
      }

      // The root is cast again for rootLayout, so rootLayout and tipLayout are the same object.
      return new PopupForumAwardTipBinding((RelativeLayout) rootView, tipLayout, tipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
