/*
 * Inflates or binds the post_style_temple layout under a LinearLayout root and holds its
 * iv_webview image and tv_title text as typed fields. Inflation always runs through bind, which
 * checks both views in order and stops at the first one that is absent, reporting that view's
 * resource name in a NullPointerException.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class PostStyleTempleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivWebview;

  @NonNull
  public final TextView tvTitle;

  private PostStyleTempleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivWebview,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivWebview = ivWebview;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostStyleTempleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostStyleTempleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView so layout params still come from parent; a null parent
    // with attachToParent true would fail at addView.
    View root = inflater.inflate(R.layout.post_style_temple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostStyleTempleBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
missingId: {
      id = R.id.iv_webview;
      ImageView ivWebview = rootView.findViewById(id);
      if (ivWebview == null) {
        break missingId;
      }

      // If iv_webview is found but tv_title is not, id already holds R.id.tv_title when the break
      // happens. The exception therefore names tv_title, not the first lookup.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type throws ClassCastException here.
      return new PostStyleTempleBinding((LinearLayout) rootView, ivWebview, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
