/*
 * Gives typed access to the dialog_share_word layout: a close image, a rounded content image,
 * content and source texts, a jump button and a top layout. inflate builds the tree and passes it
 * to bind. bind finds the six children in id order, not in field order, and builds the binding
 * only if every one exists.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.qianfanyun.qfui.rlayout.RImageView;

public final class DialogShareWordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final RImageView contentImage;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView fromText;

  @NonNull
  public final Button jumpButton;

  @NonNull
  public final RelativeLayout topLayout;

  private DialogShareWordBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeImage, @NonNull RImageView contentImage,
      @NonNull TextView contentText, @NonNull TextView fromText, @NonNull Button jumpButton,
      @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.contentImage = contentImage;
    this.contentText = contentText;
    this.fromText = fromText;
    this.jumpButton = jumpButton;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows the parent for layout params. Attaching is done separately and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_share_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareWordBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its id.
    int id;
    missingId: {
      // The check order starts with btn_jump and ends with tv_from. If imv_close and tv_content
      // are both missing, imv_close is the one reported.
      id = R.id.btn_jump;
      Button jumpButton = rootView.findViewById(id);
      if (jumpButton == null) {
        break missingId;
      }

      id = R.id.imv_close;
      ImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.rel_top;
      RelativeLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.riv_content;
      // riv_content must be an RImageView. A view of another class with that id raises
      // ClassCastException on this assignment, not the missing-view message.
      RImageView contentImage = rootView.findViewById(id);
      if (contentImage == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView fromText = rootView.findViewById(id);
      if (fromText == null) {
        break missingId;
      }

      // Locals are reordered here into constructor order. jumpButton, found first, is passed
      // fifth.
      return new DialogShareWordBinding((RelativeLayout) rootView, closeImage, contentImage,
          contentText, fromText, jumpButton, topLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
