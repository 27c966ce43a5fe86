/*
 * Binds the views of the activity_pai_topic_detail layout to typed final fields so callers can
 * reach them without doing their own lookups. Callers either inflate through one of the two
 * inflate methods, which both end in bind, or call bind directly on a view tree inflated
 * elsewhere. bind looks up each required ID under the root in a fixed order. It calls the private
 * constructor only if every lookup succeeds, so a returned binding never holds a null field. The
 * first ID that is not found stops binding with a NullPointerException that names that ID's
 * resource name.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.MaxHeightLinearLayout;
import com.belrivel.forum.wedgit.TouchWebView;
import com.belrivel.forum.wedgit.doubleclick.DoubleTapRelativeLayout;
import com.qianfanyun.base.wedgit.AspectRatioImageView;

/**
 * Instances are immutable: every field is final and assigned once in the constructor. The only way
 * to get an instance is through bind, which the inflate methods also use.
 */
public final class ActivityPaiTopicDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot as ViewBinding requires; the same object is
   * also published as containerLayout.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout flPaiLike;

  @NonNull
  public final FloatingActionButton iconPaiPhoto;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final AspectRatioImageView imgAuthor;

  @NonNull
  public final ImageView ivGroupHead;

  @NonNull
  public final ImageView ivJoinGroup;

  @NonNull
  public final ImageView ivTopicLike;

  @NonNull
  public final MaxHeightLinearLayout llChat;

  @NonNull
  public final LinearLayout llParticipants;

  @NonNull
  public final MaxHeightLinearLayout llTopicDetail;

  @NonNull
  public final LinearLayout llViewTopicDetail;

  /**
   * Not a child found by ID: bind fills this with the root view itself, so it is the same instance
   * that getRoot returns.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final RelativeLayout rlShare;

  @NonNull
  public final DoubleTapRelativeLayout rlTopDoubletap;

  /**
   * The sdvHead image views are separate IDs that bind checks in the order five, four, one, three,
   * two, not in numeric order. That order decides which one is reported when several are absent.
   */
  @NonNull
  public final ImageView sdvHeadFive;

  @NonNull
  public final ImageView sdvHeadFour;

  @NonNull
  public final ImageView sdvHeadOne;

  @NonNull
  public final ImageView sdvHeadThree;

  @NonNull
  public final ImageView sdvHeadTwo;

  @NonNull
  public final SwipeRefreshLayout swiperefreshlayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaxHeightLinearLayout topView;

  @NonNull
  public final AspectRatioImageView topicImageBg;

  @NonNull
  public final TouchWebView touchWebview;

  @NonNull
  public final TextView tvFill;

  @NonNull
  public final TextView tvGroupDesc;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvParticipantsNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopicParticipateNum;

  @NonNull
  public final TextView tvTopicTitle;

  @NonNull
  public final TextView tvViewOperate;

  @NonNull
  public final View viewWebviewTop;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private so that only bind can build a binding, after it has checked every view; each parameter
   * is stored unchanged in the field of the same name.
   */
  private ActivityPaiTopicDetailBinding(@NonNull LinearLayout rootLayout,
                                        @NonNull AppBarLayout appBar, @NonNull FrameLayout flPaiLike,
                                        @NonNull FloatingActionButton iconPaiPhoto,
                                        @NonNull ImageView imgArrow,
                                        @NonNull AspectRatioImageView imgAuthor,
                                        @NonNull ImageView ivGroupHead,
                                        @NonNull ImageView ivJoinGroup,
                                        @NonNull ImageView ivTopicLike,
                                        @NonNull MaxHeightLinearLayout llChat,
                                        @NonNull LinearLayout llParticipants,
                                        @NonNull MaxHeightLinearLayout llTopicDetail,
                                        @NonNull LinearLayout llViewTopicDetail,
                                        @NonNull LinearLayout containerLayout,
                                        @NonNull RelativeLayout rlFinish, @NonNull RelativeLayout rlShare,
                                        @NonNull DoubleTapRelativeLayout rlTopDoubletap,
                                        @NonNull ImageView sdvHeadFive, @NonNull ImageView sdvHeadFour,
                                        @NonNull ImageView sdvHeadOne, @NonNull ImageView sdvHeadThree,
                                        @NonNull ImageView sdvHeadTwo,
                                        @NonNull SwipeRefreshLayout swiperefreshlayout,
                                        @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar,
                                        @NonNull MaxHeightLinearLayout topView,
                                        @NonNull AspectRatioImageView topicImageBg,
                                        @NonNull TouchWebView touchWebview, @NonNull TextView tvFill,
                                        @NonNull TextView tvGroupDesc, @NonNull TextView tvGroupName,
                                        @NonNull TextView tvParticipantsNum, @NonNull TextView tvTitle,
                                        @NonNull TextView tvTopicParticipateNum,
                                        @NonNull TextView tvTopicTitle, @NonNull TextView tvViewOperate,
                                        @NonNull View viewWebviewTop, @NonNull ViewPager viewPager) {
    this.rootLayout = rootLayout;
    this.appBar = appBar;
    this.flPaiLike = flPaiLike;
    this.iconPaiPhoto = iconPaiPhoto;
    this.imgArrow = imgArrow;
    this.imgAuthor = imgAuthor;
    this.ivGroupHead = ivGroupHead;
    this.ivJoinGroup = ivJoinGroup;
    this.ivTopicLike = ivTopicLike;
    this.llChat = llChat;
    this.llParticipants = llParticipants;
    this.llTopicDetail = llTopicDetail;
    this.llViewTopicDetail = llViewTopicDetail;
    this.containerLayout = containerLayout;
    this.rlFinish = rlFinish;
    this.rlShare = rlShare;
    this.rlTopDoubletap = rlTopDoubletap;
    this.sdvHeadFive = sdvHeadFive;
    this.sdvHeadFour = sdvHeadFour;
    this.sdvHeadOne = sdvHeadOne;
    this.sdvHeadThree = sdvHeadThree;
    this.sdvHeadTwo = sdvHeadTwo;
    this.swiperefreshlayout = swiperefreshlayout;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.topView = topView;
    this.topicImageBg = topicImageBg;
    this.touchWebview = touchWebview;
    this.tvFill = tvFill;
    this.tvGroupDesc = tvGroupDesc;
    this.tvGroupName = tvGroupName;
    this.tvParticipantsNum = tvParticipantsNum;
    this.tvTitle = tvTitle;
    this.tvTopicParticipateNum = tvTopicParticipateNum;
    this.tvTopicTitle = tvTopicTitle;
    this.tvViewOperate = tvViewOperate;
    this.viewWebviewTop = viewWebviewTop;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent, LayoutInflater builds no
   * LayoutParams for the root, so the root's layout_ attributes are not applied until some
   * container gives it params.
   */
  @NonNull
  public static ActivityPaiTopicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaiTopicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. Passing parent still
    // lets the inflater build LayoutParams for the root from it. Passing false makes inflate
    // return the layout root itself rather than parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_pai_topic_detail, parent, false);
    // Attaching is done by hand after inflation; a caller passing true must also pass a non-null
    // parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true the view is already inside parent when bind runs, so a missing
    // ID throws after the add has happened.
    return bind(root);
  }

  /**
   * Works on any view tree inflated from this layout. Each lookup uses findViewById on rootView,
   * which searches the whole subtree, so the views need not be direct children.
   */
  @NonNull
  public static ActivityPaiTopicDetailBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, when a break leaves the block, it still holds the ID that
    // was not found.
    int id;
    // The labeled block gives one exit for every failed lookup: a break skips the return and jumps
    // to the error code below. The constructor is reached only when no lookup returned null.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.fl_pai_like;
      FrameLayout flPaiLike = rootView.findViewById(id);
      if (flPaiLike == null) {
        break missingId;
      }

      id = R.id.icon_pai_photo;
      FloatingActionButton iconPaiPhoto = rootView.findViewById(id);
      if (iconPaiPhoto == null) {
        break missingId;
      }

      id = R.id.img_arrow;
      ImageView imgArrow = rootView.findViewById(id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.img_author;
      AspectRatioImageView imgAuthor = rootView.findViewById(id);
      if (imgAuthor == null) {
        break missingId;
      }

      id = R.id.iv_group_head;
      ImageView ivGroupHead = rootView.findViewById(id);
      if (ivGroupHead == null) {
        break missingId;
      }

      id = R.id.iv_join_group;
      ImageView ivJoinGroup = rootView.findViewById(id);
      if (ivJoinGroup == null) {
        break missingId;
      }

      id = R.id.iv_topic_like;
      ImageView ivTopicLike = rootView.findViewById(id);
      if (ivTopicLike == null) {
        break missingId;
      }

      id = R.id.ll_chat;
      MaxHeightLinearLayout llChat = rootView.findViewById(id);
      if (llChat == null) {
        break missingId;
      }

      id = R.id.ll_participants;
      LinearLayout llParticipants = rootView.findViewById(id);
      if (llParticipants == null) {
        break missingId;
      }

      id = R.id.ll_topic_detail;
      MaxHeightLinearLayout llTopicDetail = rootView.findViewById(id);
      if (llTopicDetail == null) {
        break missingId;
      }

      id = R.id.ll_view_topic_detail;
      LinearLayout llViewTopicDetail = rootView.findViewById(id);
      if (llViewTopicDetail == null) {
        break missingId;
      }

      // The root is cast here rather than looked up. A root that is not a LinearLayout throws
      // ClassCastException at this point, but only after the lookups above have passed, since they
      // run first.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.rl_finish;
      RelativeLayout rlFinish = rootView.findViewById(id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.rl_share;
      RelativeLayout rlShare = rootView.findViewById(id);
      if (rlShare == null) {
        break missingId;
      }

      id = R.id.rl_top_doubletap;
      DoubleTapRelativeLayout rlTopDoubletap = rootView.findViewById(id);
      if (rlTopDoubletap == null) {
        break missingId;
      }

      id = R.id.sdv_head_five;
      ImageView sdvHeadFive = rootView.findViewById(id);
      if (sdvHeadFive == null) {
        break missingId;
      }

      id = R.id.sdv_head_four;
      ImageView sdvHeadFour = rootView.findViewById(id);
      if (sdvHeadFour == null) {
        break missingId;
      }

      id = R.id.sdv_head_one;
      ImageView sdvHeadOne = rootView.findViewById(id);
      if (sdvHeadOne == null) {
        break missingId;
      }

      id = R.id.sdv_head_three;
      ImageView sdvHeadThree = rootView.findViewById(id);
      if (sdvHeadThree == null) {
        break missingId;
      }

      id = R.id.sdv_head_two;
      ImageView sdvHeadTwo = rootView.findViewById(id);
      if (sdvHeadTwo == null) {
        break missingId;
      }

      id = R.id.swiperefreshlayout;
      SwipeRefreshLayout swiperefreshlayout = rootView.findViewById(id);
      if (swiperefreshlayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_view;
      MaxHeightLinearLayout topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.topic_image_bg;
      AspectRatioImageView topicImageBg = rootView.findViewById(id);
      if (topicImageBg == null) {
        break missingId;
      }

      id = R.id.touch_webview;
      TouchWebView touchWebview = rootView.findViewById(id);
      if (touchWebview == null) {
        break missingId;
      }

      id = R.id.tv_fill;
      TextView tvFill = rootView.findViewById(id);
      if (tvFill == null) {
        break missingId;
      }

      id = R.id.tv_group_desc;
      TextView tvGroupDesc = rootView.findViewById(id);
      if (tvGroupDesc == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = rootView.findViewById(id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_participants_num;
      TextView tvParticipantsNum = rootView.findViewById(id);
      if (tvParticipantsNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_topic_participate_num;
      TextView tvTopicParticipateNum = rootView.findViewById(id);
      if (tvTopicParticipateNum == null) {
        break missingId;
      }

      id = R.id.tv_topic_title;
      TextView tvTopicTitle = rootView.findViewById(id);
      if (tvTopicTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_operate;
      TextView tvViewOperate = rootView.findViewById(id);
      if (tvViewOperate == null) {
        break missingId;
      }

      id = R.id.view_webview_top;
      View viewWebviewTop = rootView.findViewById(id);
      if (viewWebviewTop == null) {
        break missingId;
      }

      // The lookup uses the ID viewpager, all lower case, though the field is named viewPager.
      id = R.id.viewpager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. rootView is cast again for the
      // rootLayout parameter, so rootLayout and containerLayout end up as the same object.
      return new ActivityPaiTopicDetailBinding((LinearLayout) rootView, appBar, flPaiLike,
          iconPaiPhoto, imgArrow, imgAuthor, ivGroupHead, ivJoinGroup, ivTopicLike, llChat,
          llParticipants, llTopicDetail, llViewTopicDetail, containerLayout, rlFinish, rlShare,
          rlTopDoubletap, sdvHeadFive, sdvHeadFour, sdvHeadOne, sdvHeadThree, sdvHeadTwo,
          swiperefreshlayout, tabLayout, toolbar, topView, topicImageBg, touchWebview, tvFill,
          tvGroupDesc, tvGroupName, tvParticipantsNum, tvTitle, tvTopicParticipateNum, tvTopicTitle,
          tvViewOperate, viewWebviewTop, viewPager);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message shows
    // a readable name instead of a number. Only the first missing ID in the check order is named.
    // For example, if both rl_finish and rl_share are absent, the message names rl_finish and
    // rl_share is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, keeps the @NonNull return contract of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
