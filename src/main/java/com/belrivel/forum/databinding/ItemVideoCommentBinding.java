/*
 * Binds the item_video_comment layout to typed fields so callers can reach its views without
 * repeated lookups. A binding comes either from inflate, which builds the layout and hands its
 * root to bind, or from calling bind on a view that already holds this layout. bind looks up each
 * child id in turn and stops at the first one it cannot find, throwing a NullPointerException that
 * names that id. The constructor runs only when every lookup succeeded. The root must be a
 * LinearLayout, and the same object is also stored in the container field.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.video.NewUserLevelLayout;
import com.qianfanyun.base.wedgit.LayerIconsAvatar;
import com.qianfanyun.base.wedgit.video.CommentExpandTextView;
import com.qianfanyun.qfui.rlayout.RTextView;

/**
 * Instances come only from bind, because the constructor is private. Every public field is final,
 * so it is set once and never changes.
 */
public final class ItemVideoCommentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a LinearLayout rather than a
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayerIconsAvatar avatar;

  @NonNull
  public final CommentExpandTextView content;

  @NonNull
  public final ImageView giftIcon;

  @NonNull
  public final ImageView rewardIcon;

  @NonNull
  public final ImageView zanIcon;

  @NonNull
  public final LinearLayout zanLayout;

  @NonNull
  public final NewUserLevelLayout level;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final RelativeLayout infoRelativeLayout;

  /**
   * Not looked up by id. bind fills it with the root itself, so container and getRoot() return the
   * same object.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView replyList;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final RTextView floorTag;

  @NonNull
  public final TextView locationAddress;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView replyText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView zanCountText;

  /**
   * Only stores the views it is given; all null checks happen in bind before this is reached.
   */
  private ItemVideoCommentBinding(@NonNull LinearLayout rootView, @NonNull LayerIconsAvatar avatar,
      @NonNull CommentExpandTextView content, @NonNull ImageView giftIcon,
      @NonNull ImageView rewardIcon, @NonNull ImageView zanIcon, @NonNull LinearLayout zanLayout,
      @NonNull NewUserLevelLayout level, @NonNull LinearLayout infoLayout,
      @NonNull RelativeLayout infoRelativeLayout, @NonNull LinearLayout container,
      @NonNull RecyclerView replyList, @NonNull TextView contentText, @NonNull RTextView floorTag,
      @NonNull TextView locationAddress, @NonNull TextView nameText, @NonNull TextView replyText,
      @NonNull TextView timeText, @NonNull TextView zanCountText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.content = content;
    this.giftIcon = giftIcon;
    this.rewardIcon = rewardIcon;
    this.zanIcon = zanIcon;
    this.zanLayout = zanLayout;
    this.level = level;
    this.infoLayout = infoLayout;
    this.infoRelativeLayout = infoRelativeLayout;
    this.container = container;
    this.replyList = replyList;
    this.contentText = contentText;
    this.floorTag = floorTag;
    this.locationAddress = locationAddress;
    this.nameText = nameText;
    this.replyText = replyText;
    this.timeText = timeText;
    this.zanCountText = zanCountText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot apply the root's layout attributes from a parent, and the
   * view is left detached until the caller adds it somewhere.
   */
  @NonNull
  public static ItemVideoCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is then called on it.
   */
  @NonNull
  public static ItemVideoCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of parent, and bind needs
    // that root. parent is still used to build matching layout params, and the explicit addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.item_video_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that already holds this layout, such as one from inflate or an existing item
   * view. It throws instead of returning null when a required child is absent.
   */
  @NonNull
  public static ItemVideoCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, with id still
    // holding the id that was not found. For example, if every lookup up to the floor tag succeeds
    // and that one fails, id is R.id.tv_floor_item_video_comment when the error is built.
    missingId: {
      id = R.id.avatar_item_video_comment;
      LayerIconsAvatar avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.extv_content_item_video_comment;
      CommentExpandTextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_gift_item_video_comment;
      ImageView giftIcon = rootView.findViewById(id);
      if (giftIcon == null) {
        break missingId;
      }

      id = R.id.iv_reward_item_video_comment;
      ImageView rewardIcon = rootView.findViewById(id);
      if (rewardIcon == null) {
        break missingId;
      }

      id = R.id.iv_zan_item_video_comment;
      ImageView zanIcon = rootView.findViewById(id);
      if (zanIcon == null) {
        break missingId;
      }

      id = R.id.layout_zan_item_video_comment;
      LinearLayout zanLayout = rootView.findViewById(id);
      if (zanLayout == null) {
        break missingId;
      }

      id = R.id.level_item_video_comment;
      NewUserLevelLayout level = rootView.findViewById(id);
      if (level == null) {
        break missingId;
      }

      id = R.id.ll_info_item_video_comment;
      LinearLayout infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.rl_info_item_video_comment;
      RelativeLayout infoRelativeLayout = rootView.findViewById(id);
      if (infoRelativeLayout == null) {
        break missingId;
      }

      // Cast instead of looked up, so no id is set and no check is made. A root that is not a
      // LinearLayout fails here with a ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.rv_reply_item_video_comment;
      RecyclerView replyList = rootView.findViewById(id);
      if (replyList == null) {
        break missingId;
      }

      id = R.id.tv_content_item_video_comment;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_floor_item_video_comment;
      RTextView floorTag = rootView.findViewById(id);
      if (floorTag == null) {
        break missingId;
      }

      id = R.id.tv_location_address;
      TextView locationAddress = rootView.findViewById(id);
      if (locationAddress == null) {
        break missingId;
      }

      id = R.id.tv_name_item_video_comment;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_reply_item_video_comment;
      TextView replyText = rootView.findViewById(id);
      if (replyText == null) {
        break missingId;
      }

      id = R.id.tv_time_item_video_comment;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_zannum_item_video_comment;
      TextView zanCountText = rootView.findViewById(id);
      if (zanCountText == null) {
        break missingId;
      }

      // Reached only when every lookup found a view, so every argument passed here is non-null.
      return new ItemVideoCommentBinding((LinearLayout) rootView, avatar, content, giftIcon,
          rewardIcon, zanIcon, zanLayout, level, infoLayout, infoRelativeLayout, container,
          replyList, contentText, floorTag, locationAddress, nameText, replyText, timeText,
          zanCountText);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
