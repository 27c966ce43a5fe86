/*
 * Binds the views of the activity_chat_bottom layout into final fields. It covers the send, mode
 * and more buttons, the text input and the emoticon images. inflate turns the layout resource into
 * a view tree and passes its root to bind. bind checks each required id in turn, throwing with the
 * first missing one. Otherwise it passes all views to the private constructor. The root must be a
 * LinearLayout and is stored both as rootView and as linearLayout.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.qianfanyun.base.wedgit.PasteEditText;

public final class ActivityChatBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnMore;

  @NonNull
  public final LinearLayout btnPressToSpeak;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final Button btnSetModeKeyboard;

  @NonNull
  public final Button btnSetModeVoice;

  @NonNull
  public final RelativeLayout edittextLayout;

  @NonNull
  public final PasteEditText etSendmessage;

  @NonNull
  public final ImageView imvBottomMenu;

  @NonNull
  public final ImageView ivEmoticonsChecked;

  @NonNull
  public final ImageView ivEmoticonsNormal;

  /**
   * Same object as rootView and getRoot's result, filled by casting the root rather than by an id
   * lookup.
   */
  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Kept as a plain View, so any view class under this id is accepted and this lookup cannot fail
   * with a cast error.
   */
  @NonNull
  public final View menuDivider;

  @NonNull
  public final TextView tvVoicePress;

  /**
   * Only bind calls this, after confirming each argument is non-null. Several Button and ImageView
   * parameters sit side by side, so their order must match the call in bind exactly.
   */
  private ActivityChatBottomBinding(@NonNull LinearLayout rootView, @NonNull Button btnMore,
      @NonNull LinearLayout btnPressToSpeak, @NonNull Button btnSend,
      @NonNull Button btnSetModeKeyboard, @NonNull Button btnSetModeVoice,
      @NonNull RelativeLayout edittextLayout, @NonNull PasteEditText etSendmessage,
      @NonNull ImageView imvBottomMenu, @NonNull ImageView ivEmoticonsChecked,
      @NonNull ImageView ivEmoticonsNormal, @NonNull LinearLayout linearLayout,
      @NonNull View menuDivider, @NonNull TextView tvVoicePress) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.btnPressToSpeak = btnPressToSpeak;
    this.btnSend = btnSend;
    this.btnSetModeKeyboard = btnSetModeKeyboard;
    this.btnSetModeVoice = btnSetModeVoice;
    this.edittextLayout = edittextLayout;
    this.etSendmessage = etSendmessage;
    this.imvBottomMenu = imvBottomMenu;
    this.ivEmoticonsChecked = ivEmoticonsChecked;
    this.ivEmoticonsNormal = ivEmoticonsNormal;
    this.linearLayout = linearLayout;
    this.menuDivider = menuDivider;
    this.tvVoicePress = tvVoicePress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout attributes are not turned into layout params until a caller
    // adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so root is the layout's own root; the optional attach
    // below then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_chat_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBottomBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // Each break comes right after id is set, so the message after the block always names the id
    // that failed first. For example, a tree missing btn_send and tv_voice_press reports btn_send.
    missingId: {
      id = R.id.btn_more;
      Button btnMore = rootView.findViewById(id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btn_press_to_speak;
      LinearLayout btnPressToSpeak = rootView.findViewById(id);
      if (btnPressToSpeak == null) {
        break missingId;
      }

      id = R.id.btn_send;
      Button btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btn_set_mode_keyboard;
      Button btnSetModeKeyboard = rootView.findViewById(id);
      if (btnSetModeKeyboard == null) {
        break missingId;
      }

      id = R.id.btn_set_mode_voice;
      Button btnSetModeVoice = rootView.findViewById(id);
      if (btnSetModeVoice == null) {
        break missingId;
      }

      id = R.id.edittext_layout;
      RelativeLayout edittextLayout = rootView.findViewById(id);
      if (edittextLayout == null) {
        break missingId;
      }

      id = R.id.et_sendmessage;
      // Typed as PasteEditText, so a view of another class under this id throws ClassCastException
      // here instead of reaching the missing-view error.
      PasteEditText etSendmessage = rootView.findViewById(id);
      if (etSendmessage == null) {
        break missingId;
      }

      id = R.id.imv_bottom_menu;
      ImageView imvBottomMenu = rootView.findViewById(id);
      if (imvBottomMenu == null) {
        break missingId;
      }

      id = R.id.iv_emoticons_checked;
      ImageView ivEmoticonsChecked = rootView.findViewById(id);
      if (ivEmoticonsChecked == null) {
        break missingId;
      }

      id = R.id.iv_emoticons_normal;
      ImageView ivEmoticonsNormal = rootView.findViewById(id);
      if (ivEmoticonsNormal == null) {
        break missingId;
      }

      // No lookup or break here; id still holds the emoticon id from the step before, which cannot
      // reach the error path from this point.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.menu_divider;
      View menuDivider = rootView.findViewById(id);
      if (menuDivider == null) {
        break missingId;
      }

      id = R.id.tv_voice_press;
      TextView tvVoicePress = rootView.findViewById(id);
      if (tvVoicePress == null) {
        break missingId;
      }

      return new ActivityChatBottomBinding((LinearLayout) rootView, btnMore, btnPressToSpeak,
          btnSend, btnSetModeKeyboard, btnSetModeVoice, edittextLayout, etSendmessage,
          imvBottomMenu, ivEmoticonsChecked, ivEmoticonsNormal, linearLayout, menuDivider,
          tvVoicePress);
    }
    // The resource name of the missing id, in package:id/entry form, is appended to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
