/*
 * Binds a row_received_chat_share layout: a LinearLayout root with a user head image, a
 * row_rec_pic container, a share image and four text views for timestamp, sender name, share title
 * and share content. Both inflate overloads inflate the layout and call bind. bind resolves the
 * seven children in a fixed order and throws, naming the first one absent, so a returned binding
 * has every field set.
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

public final class RowReceivedChatShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUserhead;

  /**
   * The row_rec_pic container is looked up as a child, separate from the root rootView.
   */
  @NonNull
  public final LinearLayout rowRecPic;

  @NonNull
  public final ImageView smvImage;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView tvReceiveName;

  @NonNull
  public final TextView tvShareContent;

  @NonNull
  public final TextView tvShareTitle;

  private RowReceivedChatShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivUserhead,
      @NonNull LinearLayout rowRecPic, @NonNull ImageView smvImage, @NonNull TextView timestamp,
      @NonNull TextView tvReceiveName, @NonNull TextView tvShareContent,
      @NonNull TextView tvShareTitle) {
    this.rootView = rootView;
    this.ivUserhead = ivUserhead;
    this.rowRecPic = rowRecPic;
    this.smvImage = smvImage;
    this.timestamp = timestamp;
    this.tvReceiveName = tvReceiveName;
    this.tvShareContent = tvShareContent;
    this.tvShareTitle = tvShareTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowReceivedChatShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowReceivedChatShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; addView does the attaching when
    // asked, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.row_received_chat_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowReceivedChatShareBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run iv_userhead, row_rec_pic, smv_image, timestamp, tv_receive_name,
      // tv_share_content, tv_share_title; each cast requires that exact view type in the layout.
      id = R.id.iv_userhead;
      ImageView ivUserhead = (ImageView) rootView.findViewById(id);
      if (ivUserhead == null) {
        break missingId;
      }

      id = R.id.row_rec_pic;
      LinearLayout rowRecPic = (LinearLayout) rootView.findViewById(id);
      if (rowRecPic == null) {
        break missingId;
      }

      id = R.id.smv_image;
      ImageView smvImage = (ImageView) rootView.findViewById(id);
      if (smvImage == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = (TextView) rootView.findViewById(id);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.tv_receive_name;
      TextView tvReceiveName = (TextView) rootView.findViewById(id);
      if (tvReceiveName == null) {
        break missingId;
      }

      // If everything through tv_receive_name is found but tv_share_content is missing, the break
      // leaves id at tv_share_content, and tv_share_title is never checked.
      id = R.id.tv_share_content;
      TextView tvShareContent = (TextView) rootView.findViewById(id);
      if (tvShareContent == null) {
        break missingId;
      }

      id = R.id.tv_share_title;
      TextView tvShareTitle = (TextView) rootView.findViewById(id);
      if (tvShareTitle == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only after all seven lookups pass, so a wrong root
      // type fails with ClassCastException rather than the missing-view message.
      return new RowReceivedChatShareBinding((LinearLayout) rootView, ivUserhead, rowRecPic,
          smvImage, timestamp, tvReceiveName, tvShareContent, tvShareTitle);
    }
    // getResourceName converts the id held at the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
