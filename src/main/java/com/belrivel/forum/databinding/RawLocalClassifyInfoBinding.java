/*
 * Inflates or binds the raw_local_classify_info layout, a LinearLayout holding a send button, an
 * image and two TextViews. bind resolves btn_send, imageView, timestamp and tv_content in that
 * order and throws on the first one that is missing, naming its resource. All four must be present
 * for a binding to be returned.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class RawLocalClassifyInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView timestampView;

  @NonNull
  public final TextView contentView;

  /**
   * timestampView and contentView share the type TextView, and bind passes them in that order.
   * Swapping the two arguments would compile without error and bind each field to the other view.
   */
  private RawLocalClassifyInfoBinding(@NonNull LinearLayout rootView,
      @NonNull Button sendButton, @NonNull ImageView imageView,
      @NonNull TextView timestampView, @NonNull TextView contentView) {
    this.rootView = rootView;
    this.sendButton = sendButton;
    this.imageView = imageView;
    this.timestampView = timestampView;
    this.contentView = contentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawLocalClassifyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawLocalClassifyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView runs only when attachment is requested, so parent may be null only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.raw_local_classify_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawLocalClassifyInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
missingId: {
      id = R.id.btn_send;
      // A view under btn_send that is not a Button, or a subclass of it, throws ClassCastException
      // here before the null check.
      Button sendButton = rootView.findViewById(id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestampView = rootView.findViewById(id);
      if (timestampView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new RawLocalClassifyInfoBinding((LinearLayout) rootView, sendButton,
          imageView, timestampView, contentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
