/*
 * Binds the many views of the activity_chat layout into final fields, so an activity gets typed
 * references without its own lookups. inflate builds the tree from the layout resource and always
 * passes the resulting root to bind. bind checks the required ids one by one, in a fixed order. It
 * returns a binding only when all of them are present; otherwise it throws with the first missing
 * id's name. The root is a LinearLayout that doubles as contentLayout, and getRoot hands back that
 * same view.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.GuidePushLine;
import com.belrivel.forum.wedgit.KeyBoardChangeRelativeLayout;
import com.qianfanyun.base.wedgit.CircleIndicator;
import com.qianfanyun.qfui.rlayout.RFrameLayout;

/**
 * Instances come only from bind through the private constructor, so once a binding exists every
 * public field refers to a non-null view in one inflated tree, and none of them can be reassigned.
 */
public final class ActivityChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnMoreDetail;

  @NonNull
  public final CircleIndicator circleIndicator;

  /**
   * Not found by id: bind casts the root itself into this field, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RFrameLayout flUserGuide;

  @NonNull
  public final GuidePushLine guidePushLine;

  @NonNull
  public final ImageView imvFinish;

  @NonNull
  public final ImageView ivGuideClose;

  @NonNull
  public final ImageView ivHorn;

  @NonNull
  public final ImageView ivUnreadMsg;

  @NonNull
  public final LinearLayout llBlack;

  @NonNull
  public final LinearLayout llChatTop;

  @NonNull
  public final LinearLayout llFaceContainer;

  @NonNull
  public final LinearLayout llFollow;

  /**
   * Typed as the app's own KeyBoardChangeRelativeLayout. The lookup casts to this class, so a view
   * with this id of a plain layout class would fail with ClassCastException rather than with the
   * missing-view error.
   */
  @NonNull
  public final KeyBoardChangeRelativeLayout llKeyboard;

  @NonNull
  public final LinearLayout llRecommend;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout llUnreadMsg;

  @NonNull
  public final ImageView micImageView;

  @NonNull
  public final LinearLayout more;

  @NonNull
  public final RelativeLayout recordingContainer;

  @NonNull
  public final TextView recordingHint;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rlvRecommendKey;

  /**
   * One of three RecyclerView fields, each from its own id: recyclerView, rlv_recommend_key and
   * rv_container.
   */
  @NonNull
  public final RecyclerView rvContainer;

  @NonNull
  public final SwipeRefreshLayout swiperefreshlayout;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvBakName;

  @NonNull
  public final TextView tvBlacked;

  @NonNull
  public final TextView tvFollowed;

  @NonNull
  public final TextView tvGroupNumber;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoBlack;

  @NonNull
  public final TextView tvNoFollow;

  @NonNull
  public final TextView tvRecordText;

  @NonNull
  public final TextView tvUnreadMsg;

  @NonNull
  public final ViewPager vPager;

  /**
   * Parameters follow the field order. Many share a type, for example the TextView and
   * LinearLayout ones, so two swapped arguments would still compile; the call at the end of bind
   * must keep exactly this order.
   */
  private ActivityChatBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnMoreDetail,
      @NonNull CircleIndicator circleIndicator, @NonNull LinearLayout contentLayout,
      @NonNull RFrameLayout flUserGuide, @NonNull GuidePushLine guidePushLine,
      @NonNull ImageView imvFinish, @NonNull ImageView ivGuideClose, @NonNull ImageView ivHorn,
      @NonNull ImageView ivUnreadMsg, @NonNull LinearLayout llBlack,
      @NonNull LinearLayout llChatTop, @NonNull LinearLayout llFaceContainer,
      @NonNull LinearLayout llFollow, @NonNull KeyBoardChangeRelativeLayout llKeyboard,
      @NonNull LinearLayout llRecommend, @NonNull LinearLayout llTop,
      @NonNull LinearLayout llUnreadMsg, @NonNull ImageView micImageView, @NonNull LinearLayout more,
      @NonNull RelativeLayout recordingContainer, @NonNull TextView recordingHint,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView rlvRecommendKey,
      @NonNull RecyclerView rvContainer,
      @NonNull SwipeRefreshLayout swiperefreshlayout, @NonNull Toolbar toolBar,
      @NonNull TextView tvBakName, @NonNull TextView tvBlacked, @NonNull TextView tvFollowed,
      @NonNull TextView tvGroupNumber, @NonNull TextView tvGuide, @NonNull TextView tvName,
      @NonNull TextView tvNoBlack, @NonNull TextView tvNoFollow, @NonNull TextView tvRecordText,
      @NonNull TextView tvUnreadMsg, @NonNull ViewPager vPager) {
    this.rootView = rootView;
    this.btnMoreDetail = btnMoreDetail;
    this.circleIndicator = circleIndicator;
    this.contentLayout = contentLayout;
    this.flUserGuide = flUserGuide;
    this.guidePushLine = guidePushLine;
    this.imvFinish = imvFinish;
    this.ivGuideClose = ivGuideClose;
    this.ivHorn = ivHorn;
    this.ivUnreadMsg = ivUnreadMsg;
    this.llBlack = llBlack;
    this.llChatTop = llChatTop;
    this.llFaceContainer = llFaceContainer;
    this.llFollow = llFollow;
    this.llKeyboard = llKeyboard;
    this.llRecommend = llRecommend;
    this.llTop = llTop;
    this.llUnreadMsg = llUnreadMsg;
    this.micImageView = micImageView;
    this.more = more;
    this.recordingContainer = recordingContainer;
    this.recordingHint = recordingHint;
    this.recyclerView = recyclerView;
    this.rlvRecommendKey = rlvRecommendKey;
    this.rvContainer = rvContainer;
    this.swiperefreshlayout = swiperefreshlayout;
    this.toolBar = toolBar;
    this.tvBakName = tvBakName;
    this.tvBlacked = tvBlacked;
    this.tvFollowed = tvFollowed;
    this.tvGroupNumber = tvGroupNumber;
    this.tvGuide = tvGuide;
    this.tvName = tvName;
    this.tvNoBlack = tvNoBlack;
    this.tvNoFollow = tvNoFollow;
    this.tvRecordText = tvRecordText;
    this.tvUnreadMsg = tvUnreadMsg;
    this.vPager = vPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The LinearLayout bind received, which is also contentLayout.
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent also means the root's layout attributes are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not forwarded to the inflater, so the returned view is the
    // layout root that bind expects rather than the parent.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    // Attaching after inflation means a true flag with a null parent fails here with
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // Every break follows an assignment to id, so id is definitely assigned when the message is
    // built after the block; a new check must set id before it can break.
    missingId: {
      id = R.id.btn_more_detail;
      // findViewById searches the root and its descendants and returns null when no view carries
      // the id, which is the case each check tests for.
      ImageView btnMoreDetail = rootView.findViewById(id);
      if (btnMoreDetail == null) {
        break missingId;
      }

      id = R.id.circleIndicator;
      CircleIndicator circleIndicator = rootView.findViewById(id);
      if (circleIndicator == null) {
        break missingId;
      }

      // No lookup and no break here, so id still holds R.id.circleIndicator, which is harmless
      // because nothing can exit the block at this step.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.fl_user_guide;
      RFrameLayout flUserGuide = rootView.findViewById(id);
      if (flUserGuide == null) {
        break missingId;
      }

      id = R.id.guide_push_line;
      GuidePushLine guidePushLine = rootView.findViewById(id);
      if (guidePushLine == null) {
        break missingId;
      }

      id = R.id.imv_finish;
      ImageView imvFinish = rootView.findViewById(id);
      if (imvFinish == null) {
        break missingId;
      }

      id = R.id.iv_guide_close;
      ImageView ivGuideClose = rootView.findViewById(id);
      if (ivGuideClose == null) {
        break missingId;
      }

      id = R.id.iv_horn;
      ImageView ivHorn = rootView.findViewById(id);
      if (ivHorn == null) {
        break missingId;
      }

      id = R.id.iv_unread_msg;
      ImageView ivUnreadMsg = rootView.findViewById(id);
      if (ivUnreadMsg == null) {
        break missingId;
      }

      id = R.id.ll_black;
      LinearLayout llBlack = rootView.findViewById(id);
      if (llBlack == null) {
        break missingId;
      }

      id = R.id.ll_chat_top;
      LinearLayout llChatTop = rootView.findViewById(id);
      if (llChatTop == null) {
        break missingId;
      }

      id = R.id.ll_face_container;
      LinearLayout llFaceContainer = rootView.findViewById(id);
      if (llFaceContainer == null) {
        break missingId;
      }

      id = R.id.ll_follow;
      LinearLayout llFollow = rootView.findViewById(id);
      if (llFollow == null) {
        break missingId;
      }

      id = R.id.ll_keyboard;
      KeyBoardChangeRelativeLayout llKeyboard = rootView.findViewById(id);
      if (llKeyboard == null) {
        break missingId;
      }

      id = R.id.ll_recommend;
      LinearLayout llRecommend = rootView.findViewById(id);
      if (llRecommend == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.ll_unread_msg;
      LinearLayout llUnreadMsg = rootView.findViewById(id);
      if (llUnreadMsg == null) {
        break missingId;
      }

      id = R.id.mic_image;
      ImageView micImageView = rootView.findViewById(id);
      if (micImageView == null) {
        break missingId;
      }

      id = R.id.more;
      LinearLayout more = rootView.findViewById(id);
      if (more == null) {
        break missingId;
      }

      id = R.id.recording_container;
      RelativeLayout recordingContainer = rootView.findViewById(id);
      if (recordingContainer == null) {
        break missingId;
      }

      id = R.id.recording_hint;
      TextView recordingHint = rootView.findViewById(id);
      if (recordingHint == null) {
        break missingId;
      }

      // Ids are shared across layouts: the contacts binding looks up this same R.id.recyclerView
      // as an IndexableRecyclerView. Each binding searches only its own tree, so the two never
      // clash.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlv_recommend_key;
      RecyclerView rlvRecommendKey = rootView.findViewById(id);
      if (rlvRecommendKey == null) {
        break missingId;
      }

      id = R.id.rv_container;
      RecyclerView rvContainer = rootView.findViewById(id);
      if (rvContainer == null) {
        break missingId;
      }

      id = R.id.swiperefreshlayout;
      SwipeRefreshLayout swiperefreshlayout = rootView.findViewById(id);
      if (swiperefreshlayout == null) {
        break missingId;
      }

      // Also looked up under the same id, as a Toolbar, by the contacts binding.
      id = R.id.tool_bar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_bak_name;
      TextView tvBakName = rootView.findViewById(id);
      if (tvBakName == null) {
        break missingId;
      }

      id = R.id.tv_blacked;
      TextView tvBlacked = rootView.findViewById(id);
      if (tvBlacked == null) {
        break missingId;
      }

      id = R.id.tv_followed;
      TextView tvFollowed = rootView.findViewById(id);
      if (tvFollowed == null) {
        break missingId;
      }

      id = R.id.tv_group_number;
      TextView tvGroupNumber = rootView.findViewById(id);
      if (tvGroupNumber == null) {
        break missingId;
      }

      id = R.id.tv_guide;
      TextView tvGuide = rootView.findViewById(id);
      if (tvGuide == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_no_black;
      TextView tvNoBlack = rootView.findViewById(id);
      if (tvNoBlack == null) {
        break missingId;
      }

      id = R.id.tv_no_follow;
      TextView tvNoFollow = rootView.findViewById(id);
      if (tvNoFollow == null) {
        break missingId;
      }

      id = R.id.tv_record_text;
      TextView tvRecordText = rootView.findViewById(id);
      if (tvRecordText == null) {
        break missingId;
      }

      id = R.id.tv_unread_msg;
      TextView tvUnreadMsg = rootView.findViewById(id);
      if (tvUnreadMsg == null) {
        break missingId;
      }

      id = R.id.vPager;
      ViewPager vPager = rootView.findViewById(id);
      if (vPager == null) {
        break missingId;
      }

      // Reached only after every check found its view, so no null ever enters the constructor, and
      // arguments line up with its parameter list position by position.
      return new ActivityChatBinding((LinearLayout) rootView, btnMoreDetail, circleIndicator,
          contentLayout, flUserGuide, guidePushLine, imvFinish, ivGuideClose, ivHorn, ivUnreadMsg,
          llBlack, llChatTop, llFaceContainer, llFollow, llKeyboard, llRecommend, llTop,
          llUnreadMsg, micImageView, more, recordingContainer, recordingHint, recyclerView,
          rlvRecommendKey, rvContainer, swiperefreshlayout, toolBar, tvBakName, tvBlacked,
          tvFollowed, tvGroupNumber, tvGuide, tvName, tvNoBlack, tvNoFollow, tvRecordText,
          tvUnreadMsg, vPager);
    }
    // getResourceName gives the full name of the form package:id/entry, for example one ending in
    // id/iv_horn when that check failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need no throws clause, and no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
