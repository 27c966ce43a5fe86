/*
 * Holds typed references to the views of the dialog_privacy layout, so callers reach its two
 * buttons, its text view and its root without repeated id lookups. Both inflate overloads build
 * the view tree and pass it to bind. bind can also be called directly on a tree inflated
 * elsewhere; it finds each child, checks it is present and builds the binding. The binding keeps
 * only final references, so any state lives in the views themselves.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class DialogPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton cancelPrivacy;

  @NonNull
  public final TextView conPrivacy;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AppCompatButton okPrivacy;

  private DialogPrivacyBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton cancelPrivacy, @NonNull TextView conPrivacy,
      @NonNull LinearLayout contentLayout, @NonNull AppCompatButton okPrivacy) {
    this.rootView = rootView;
    this.cancelPrivacy = cancelPrivacy;
    this.conPrivacy = conPrivacy;
    this.contentLayout = contentLayout;
    this.okPrivacy = okPrivacy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can take layout params from
    // it without adding the view. Adding happens below only on request, and a request with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.cancel_privacy;
      AppCompatButton cancelPrivacy = rootView.findViewById(id);
      if (cancelPrivacy == null) {
        break missingId;
      }

      id = R.id.con_privacy;
      TextView conPrivacy = rootView.findViewById(id);
      if (conPrivacy == null) {
        break missingId;
      }

      // contentLayout is the root itself rather than a found child, so it has no id check. A root
      // that is not a LinearLayout throws ClassCastException here, before ok_privacy is ever
      // looked up.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.ok_privacy;
      AppCompatButton okPrivacy = rootView.findViewById(id);
      if (okPrivacy == null) {
        break missingId;
      }

      return new DialogPrivacyBinding((LinearLayout) rootView, cancelPrivacy, conPrivacy,
          contentLayout, okPrivacy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
