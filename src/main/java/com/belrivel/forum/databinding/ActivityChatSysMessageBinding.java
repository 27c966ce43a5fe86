/*
 * Holds typed references to the views of the activity_chat_sys_message layout. Both inflate
 * overloads inflate the layout and pass its root to bind. bind looks up ten ids in order and
 * builds the instance only when every one is found. A missing id raises a NullPointerException
 * that names it, and a root that is not a LinearLayout fails the cast partway through the lookups.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class ActivityChatSysMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llChatAt;

  @NonNull
  public final LinearLayout llChatComment;

  @NonNull
  public final LinearLayout llChatFans;

  @NonNull
  public final LinearLayout llChatNotice;

  @NonNull
  public final LinearLayout llChatWallet;

  @NonNull
  public final LinearLayout llChatZan;

  @NonNull
  public final LinearLayout llLoveNotice;

  /**
   * Typed as ImageView, so the view under R.id.rl_finish must be an ImageView; any other type
   * makes the assignment in bind throw a ClassCastException.
   */
  @NonNull
  public final ImageView rlFinish;

  /**
   * The root view itself after a cast, not a separate view found by id; it is the same object that
   * getRoot() returns.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Called only from bind, once every lookup has succeeded, so none of the public fields can be
   * null.
   */
  private ActivityChatSysMessageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llChatAt, @NonNull LinearLayout llChatComment,
      @NonNull LinearLayout llChatFans, @NonNull LinearLayout llChatNotice,
      @NonNull LinearLayout llChatWallet, @NonNull LinearLayout llChatZan,
      @NonNull LinearLayout llLoveNotice, @NonNull ImageView rlFinish,
      @NonNull LinearLayout rootContainer, @NonNull Toolbar toolBar,
      @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.llChatAt = llChatAt;
    this.llChatComment = llChatComment;
    this.llChatFans = llChatFans;
    this.llChatNotice = llChatNotice;
    this.llChatWallet = llChatWallet;
    this.llChatZan = llChatZan;
    this.llLoveNotice = llLoveNotice;
    this.rlFinish = rlFinish;
    this.rootContainer = rootContainer;
    this.toolBar = toolBar;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatSysMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching, so the caller places getRoot() wherever
    // it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatSysMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets it be used for the root's layout
    // parameters, while the code below does any attaching itself.
    View root = inflater.inflate(R.layout.activity_chat_sys_message, parent, false);
    // When this is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatSysMessageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the first view, in this
    // order, that is absent. Example: if ll_chat_fans and tool_bar are both absent, the third
    // check breaks and the message names ll_chat_fans.
    missingId: {
      id = R.id.ll_chat_at;
      LinearLayout llChatAt = rootView.findViewById(id);
      if (llChatAt == null) {
        break missingId;
      }

      id = R.id.ll_chat_comment;
      LinearLayout llChatComment = rootView.findViewById(id);
      if (llChatComment == null) {
        break missingId;
      }

      id = R.id.ll_chat_fans;
      LinearLayout llChatFans = rootView.findViewById(id);
      if (llChatFans == null) {
        break missingId;
      }

      id = R.id.ll_chat_notice;
      LinearLayout llChatNotice = rootView.findViewById(id);
      if (llChatNotice == null) {
        break missingId;
      }

      id = R.id.ll_chat_wallet;
      LinearLayout llChatWallet = rootView.findViewById(id);
      if (llChatWallet == null) {
        break missingId;
      }

      id = R.id.ll_chat_zan;
      LinearLayout llChatZan = rootView.findViewById(id);
      if (llChatZan == null) {
        break missingId;
      }

      id = R.id.ll_love_notice;
      LinearLayout llLoveNotice = rootView.findViewById(id);
      if (llLoveNotice == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      ImageView rlFinish = rootView.findViewById(id);
      if (rlFinish == null) {
        break missingId;
      }

      // Placed after the rl_finish lookup, so a missing view among the first eight ids is reported
      // before a root that is not a LinearLayout fails this cast.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.tool_bar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // The root is cast again here for the private field, which is the same object already held
      // in rootContainer.
      return new ActivityChatSysMessageBinding((LinearLayout) rootView, llChatAt, llChatComment,
          llChatFans, llChatNotice, llChatWallet, llChatZan, llLoveNotice, rlFinish, rootContainer,
          toolBar, tvToolbarTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name. The exception then
    // names the exact layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
