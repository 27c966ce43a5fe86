/*
 * Gives typed, non-null access to the views of the row_received_voice layout. These include a
 * voice icon, an unread indicator, a length text, a progress bar and the container that holds
 * them. The two inflate overloads differ only in whether a parent supplies layout params and
 * receives the root. Both hand the root to bind, which resolves every child by id before the
 * private constructor runs, so no field is ever null. Fields are final, and getRoot returns the
 * LinearLayout that bind was given.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class RowReceivedVoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUnreadVoice;

  @NonNull
  public final ImageView ivUserhead;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final RelativeLayout llVoice;

  @NonNull
  public final ProgressBar pbSending;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView tvLength;

  @NonNull
  public final TextView tvReceiveName;

  /**
   * Private; only bind calls it, after each lookup has returned a view.
   */
  private RowReceivedVoiceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivUnreadVoice, @NonNull ImageView ivUserhead,
      @NonNull ImageView ivVoice, @NonNull RelativeLayout llVoice, @NonNull ProgressBar pbSending,
      @NonNull TextView timestamp, @NonNull TextView tvLength, @NonNull TextView tvReceiveName) {
    this.rootView = rootView;
    this.ivUnreadVoice = ivUnreadVoice;
    this.ivUserhead = ivUserhead;
    this.ivVoice = ivVoice;
    this.llVoice = llVoice;
    this.pbSending = pbSending;
    this.timestamp = timestamp;
    this.tvLength = tvLength;
    this.tvReceiveName = tvReceiveName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowReceivedVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowReceivedVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root itself, which is what bind
    // needs. Attaching, when asked for, follows as a separate step.
    View root = inflater.inflate(R.layout.row_received_voice, parent, false);
    // Needs a non-null parent when attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowReceivedVoiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // findViewById searches the root and all its descendants and returns the first view with the
    // id. The first null result breaks out with id still naming that view. If iv_voice were
    // absent, the exception would name iv_voice, because ll_voice and later ids are never looked
    // up.
    missingId: {
      id = R.id.iv_unread_voice;
      ImageView ivUnreadVoice = rootView.findViewById(id);
      if (ivUnreadVoice == null) {
        break missingId;
      }

      id = R.id.iv_userhead;
      ImageView ivUserhead = rootView.findViewById(id);
      if (ivUserhead == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = rootView.findViewById(id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.ll_voice;
      RelativeLayout llVoice = rootView.findViewById(id);
      if (llVoice == null) {
        break missingId;
      }

      id = R.id.pb_sending;
      ProgressBar pbSending = rootView.findViewById(id);
      if (pbSending == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = rootView.findViewById(id);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.tv_length;
      TextView tvLength = rootView.findViewById(id);
      if (tvLength == null) {
        break missingId;
      }

      id = R.id.tv_receive_name;
      TextView tvReceiveName = rootView.findViewById(id);
      if (tvReceiveName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new RowReceivedVoiceBinding((LinearLayout) rootView, ivUnreadVoice, ivUserhead,
          ivVoice, llVoice, pbSending, timestamp, tvLength, tvReceiveName);
    }
    // Only a break reaches here, so the name always belongs to a missing view and ends up in the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
