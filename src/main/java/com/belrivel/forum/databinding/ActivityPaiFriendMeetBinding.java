/*
 * Holds typed, final references to the views of the activity_pai_friend_meet layout so callers use
 * fields instead of repeated lookups. inflate builds the view tree from that layout, attaches it
 * to a parent only when asked, and hands it to bind. bind looks up each required id under the root
 * in a fixed order, stops at the first one it cannot find and throws, and otherwise passes every
 * found view to the private constructor. Nothing changes after construction, so a binding is only
 * as current as the view tree it was bound to.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.DragCardsView;

public final class ActivityPaiFriendMeetBinding implements ViewBinding {
  /**
   * Outer view of the layout, returned by getRoot; bind casts the root to LinearLayout, so any
   * other root type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAgain;

  @NonNull
  public final ImageView btnDislike;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final ImageView btnLike;

  @NonNull
  public final Button btnOpenVipCard;

  @NonNull
  public final DragCardsView dragCardsView;

  @NonNull
  public final ImageView ivAlarm;

  @NonNull
  public final ImageView ivMagnifyingGlass;

  @NonNull
  public final ImageView ivMix;

  @NonNull
  public final ImageView ivPaiFriend;

  /**
   * Holds the ViewStub itself, not the view it inflates; an inflated stub removes itself from the
   * hierarchy, so bind must run while the stub is still in place or this lookup fails.
   */
  @NonNull
  public final ViewStub ivPaiFriendMeet;

  /**
   * Same object as rootView, exposed publicly under this name.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RelativeLayout rlEdit;

  @NonNull
  public final RelativeLayout rlEditContent;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final RelativeLayout rlNodata;

  @NonNull
  public final RelativeLayout rlTime;

  @NonNull
  public final RelativeLayout rlTimeContent;

  /**
   * Binding for the included layout found under rl_tips; its inner views are reached through this
   * object rather than through fields here.
   */
  @NonNull
  public final LayoutTipsBinding tips;

  @NonNull
  public final ImageView sdwEditData;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvText3;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null; the
   * parameter order must match the argument list at the end of bind.
   */
  private ActivityPaiFriendMeetBinding(@NonNull LinearLayout rootView, @NonNull Button btnAgain,
      @NonNull ImageView btnDislike, @NonNull Button btnEdit, @NonNull ImageView btnLike,
      @NonNull Button btnOpenVipCard, @NonNull DragCardsView dragCardsView,
      @NonNull ImageView ivAlarm, @NonNull ImageView ivMagnifyingGlass, @NonNull ImageView ivMix,
      @NonNull ImageView ivPaiFriend, @NonNull ViewStub ivPaiFriendMeet,
      @NonNull LinearLayout rootLayout, @NonNull RelativeLayout rlEdit,
      @NonNull RelativeLayout rlEditContent, @NonNull RelativeLayout rlFinish,
      @NonNull RelativeLayout rlNodata, @NonNull RelativeLayout rlTime,
      @NonNull RelativeLayout rlTimeContent, @NonNull LayoutTipsBinding tips,
      @NonNull ImageView sdwEditData, @NonNull Toolbar toolBar, @NonNull TextView tvText,
      @NonNull TextView tvText3, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAgain = btnAgain;
    this.btnDislike = btnDislike;
    this.btnEdit = btnEdit;
    this.btnLike = btnLike;
    this.btnOpenVipCard = btnOpenVipCard;
    this.dragCardsView = dragCardsView;
    this.ivAlarm = ivAlarm;
    this.ivMagnifyingGlass = ivMagnifyingGlass;
    this.ivMix = ivMix;
    this.ivPaiFriend = ivPaiFriend;
    this.ivPaiFriendMeet = ivPaiFriendMeet;
    this.rootLayout = rootLayout;
    this.rlEdit = rlEdit;
    this.rlEditContent = rlEditContent;
    this.rlFinish = rlFinish;
    this.rlNodata = rlNodata;
    this.rlTime = rlTime;
    this.rlTimeContent = rlTimeContent;
    this.tips = tips;
    this.sdwEditData = sdwEditData;
    this.toolBar = toolBar;
    this.tvText = tvText;
    this.tvText3 = tvText3;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The view to attach after inflate, for example with setContentView.
    return rootView;
  }

  @NonNull
  public static ActivityPaiFriendMeetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaiFriendMeetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is the layout's own root, which bind
    // needs; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_pai_friend_meet, parent, false);
    // When true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView and its descendants for each id, failing on the first miss. Example: if
   * btn_again and btn_dislike are found but btn_edit is not, id still holds R.id.btn_edit when the
   * block is left, and the exception names that id. Later lookups are then skipped.
   */
  @NonNull
  public static ActivityPaiFriendMeetBinding bind(@NonNull View rootView) {
    // The first view that cannot be found leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.btn_again;
      Button btnAgain = rootView.findViewById(id);
      if (btnAgain == null) {
        break missingId;
      }

      id = R.id.btn_dislike;
      ImageView btnDislike = rootView.findViewById(id);
      if (btnDislike == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      Button btnEdit = rootView.findViewById(id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_like;
      ImageView btnLike = rootView.findViewById(id);
      if (btnLike == null) {
        break missingId;
      }

      id = R.id.btn_open_vip_card;
      Button btnOpenVipCard = rootView.findViewById(id);
      if (btnOpenVipCard == null) {
        break missingId;
      }

      id = R.id.dragCardsView;
      DragCardsView dragCardsView = rootView.findViewById(id);
      if (dragCardsView == null) {
        break missingId;
      }

      id = R.id.iv_alarm;
      ImageView ivAlarm = rootView.findViewById(id);
      if (ivAlarm == null) {
        break missingId;
      }

      id = R.id.iv_magnifying_glass;
      ImageView ivMagnifyingGlass = rootView.findViewById(id);
      if (ivMagnifyingGlass == null) {
        break missingId;
      }

      id = R.id.iv_mix;
      ImageView ivMix = rootView.findViewById(id);
      if (ivMix == null) {
        break missingId;
      }

      id = R.id.iv_pai_friend;
      ImageView ivPaiFriend = rootView.findViewById(id);
      if (ivPaiFriend == null) {
        break missingId;
      }

      id = R.id.iv_pai_friend_meet;
      ViewStub ivPaiFriendMeet = rootView.findViewById(id);
      if (ivPaiFriendMeet == null) {
        break missingId;
      }

      // rootLayout is rootView itself; this cast comes after eleven lookups, so a root of another
      // type throws ClassCastException only once all eleven views have been found.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.rl_edit;
      RelativeLayout rlEdit = rootView.findViewById(id);
      if (rlEdit == null) {
        break missingId;
      }

      id = R.id.rl_edit_content;
      RelativeLayout rlEditContent = rootView.findViewById(id);
      if (rlEditContent == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout rlFinish = rootView.findViewById(id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.rl_nodata;
      RelativeLayout rlNodata = rootView.findViewById(id);
      if (rlNodata == null) {
        break missingId;
      }

      id = R.id.rl_time;
      RelativeLayout rlTime = rootView.findViewById(id);
      if (rlTime == null) {
        break missingId;
      }

      id = R.id.rl_time_content;
      RelativeLayout rlTimeContent = rootView.findViewById(id);
      if (rlTimeContent == null) {
        break missingId;
      }

      id = R.id.rl_tips;
      // Fetched as a plain View and handed to LayoutTipsBinding.bind, so here only the presence of
      // rl_tips is checked.
      View rlTips = rootView.findViewById(id);
      if (rlTips == null) {
        break missingId;
      }
      LayoutTipsBinding tips = LayoutTipsBinding.bind(rlTips);

      id = R.id.sdw_edit_data;
      ImageView sdwEditData = rootView.findViewById(id);
      if (sdwEditData == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_text3;
      TextView tvText3 = rootView.findViewById(id);
      if (tvText3 == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is passed twice, once as the private
      // root and once as rootLayout.
      return new ActivityPaiFriendMeetBinding((LinearLayout) rootView, btnAgain, btnDislike,
          btnEdit, btnLike, btnOpenVipCard, dragCardsView, ivAlarm, ivMagnifyingGlass, ivMix,
          ivPaiFriend, ivPaiFriendMeet, rootLayout, rlEdit, rlEditContent, rlFinish, rlNodata,
          rlTime, rlTimeContent, tips, sdwEditData, toolBar, tvText, tvText3, tvTime, tvTitle);
    }
    // Turns the numeric id into its package:type/entry resource name for the message, for example
    // a name ending in id/btn_edit.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a layout lacking any of these ids fails at bind time rather than at the
    // first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
