/*
 * Gives typed access to the views of the second forum-publish layout. Either inflate overload
 * builds the layout and hands its root to bind. bind runs 23 ID lookups plus one cast of the root,
 * then passes the results to the private constructor. bind also accepts a root that was inflated
 * elsewhere. The first missing view stops binding with an exception naming its ID, so every field
 * of a returned binding is set and stays fixed for its lifetime.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.belrivel.forum.newforum.widget.PostDetailBottomTextNav2;
import com.belrivel.forum.newforum.widget.RichEditor;

/**
 * com.belrivel.forum.databinding.ActivityNewForumPublish2Binding 发布帖子
 */
public final class ActivityNewForumPublish2Binding implements ViewBinding {
  /**
   * Same object as baseLayout. bind casts the root view for both, so the base layout is the root
   * itself, not a child found by ID.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PostDetailBottomTextNav2 bottomNav;

  @NonNull
  public final RelativeLayout baseLayout;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final TextView draftStateText;

  @NonNull
  public final TextView draftText;

  @NonNull
  public final EditText titleEdit;

  @NonNull
  public final ImageView arrowImage;

  /**
   * Bound from v_zhe_zhao. It is typed as a plain View, so only View methods are available without
   * a cast.
   */
  @NonNull
  public final View coverView;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final LinearLayout centerTitleLayout;

  @NonNull
  public final ImageView tipImage;

  /**
   * Bound from the line ID, and also typed as a plain View.
   */
  @NonNull
  public final View divider;

  /**
   * Bound from zhifu_tip_message.
   */
  @NonNull
  public final TextView payTipText;

  @NonNull
  public final TextView publishText;

  @NonNull
  public final TextView publishTitleText;

  @NonNull
  public final RelativeLayout topTipLayout;

  @NonNull
  public final RelativeLayout titleBarLayout;

  @NonNull
  public final TextView textNumberText;

  /**
   * Bound from rv_biao_qian.
   */
  @NonNull
  public final RecyclerView tagRecyclerView;

  @NonNull
  public final TextView warnMessageText;

  /**
   * Bound from rich_webView.
   */
  @NonNull
  public final RichEditor richEditor;

  @NonNull
  public final LinearLayout webTopLayout;

  /**
   * Bound from rl_tou_piao and looked up as an ImageView, so the layout element with that ID must
   * be an ImageView.
   */
  @NonNull
  public final ImageView voteImage;

