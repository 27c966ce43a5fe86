/*
 * Holds the views of the dialog_taobao layout: a content text view plus activity, agree and cancel
 * texts under an RLinearLayout root. inflate builds the views and passes them to bind. bind checks
 * each required child in id order and builds the binding only when all four are present. The
 * binding adds no behaviour of its own.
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

public final class DialogTaobaoBinding implements ViewBinding {
  /**
   * The root's class is RLinearLayout, so getRoot returns that class and no cast is needed to use
   * its members.
   */
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final TextView activityText;

  @NonNull
  public final TextView agreeText;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView contentText;

  private DialogTaobaoBinding(@NonNull RLinearLayout rootView, @NonNull TextView activityText,
      @NonNull TextView agreeText, @NonNull TextView cancelText, @NonNull TextView contentText) {
    this.rootView = rootView;
    this.activityText = activityText;
    this.agreeText = agreeText;
    this.cancelText = cancelText;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaobaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaobaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, attaching is manual. Only a true attachToParent needs the parent
    // to be non-null.
    View root = inflater.inflate(R.layout.dialog_taobao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaobaoBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its id.
    int id;
    missingId: {
      // content_dialog is checked first, even though contentText is the last constructor argument.
      // If it and tv_cancel are both absent, content_dialog is the one named.
      id = R.id.content_dialog;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_activity;
      TextView activityText = rootView.findViewById(id);
      if (activityText == null) {
        break missingId;
      }

      // The field is agreeText, while its id is tv_agreen. A layout that renames that id makes
      // bind fail here.
      id = R.id.tv_agreen;
      TextView agreeText = rootView.findViewById(id);
      if (agreeText == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      // The root must actually be an RLinearLayout. A plain LinearLayout root throws
      // ClassCastException here, after all four lookups succeed.
      return new DialogTaobaoBinding((RLinearLayout) rootView, activityText, agreeText, cancelText,
          contentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
