/*
 * Gives typed, non-null access to the views of the layout_video_all_reply layout, whose root is a
 * CoordinatorLayout. Either inflate overload builds the view tree and passes its root to bind, and
 * bind can also be called directly on a root that is already inflated. bind looks up each child by
 * id in a fixed order. It either builds the binding with all 28 public references or throws on the
 * first id it cannot find, so a constructed instance never holds a null view. Every field is final
 * and set once, which keeps a binding tied to the tree it was built from.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.Button.VariableStateButton;
import com.belrivel.forum.wedgit.video.NewUserLevelLayout;
import com.qianfanyun.base.wedgit.LoadingView;
import com.qianfanyun.qfui.rlayout.RTextView;

/**
 * Instances can only come from bind, because the constructor is private and bind is its only
 * caller.
 */
public final class LayoutVideoAllReplyBinding implements ViewBinding {
  /**
   * This is the root of the bound tree and is what getRoot returns. bind passes the same object as
   * coordinatorLayout, so the two names refer to one view.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final VariableStateButton careButton;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView expandAvatarView;

  @NonNull
  public final ImageView pinAvatarView;

  @NonNull
  public final ImageView expandBackView;

  @NonNull
  public final ImageView pinBackView;

  @NonNull
  public final ImageView expandZanView;

  @NonNull
  public final LinearLayout sayLayout;

  @NonNull
  public final LinearLayout topExpandLayout;

  @NonNull
  public final LinearLayout topPinLayout;

  @NonNull
  public final LinearLayout zanExpandLayout;

  @NonNull
  public final NewUserLevelLayout expandLevelView;

  @NonNull
  public final NewUserLevelLayout pinLevelView;

  @NonNull
  public final LoadingView loadingView;

  /**
   * This field is not looked up by id. It is the root view itself after a cast, so it is the same
   * object that getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout rootTopPinLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RTextView careText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView pinFansText;

  @NonNull
  public final TextView ipAddressText;

  @NonNull
  public final TextView replyNumText;

  @NonNull
  public final TextView sayText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView expandUsernameText;

  @NonNull
  public final TextView pinUsernameText;

  @NonNull
  public final TextView expandZanNumText;

  /**
   * The constructor only stores references. All checking happens in bind before this call, so none
   * of the arguments is null when it runs.
   */
  private LayoutVideoAllReplyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull VariableStateButton careButton, @NonNull AppBarLayout appBarLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ImageView expandAvatarView,
      @NonNull ImageView pinAvatarView, @NonNull ImageView expandBackView,
      @NonNull ImageView pinBackView, @NonNull ImageView expandZanView,
      @NonNull LinearLayout sayLayout, @NonNull LinearLayout topExpandLayout,
      @NonNull LinearLayout topPinLayout, @NonNull LinearLayout zanExpandLayout,
      @NonNull NewUserLevelLayout expandLevelView, @NonNull NewUserLevelLayout pinLevelView,
      @NonNull LoadingView loadingView, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull LinearLayout rootTopPinLayout, @NonNull RecyclerView recyclerView,
      @NonNull RTextView careText, @NonNull TextView contentText, @NonNull TextView pinFansText,
      @NonNull TextView ipAddressText, @NonNull TextView replyNumText, @NonNull TextView sayText,
      @NonNull TextView timeText, @NonNull TextView expandUsernameText,
      @NonNull TextView pinUsernameText, @NonNull TextView expandZanNumText) {
    this.rootView = rootView;
    this.careButton = careButton;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.expandAvatarView = expandAvatarView;
    this.pinAvatarView = pinAvatarView;
    this.expandBackView = expandBackView;
    this.pinBackView = pinBackView;
    this.expandZanView = expandZanView;
    this.sayLayout = sayLayout;
    this.topExpandLayout = topExpandLayout;
    this.topPinLayout = topPinLayout;
    this.zanExpandLayout = zanExpandLayout;
    this.expandLevelView = expandLevelView;
    this.pinLevelView = pinLevelView;
    this.loadingView = loadingView;
    this.coordinatorLayout = coordinatorLayout;
    this.rootTopPinLayout = rootTopPinLayout;
    this.recyclerView = recyclerView;
    this.careText = careText;
    this.contentText = contentText;
    this.pinFansText = pinFansText;
    this.ipAddressText = ipAddressText;
    this.replyNumText = replyNumText;
    this.sayText = sayText;
    this.timeText = timeText;
    this.expandUsernameText = expandUsernameText;
    this.pinUsernameText = pinUsernameText;
    this.expandZanNumText = expandZanNumText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoAllReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent and does not attach. The root's layout attributes therefore
    // have no parent to resolve against, and the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root's layout attributes become params for that
   * parent; the inflater itself never attaches. When attachToParent is true, addView does the
   * attaching, so the parent must be non-null in that case.
   */
  @NonNull
  public static LayoutVideoAllReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_video_all_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView. When attaching was requested, the returned binding
    // therefore wraps a root that already sits in the parent.
    return bind(root);
  }

  /**
   * The views are searched for within rootView and its descendants. The first failed lookup ends
   * the search, so later ids are never checked.
   */
  @NonNull
  public static LayoutVideoAllReplyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // The block ends in a return, so it can only be left early through a break. Reaching the
    // statement after it therefore always means a lookup failed.
    missingId: {
      id = R.id.bg_tv_care_all_reply;
      VariableStateButton careButton = rootView.findViewById(R.id.bg_tv_care_all_reply);
      if (careButton == null) {
        break missingId;
      }

      id = R.id.center_appbar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(R.id.center_appbar_layout);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsing_toobar;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(R.id.collapsing_toobar);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.iv_avatar_expand_all_reply;
      ImageView expandAvatarView = rootView.findViewById(R.id.iv_avatar_expand_all_reply);
      if (expandAvatarView == null) {
        break missingId;
      }

      id = R.id.iv_avatar_pin_all_reply;
      ImageView pinAvatarView = rootView.findViewById(R.id.iv_avatar_pin_all_reply);
      if (pinAvatarView == null) {
        break missingId;
      }

      id = R.id.iv_back_expand_all_reply;
      ImageView expandBackView = rootView.findViewById(R.id.iv_back_expand_all_reply);
      if (expandBackView == null) {
        break missingId;
      }

      id = R.id.iv_back_pin_all_reply;
      ImageView pinBackView = rootView.findViewById(R.id.iv_back_pin_all_reply);
      if (pinBackView == null) {
        break missingId;
      }

      id = R.id.iv_zan_expand_all_reply;
      ImageView expandZanView = rootView.findViewById(R.id.iv_zan_expand_all_reply);
      if (expandZanView == null) {
        break missingId;
      }

      id = R.id.layout_say_all_reply;
      LinearLayout sayLayout = rootView.findViewById(R.id.layout_say_all_reply);
      if (sayLayout == null) {
        break missingId;
      }

      id = R.id.layout_top_expand_all_reply;
      LinearLayout topExpandLayout = rootView.findViewById(R.id.layout_top_expand_all_reply);
      if (topExpandLayout == null) {
        break missingId;
      }

      id = R.id.layout_top_pin_all_reply;
      LinearLayout topPinLayout = rootView.findViewById(R.id.layout_top_pin_all_reply);
      if (topPinLayout == null) {
        break missingId;
      }

      id = R.id.layout_zan_expand_all_reply;
      LinearLayout zanExpandLayout = rootView.findViewById(R.id.layout_zan_expand_all_reply);
      if (zanExpandLayout == null) {
        break missingId;
      }

      id = R.id.level_expand_all_reply;
      NewUserLevelLayout expandLevelView = rootView.findViewById(R.id.level_expand_all_reply);
      if (expandLevelView == null) {
        break missingId;
      }

      id = R.id.level_pin_all_reply;
      NewUserLevelLayout pinLevelView = rootView.findViewById(R.id.level_pin_all_reply);
      if (pinLevelView == null) {
        break missingId;
      }

      id = R.id.loadingView_all_reply;
      LoadingView loadingView = rootView.findViewById(R.id.loadingView_all_reply);
      if (loadingView == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root of any other type throws ClassCastException
      // here, after the first fourteen lookups have passed.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.root_top_pin_all_reply;
      LinearLayout rootTopPinLayout = rootView.findViewById(R.id.root_top_pin_all_reply);
      if (rootTopPinLayout == null) {
        break missingId;
      }

      // Example: suppose every view up to root_top_pin_all_reply is found but rv_all_reply is
      // absent. The break then happens with id holding R.id.rv_all_reply, and the ten lookups
      // after it never run.
      id = R.id.rv_all_reply;
      RecyclerView recyclerView = rootView.findViewById(R.id.rv_all_reply);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_care_all_reply;
      RTextView careText = rootView.findViewById(R.id.tv_care_all_reply);
      if (careText == null) {
        break missingId;
      }

      id = R.id.tv_content_all_reply;
      TextView contentText = rootView.findViewById(R.id.tv_content_all_reply);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_fans_pin_all_reply;
      TextView pinFansText = rootView.findViewById(R.id.tv_fans_pin_all_reply);
      if (pinFansText == null) {
        break missingId;
      }

      id = R.id.tv_ip_address;
      TextView ipAddressText = rootView.findViewById(R.id.tv_ip_address);
      if (ipAddressText == null) {
        break missingId;
      }

      id = R.id.tv_replynum_expand_all_reply;
      TextView replyNumText = rootView.findViewById(R.id.tv_replynum_expand_all_reply);
      if (replyNumText == null) {
        break missingId;
      }

      id = R.id.tv_say_all_reply;
      TextView sayText = rootView.findViewById(R.id.tv_say_all_reply);
      if (sayText == null) {
        break missingId;
      }

      id = R.id.tv_time_all_reply;
      TextView timeText = rootView.findViewById(R.id.tv_time_all_reply);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_username_expand_all_reply;
      TextView expandUsernameText = rootView.findViewById(R.id.tv_username_expand_all_reply);
      if (expandUsernameText == null) {
        break missingId;
      }

      id = R.id.tv_username_pin_all_reply;
      TextView pinUsernameText = rootView.findViewById(R.id.tv_username_pin_all_reply);
      if (pinUsernameText == null) {
        break missingId;
      }

      id = R.id.tv_zannum_expand_all_reply;
      TextView expandZanNumText = rootView.findViewById(R.id.tv_zannum_expand_all_reply);
      if (expandZanNumText == null) {
        break missingId;
      }

      // This line is reached only when every lookup succeeded. The root is cast again for the
      // rootView parameter, giving the same object as coordinatorLayout.
      return new LayoutVideoAllReplyBinding((CoordinatorLayout) rootView, careButton, appBarLayout,
          collapsingToolbar, expandAvatarView, pinAvatarView, expandBackView, pinBackView,
          expandZanView, sayLayout, topExpandLayout, topPinLayout, zanExpandLayout, expandLevelView,
          pinLevelView, loadingView, coordinatorLayout, rootTopPinLayout, recyclerView, careText,
          contentText, pinFansText, ipAddressText, replyNumText, sayText, timeText,
          expandUsernameText, pinUsernameText, expandZanNumText);
    }
    // getResourceName turns the numeric id recorded before the failed lookup into its full
    // package:type/entry name, so the message identifies the layout id that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
