/*
 * Binds the chat_popwindow_choose layout, a LinearLayout root with two divider views and three
 * text views for copy, delete and recall. The inflate overloads create the view tree and pass it
 * to bind. bind resolves all five children by id in a fixed order, and the returned binding
 * exposes them as final fields while getRoot gives back the inflated LinearLayout.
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

public final class ChatPopwindowChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerRecall;

  @NonNull
  public final TextView copyText;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final TextView recallText;

  private ChatPopwindowChooseBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull View dividerRecall, @NonNull TextView copyText, @NonNull TextView deleteText,
      @NonNull TextView recallText) {
    this.rootView = rootView;
    this.divider = divider;
    this.dividerRecall = dividerRecall;
    this.copyText = copyText;
    this.deleteText = deleteText;
    this.recallText = recallText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPopwindowChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPopwindowChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false, so the tree takes the parent's layout params but is not added to
    // it. The addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_popwindow_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPopwindowChooseBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, reported if that view is missing.
    int id;
    // Each failed lookup breaks out of this labelled block and skips the constructor. Lookups run
    // in field order, so when several views are absent only the first missing one is reported,
    // starting with R.id.divier.
    missingId: {
      id = R.id.divier;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divier_recall;
      View dividerRecall = rootView.findViewById(id);
      if (dividerRecall == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView copyText = rootView.findViewById(id);
      if (copyText == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView deleteText = rootView.findViewById(id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.tv_recall;
      TextView recallText = rootView.findViewById(id);
      if (recallText == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views. The root must itself be a LinearLayout
      // or this cast throws ClassCastException.
      return new ChatPopwindowChooseBinding((LinearLayout) rootView, divider, dividerRecall,
          copyText, deleteText, recallText);
    }
    // getResourceName turns the failed numeric id into its package:type/entry name so the
    // exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