  /**
   * Private, so instances come only from bind, after all 24 views have been found.
   */
  private ActivityNewForumPublish2Binding(@NonNull RelativeLayout rootView,
      @NonNull PostDetailBottomTextNav2 bottomNav, @NonNull RelativeLayout baseLayout,
      @NonNull TextView cancelText, @NonNull FrameLayout contentFrame,
      @NonNull TextView draftStateText, @NonNull TextView draftText, @NonNull EditText titleEdit,
      @NonNull ImageView arrowImage, @NonNull View coverView, @NonNull LinearLayout topLayout,
      @NonNull LinearLayout centerTitleLayout, @NonNull ImageView tipImage, @NonNull View divider,
      @NonNull TextView payTipText, @NonNull TextView publishText,
      @NonNull TextView publishTitleText, @NonNull RelativeLayout topTipLayout,
      @NonNull RelativeLayout titleBarLayout,
      @NonNull TextView textNumberText, @NonNull RecyclerView tagRecyclerView,
      @NonNull TextView warnMessageText, @NonNull RichEditor richEditor,
      @NonNull LinearLayout webTopLayout, @NonNull ImageView voteImage) {
    this.rootView = rootView;
    this.bottomNav = bottomNav;
    this.baseLayout = baseLayout;
    this.cancelText = cancelText;
    this.contentFrame = contentFrame;
    this.draftStateText = draftStateText;
    this.draftText = draftText;
    this.titleEdit = titleEdit;
    this.arrowImage = arrowImage;
    this.coverView = coverView;
    this.topLayout = topLayout;
    this.centerTitleLayout = centerTitleLayout;
    this.tipImage = tipImage;
    this.divider = divider;
    this.payTipText = payTipText;
    this.publishText = publishText;
    this.publishTitleText = publishTitleText;
    this.topTipLayout = topTipLayout;
    this.titleBarLayout = titleBarLayout;
    this.textNumberText = textNumberText;
    this.tagRecyclerView = tagRecyclerView;
    this.warnMessageText = warnMessageText;
    this.richEditor = richEditor;
    this.webTopLayout = webTopLayout;
    this.voteImage = voteImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewForumPublish2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching, so the root is
    // inflated without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewForumPublish2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching. When a parent is given it only supplies
    // layout parameters, and attaching happens once, below.
    View root = inflater.inflate(R.layout.activity_new_forum_publish2, parent, false);
    if (attachToParent) {
      // A caller that asks to attach must pass a parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewForumPublish2Binding bind(@NonNull View rootView) {
    // Any missing view leaves the block and its ID is reported.
    int id;
    // Each step writes id before its lookup, so a break leaves id holding the view that was
    // missing. Lookups run in the order written. If both tv_cancel and et_title are missing, only
    // et_title is reported, and the layout will fail again at tv_cancel once et_title is added.
    missingId: {
      id = R.id.bottom_nav;
      // findViewById returns the declared type through a generic cast. An element with this ID but
      // a different class throws ClassCastException here and never reaches the missing-view
      // message.
      PostDetailBottomTextNav2 bottomNav = rootView.findViewById(id);
      if (bottomNav == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditText titleEdit = rootView.findViewById(id);
      if (titleEdit == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout contentFrame = rootView.findViewById(id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView arrowImage = rootView.findViewById(id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.iv_tip2;
      ImageView tipImage = rootView.findViewById(id);
      if (tipImage == null) {
        break missingId;
      }

      id = R.id.line;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ll_center_title;
      LinearLayout centerTitleLayout = rootView.findViewById(id);
      if (centerTitleLayout == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.publish_forum_title;
      TextView publishTitleText = rootView.findViewById(id);
      if (publishTitleText == null) {
        break missingId;
      }

      id = R.id.rich_webView;
      RichEditor richEditor = rootView.findViewById(id);
      if (richEditor == null) {
        break missingId;
      }

      // No ID is set for this step. It cannot break, and a root that is not a RelativeLayout fails
      // the cast with ClassCastException.
      RelativeLayout baseLayout = (RelativeLayout) rootView;

      id = R.id.rl_title_bar;
      RelativeLayout titleBarLayout = rootView.findViewById(id);
      if (titleBarLayout == null) {
        break missingId;
      }

      id = R.id.rl_tou_piao;
      ImageView voteImage = rootView.findViewById(id);
      if (voteImage == null) {
        break missingId;
      }

      id = R.id.rv_biao_qian;
      RecyclerView tagRecyclerView = rootView.findViewById(id);
      if (tagRecyclerView == null) {
        break missingId;
      }

      id = R.id.top_tip;
      RelativeLayout topTipLayout = rootView.findViewById(id);
      if (topTipLayout == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_draft;
      TextView draftText = rootView.findViewById(id);
      if (draftText == null) {
        break missingId;
      }

      id = R.id.tv_draft_state;
      TextView draftStateText = rootView.findViewById(id);
      if (draftStateText == null) {
        break missingId;
      }

      id = R.id.tv_forum_publish;
      TextView publishText = rootView.findViewById(id);
      if (publishText == null) {
        break missingId;
      }

      id = R.id.tv_text_number;
      TextView textNumberText = rootView.findViewById(id);
      if (textNumberText == null) {
        break missingId;
      }

      id = R.id.tv_warn_message;
      TextView warnMessageText = rootView.findViewById(id);
      if (warnMessageText == null) {
        break missingId;
      }

      id = R.id.v_zhe_zhao;
      View coverView = rootView.findViewById(id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.web_top_view;
      LinearLayout webTopLayout = rootView.findViewById(id);
      if (webTopLayout == null) {
        break missingId;
      }

      id = R.id.zhifu_tip_message;
      TextView payTipText = rootView.findViewById(id);
      if (payTipText == null) {
        break missingId;
      }

      // Arguments are matched by position, and neighbouring parameters often share a type, such as
      // the TextViews draftStateText and draftText. Swapping them here would still compile but
      // would bind the wrong views.
      return new ActivityNewForumPublish2Binding((RelativeLayout) rootView, bottomNav,
          baseLayout, cancelText, contentFrame, draftStateText, draftText, titleEdit, arrowImage,
          coverView, topLayout, centerTitleLayout, tipImage, divider, payTipText, publishText,
          publishTitleText, topTipLayout, titleBarLayout, textNumberText, tagRecyclerView,
          warnMessageText, richEditor, webTopLayout, voteImage);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
