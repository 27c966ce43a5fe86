/*
 * Binds the voice-call layout: inflate builds the tree from activity_voicecall, and bind finds the
 * five child views by id and takes the background straight from the root. The binding is built
 * only when all are found; a missing id stops the search and is thrown as a NullPointerException
 * naming that id's resource.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.qianfanyun.qfui.rlayout.RImageView;

/**
 * Binding for activity_voicecall; backgroundVoiceCallChat and rootView refer to the same
 * RelativeLayout object.
 */
public final class ActivityVoicecallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView answerVoiceCallChat;

  @NonNull
  public final RImageView avatarVoiceCallChat;

  @NonNull
  public final RelativeLayout backgroundVoiceCallChat;

  @NonNull
  public final TextView nicknameVoiceCallChat;

  @NonNull
  public final TextView refuseVoiceCallChat;

  @NonNull
  public final TextView titleVoiceCallChat;

  /**
   * Only bind calls this, so all seven references are non-null.
   */
  private ActivityVoicecallBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView answerVoiceCallChat, @NonNull RImageView avatarVoiceCallChat,
      @NonNull RelativeLayout backgroundVoiceCallChat, @NonNull TextView nicknameVoiceCallChat,
      @NonNull TextView refuseVoiceCallChat, @NonNull TextView titleVoiceCallChat) {
    this.rootView = rootView;
    this.answerVoiceCallChat = answerVoiceCallChat;
    this.avatarVoiceCallChat = avatarVoiceCallChat;
    this.backgroundVoiceCallChat = backgroundVoiceCallChat;
    this.nicknameVoiceCallChat = nicknameVoiceCallChat;
    this.refuseVoiceCallChat = refuseVoiceCallChat;
    this.titleVoiceCallChat = titleVoiceCallChat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoicecallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoicecallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent lends its layout params to the root without taking it in. If attachToParent is true
    // and parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.activity_voicecall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoicecallBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field-name order and stop at the first miss; id tracks the id just tried, for
    // the error message.
    missingId: {
      id = R.id.answer_voice_call_chat;
      TextView answerVoiceCallChat = rootView.findViewById(id);
      if (answerVoiceCallChat == null) {
        break missingId;
      }

      id = R.id.avatar_voice_call_chat;
      // findViewById casts to the target type, so a view with this id that is not an RImageView
      // throws ClassCastException here, not a missing-view error.
      RImageView avatarVoiceCallChat = rootView.findViewById(id);
      if (avatarVoiceCallChat == null) {
        break missingId;
      }

      // No lookup or null check here, so this step can never break the block; the cast needs the
      // root to be a RelativeLayout.
      RelativeLayout backgroundVoiceCallChat = (RelativeLayout) rootView;

      id = R.id.nickname_voice_call_chat;
      TextView nicknameVoiceCallChat = rootView.findViewById(id);
      if (nicknameVoiceCallChat == null) {
        break missingId;
      }

      id = R.id.refuse_voice_call_chat;
      TextView refuseVoiceCallChat = rootView.findViewById(id);
      if (refuseVoiceCallChat == null) {
        break missingId;
      }

      id = R.id.title_voice_call_chat;
      TextView titleVoiceCallChat = rootView.findViewById(id);
      if (titleVoiceCallChat == null) {
        break missingId;
      }

      return new ActivityVoicecallBinding((RelativeLayout) rootView, answerVoiceCallChat,
          avatarVoiceCallChat, backgroundVoiceCallChat, nicknameVoiceCallChat,
          refuseVoiceCallChat, titleVoiceCallChat);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, when
    // only the title is absent, the name ends in id/title_voice_call_chat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
