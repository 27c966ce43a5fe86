/*
 * Gives typed access to the views of the forum-publish layout. Both inflate overloads build the
 * layout and pass its root to bind. bind casts the root first, then runs 17 ID lookups and hands
 * the results to the private constructor. Binding stops at the first missing view with an
 * exception naming its ID, so a returned binding holds all 18 child references plus the root,
 * never null.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.belrivel.forum.newforum.widget.ExpressionView;
import com.qianfanyun.qfui.rlayout.RLinearLayout;

/**
 * com.belrivel.forum.databinding.ActivityNewForumPublishBinding 帖子的发布
 */
public final class ActivityNewForumPublishBinding implements ViewBinding {
  /**
   * Same object as baseLayout, because bind uses the cast root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView atImage;

  @NonNull
  public final RelativeLayout baseLayout;

  /**
   * Typed as the library's RLinearLayout, so the element with ll_bottom must be that class. A
   * plain LinearLayout would fail the cast.
   */
  @NonNull
  public final RLinearLayout bottomLayout;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView chooseAddressText;

  @NonNull
  public final TextView watchLimitText;

  /**
   * Bound from iv_fengmian.
   */
  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView deleteAddressImage;

  @NonNull
  public final ExpressionView expressionView;

  /**
   * Bound from iv_emoje.
   */
  @NonNull
  public final ImageView emojiImage;

  @NonNull
  public final TextView previewText;

  @NonNull
  public final TextView publishTitleText;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Bound from iv_dashang.
   */
  @NonNull
  public final ImageView rewardImage;

  @NonNull
  public final RelativeLayout titleBarLayout;

  /**
   * Bound from iv_yingyue.
   */
  @NonNull
  public final ImageView musicImage;

  /**
   * Bound from iv_zaiyao.
   */
  @NonNull
  public final ImageView summaryImage;

  /**
   * Bound from iv_huati.
   */
  @NonNull
  public final ImageView topicImage;

  /**
   * Private, so a binding exists only after bind has found every view.
   */
  private ActivityNewForumPublishBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView atImage, @NonNull RelativeLayout baseLayout,
      @NonNull RLinearLayout bottomLayout, @NonNull TextView cancelText,
      @NonNull TextView chooseAddressText, @NonNull TextView watchLimitText,
      @NonNull ImageView coverImage, @NonNull ImageView deleteAddressImage,
      @NonNull ExpressionView expressionView, @NonNull ImageView emojiImage,
      @NonNull TextView previewText, @NonNull TextView publishTitleText,
      @NonNull RecyclerView recyclerView, @NonNull ImageView rewardImage,
      @NonNull RelativeLayout titleBarLayout, @NonNull ImageView musicImage,
      @NonNull ImageView summaryImage, @NonNull ImageView topicImage) {
    this.rootView = rootView;
    this.atImage = atImage;
    this.baseLayout = baseLayout;
    this.bottomLayout = bottomLayout;
    this.cancelText = cancelText;
    this.chooseAddressText = chooseAddressText;
    this.watchLimitText = watchLimitText;
    this.coverImage = coverImage;
    this.deleteAddressImage = deleteAddressImage;
    this.expressionView = expressionView;
    this.emojiImage = emojiImage;
    this.previewText = previewText;
    this.publishTitleText = publishTitleText;
    this.recyclerView = recyclerView;
    this.rewardImage = rewardImage;
    this.titleBarLayout = titleBarLayout;
    this.musicImage = musicImage;
    this.summaryImage = summaryImage;
    this.topicImage = topicImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewForumPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewForumPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. The parent only lends layout parameters, and the
    // single attach happens below.
    View root = inflater.inflate(R.layout.activity_new_forum_publish, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewForumPublishBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block and its ID is reported.
    int id;
    // id is still unassigned on entry. Java accepts this because every break comes after an
    // assignment to id, and the root cast before the first assignment cannot break.
    missingId: {
      // Runs before any lookup, so a root that is not a RelativeLayout throws ClassCastException
      // before any ID is checked.
      RelativeLayout baseLayout = (RelativeLayout) rootView;

      // Checks run in the order written. If both expression_view and iv_at are missing, only
      // expression_view is reported.
      id = R.id.expression_view;
      ExpressionView expressionView = rootView.findViewById(id);
      if (expressionView == null) {
        break missingId;
      }

      id = R.id.iv_at;
      ImageView atImage = rootView.findViewById(id);
      if (atImage == null) {
        break missingId;
      }

      id = R.id.iv_dashang;
      ImageView rewardImage = rootView.findViewById(id);
      if (rewardImage == null) {
        break missingId;
      }

      id = R.id.iv_delete_address;
      ImageView deleteAddressImage = rootView.findViewById(id);
      if (deleteAddressImage == null) {
        break missingId;
      }

      id = R.id.iv_emoje;
      ImageView emojiImage = rootView.findViewById(id);
      if (emojiImage == null) {
        break missingId;
      }

      id = R.id.iv_fengmian;
      ImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.iv_huati;
      ImageView topicImage = rootView.findViewById(id);
      if (topicImage == null) {
        break missingId;
      }

      id = R.id.iv_yingyue;
      ImageView musicImage = rootView.findViewById(id);
      if (musicImage == null) {
        break missingId;
      }

      id = R.id.iv_zaiyao;
      ImageView summaryImage = rootView.findViewById(id);
      if (summaryImage == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      RLinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.publish_forum_title;
      TextView publishTitleText = rootView.findViewById(id);
      if (publishTitleText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_title_bar;
      RelativeLayout titleBarLayout = rootView.findViewById(id);
      if (titleBarLayout == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_choose_address;
      TextView chooseAddressText = rootView.findViewById(id);
      if (chooseAddressText == null) {
        break missingId;
      }

      id = R.id.tv_choose_watch_limit;
      TextView watchLimitText = rootView.findViewById(id);
      if (watchLimitText == null) {
        break missingId;
      }

      id = R.id.tv_forum_preview;
      TextView previewText = rootView.findViewById(id);
      if (previewText == null) {
        break missingId;
      }

      // Arguments are matched by position, and runs of ImageViews such as coverImage and
      // deleteAddressImage sit side by side. A swap here would compile but bind the wrong views.
      return new ActivityNewForumPublishBinding((RelativeLayout) rootView, atImage, baseLayout,
          bottomLayout, cancelText, chooseAddressText, watchLimitText, coverImage,
          deleteAddressImage, expressionView, emojiImage, previewText, publishTitleText,
          recyclerView, rewardImage, titleBarLayout, musicImage, summaryImage, topicImage);
    }
    // The numeric ID becomes its full resource name so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
