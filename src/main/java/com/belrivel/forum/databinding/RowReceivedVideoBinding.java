/*
 * Gives typed, non-null access to the views of the row_received_video layout, whose root must be a
 * LinearLayout. The views include a cover image, two text views beside it, a status image and a
 * clickable container. Inflating and binding share one path: both inflate overloads call bind,
 * which resolves each child by id and constructs the binding only when none is missing. The public
 * fields are final and set once, so callers read them directly for as long as the binding lives.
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

public final class RowReceivedVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chattingContentIv;

  @NonNull
  public final TextView chattingLengthIv;

  @NonNull
  public final TextView chattingSizeIv;

  @NonNull
  public final ImageView chattingStatusBtn;

  @NonNull
  public final ImageView ivUserhead;

  @NonNull
  public final LinearLayout llClickArea;

  @NonNull
  public final ImageView sdvCover;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView tvReceiveName;

  /**
   * Private; bind is the sole caller and passes only views it has already checked against null.
   */
  private RowReceivedVideoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView chattingContentIv, @NonNull TextView chattingLengthIv,
      @NonNull TextView chattingSizeIv, @NonNull ImageView chattingStatusBtn,
      @NonNull ImageView ivUserhead, @NonNull LinearLayout llClickArea,
      @NonNull ImageView sdvCover, @NonNull TextView timestamp, @NonNull TextView tvReceiveName) {
    this.rootView = rootView;
    this.chattingContentIv = chattingContentIv;
    this.chattingLengthIv = chattingLengthIv;
    this.chattingSizeIv = chattingSizeIv;
    this.chattingStatusBtn = chattingStatusBtn;
    this.ivUserhead = ivUserhead;
    this.llClickArea = llClickArea;
    this.sdvCover = sdvCover;
    this.timestamp = timestamp;
    this.tvReceiveName = tvReceiveName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowReceivedVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowReceivedVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the inflated root. The parent
    // argument only decides which layout params the root receives.
    View root = inflater.inflate(R.layout.row_received_video, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowReceivedVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order, and the first null one breaks out with id still holding its
    // value. If chatting_length_iv and sdv_cover were both absent, the message would name
    // chatting_length_iv because it is checked first.
    missingId: {
      id = R.id.chatting_content_iv;
      ImageView chattingContentIv = rootView.findViewById(id);
      if (chattingContentIv == null) {
        break missingId;
      }

      id = R.id.chatting_length_iv;
      TextView chattingLengthIv = rootView.findViewById(id);
      if (chattingLengthIv == null) {
        break missingId;
      }

      id = R.id.chatting_size_iv;
      TextView chattingSizeIv = rootView.findViewById(id);
      if (chattingSizeIv == null) {
        break missingId;
      }

      id = R.id.chatting_status_btn;
      ImageView chattingStatusBtn = rootView.findViewById(id);
      if (chattingStatusBtn == null) {
        break missingId;
      }

      id = R.id.iv_userhead;
      ImageView ivUserhead = rootView.findViewById(id);
      if (ivUserhead == null) {
        break missingId;
      }

      id = R.id.ll_click_area;
      LinearLayout llClickArea = rootView.findViewById(id);
      if (llClickArea == null) {
        break missingId;
      }

      id = R.id.sdv_cover;
      ImageView sdvCover = rootView.findViewById(id);
      if (sdvCover == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = rootView.findViewById(id);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.tv_receive_name;
      TextView tvReceiveName = rootView.findViewById(id);
      if (tvReceiveName == null) {
        break missingId;
      }

      // All nine views were found. The root cast throws ClassCastException if the layout's root is
      // not a LinearLayout.
      return new RowReceivedVideoBinding((LinearLayout) rootView, chattingContentIv,
          chattingLengthIv, chattingSizeIv, chattingStatusBtn, ivUserhead, llClickArea, sdvCover,
          timestamp, tvReceiveName);
    }
    // The labelled block is left only by a break, so this line always reports a view that was not
    // found. The resource name of that id goes into the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
