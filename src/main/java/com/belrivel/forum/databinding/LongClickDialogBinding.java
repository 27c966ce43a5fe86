/*
 * Binds long_click_dialog, a LinearLayout root with five required children: one plain View and
 * four TextViews. bind finds them in the order divier, tv_cancel, tv_decode, tv_save, tv_share. If
 * any is missing, the first one not found is named in a NullPointerException. Otherwise all five
 * are passed with the cast root to the private constructor, and inflate reaches bind the same way
 * the other bindings do.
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

public final class LongClickDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is typed only as View, so callers get no TextView methods on it. It is looked up
   * under the id divier.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView decodeText;

  @NonNull
  public final TextView saveText;

  @NonNull
  public final TextView shareText;

  private LongClickDialogBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull TextView cancelText, @NonNull TextView decodeText, @NonNull TextView saveText,
      @NonNull TextView shareText) {
    this.rootView = rootView;
    this.divider = divider;
    this.cancelText = cancelText;
    this.decodeText = decodeText;
    this.saveText = saveText;
    this.shareText = shareText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LongClickDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LongClickDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. addView does so when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.long_click_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LongClickDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Example: if tv_decode is missing, the divier and tv_cancel lookups have passed and id holds
    // R.id.tv_decode at the break. tv_save and tv_share are then never searched.
    missingId: {
      id = R.id.divier;
      View divider = rootView.findViewById(R.id.divier);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelText = rootView.findViewById(R.id.tv_cancel);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_decode;
      TextView decodeText = rootView.findViewById(R.id.tv_decode);
      if (decodeText == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView saveText = rootView.findViewById(R.id.tv_save);
      if (saveText == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView shareText = rootView.findViewById(R.id.tv_share);
      if (shareText == null) {
        break missingId;
      }

      // The LinearLayout cast happens only here, after all five lookups pass. A root of another
      // type throws ClassCastException.
      return new LongClickDialogBinding((LinearLayout) rootView, divider, cancelText, decodeText,
          saveText, shareText);
    }
    // This line is reached only through a break. The recorded id is turned into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
