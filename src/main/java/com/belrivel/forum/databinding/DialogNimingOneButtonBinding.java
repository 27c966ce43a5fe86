/*
 * Binds the dialog_niming_one_button layout, whose root is an RLinearLayout, to fields for its ok
 * and tv_content text views. inflate creates the views and calls bind; bind finds both by id and
 * throws a NullPointerException naming the first one it cannot find.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.qianfanyun.qfui.rlayout.RLinearLayout;

public final class DialogNimingOneButtonBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView tvContent;

  private DialogNimingOneButtonBinding(@NonNull RLinearLayout rootView, @NonNull TextView ok,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ok = ok;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNimingOneButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNimingOneButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by inflate itself, so root is always the layout root; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_niming_one_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNimingOneButtonBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // ok is checked before tv_content, so if both are missing the message names ok.
    missingId: {
      id = R.id.ok;
      TextView ok = rootView.findViewById(id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // A root of any type other than RLinearLayout fails this cast.
      return new DialogNimingOneButtonBinding((RLinearLayout) rootView, ok, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
