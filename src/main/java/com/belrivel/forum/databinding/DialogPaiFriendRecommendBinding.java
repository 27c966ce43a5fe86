/*
 * Binds the dialog_pai_friend_recommend layout: a RelativeLayout root holding a RecyclerView and
 * an rl_cancel view. inflate creates the views and hands the root to bind, which looks up the two
 * children by id and throws a NullPointerException naming the first missing one.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class DialogPaiFriendRecommendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlCancel;

  /**
   * Holds the same object as rootView, exposed as a public field.
   */
  @NonNull
  public final RelativeLayout rlRootLayout;

  private DialogPaiFriendRecommendBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlCancel,
      @NonNull RelativeLayout rlRootLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.rlCancel = rlCancel;
    this.rlRootLayout = rlRootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaiFriendRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaiFriendRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Nothing is attached by inflate here, so root is the layout root and never parent.
    View root = inflater.inflate(R.layout.dialog_pai_friend_recommend, parent, false);
    // With attachToParent true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaiFriendRecommendBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Only recyclerView and rl_cancel are looked up; if both are missing, the message names
    // recyclerView, which is checked first.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_cancel;
      RelativeLayout rlCancel = rootView.findViewById(id);
      if (rlCancel == null) {
        break missingId;
      }

      // The root is not found by id but taken as the given view, so this step can fail only with
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rlRootLayout = (RelativeLayout) rootView;

      return new DialogPaiFriendRecommendBinding((RelativeLayout) rootView, recyclerView, rlCancel,
          rlRootLayout);
    }
    // id is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
