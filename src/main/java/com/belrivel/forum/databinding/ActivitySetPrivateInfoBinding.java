/*
 * Holds typed references to the views of the activity_set_private_info layout so callers reach
 * them without repeated lookups. An instance comes from inflate, which builds the layout and
 * passes its root to bind, or from calling bind directly on a root the caller already has. bind
 * resolves each expected id under that root in a fixed order and only then calls the private
 * constructor, so a finished object has every field set. If an id is absent, bind throws a
 * NullPointerException naming the first missing view instead of returning a partial binding. The
 * root must be a LinearLayout, since bind casts it.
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
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

/**
 * Every field is final and assigned once from what bind found, so the references stay tied to the
 * single view tree they were looked up in.
 */
public final class ActivitySetPrivateInfoBinding implements ViewBinding {
  /**
   * The inflated or supplied top-level view, which getRoot returns; this is the view a caller
   * places on screen, not any of the child fields.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind assigns it by casting the root rather than by an id lookup, so
   * changing it changes the layout root itself.
   */
  @NonNull
  public final LinearLayout bgBackground;

  @NonNull
  public final RelativeLayout btnBack;

  /**
   * One of three images, with imvCheckOpen and imvCheckPrivate, each resolved separately in bind;
   * nothing in this class links their states.
   */
  @NonNull
  public final ImageView imvCheckFriend;

  @NonNull
  public final ImageView imvCheckOpen;

  @NonNull
  public final ImageView imvCheckPrivate;

  @NonNull
  public final LinearLayout llFriend;

  @NonNull
  public final LinearLayout llHomePage;

  @NonNull
  public final LinearLayout llPrivate;

  @NonNull
  public final LinearLayout llTimeRange;

  @NonNull
  public final LinearLayout llVideoDownload;

  @NonNull
  public final TextView paiParticipateTitle;

  @NonNull
  public final RelativeLayout rlFriendOnly;

  @NonNull
  public final RelativeLayout rlFriendOpen;

  @NonNull
  public final RelativeLayout rlFriendPrivate;

  @NonNull
  public final RelativeLayout rlPrivateMsgTips;

  /**
   * Resolved by R.id.toolbar as the appcompat Toolbar type.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAccountLogout;

  @NonNull
  public final TextView tvAllUser;

  @NonNull
  public final TextView tvAllowDown;

  @NonNull
  public final TextView tvBlackList;

  @NonNull
  public final TextView tvChatAll;

  @NonNull
  public final TextView tvChatFollow;

  @NonNull
  public final TextView tvChatFollowFans;

  @NonNull
  public final TextView tvChatNone;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvFollowFans;

  @NonNull
  public final TextView tvForbidDown;

  @NonNull
  public final TextView tvFriendOnly;

  @NonNull
  public final TextView tvFriendOpen;

  @NonNull
  public final TextView tvFriendPrivate;

  @NonNull
  public final TextView tvHalfYear;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvOneMonth;

  @NonNull
  public final TextView tvOpenVipForPrivateMsg;

  @NonNull
  public final TextView tvPrivateMsgTips;

  @NonNull
  public final TextView tvSelf;

  @NonNull
  public final TextView tvTenDay;

  @NonNull
  public final TextView tvTimeAll;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked each
   * argument for null. The parameter order must match the call at the end of bind: many parameters
   * share a type, so swapping two would still compile but wire the wrong views.
   */
  private ActivitySetPrivateInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bgBackground, @NonNull RelativeLayout btnBack,
      @NonNull ImageView imvCheckFriend, @NonNull ImageView imvCheckOpen,
      @NonNull ImageView imvCheckPrivate, @NonNull LinearLayout llFriend,
      @NonNull LinearLayout llHomePage, @NonNull LinearLayout llPrivate,
      @NonNull LinearLayout llTimeRange, @NonNull LinearLayout llVideoDownload,
      @NonNull TextView paiParticipateTitle, @NonNull RelativeLayout rlFriendOnly,
      @NonNull RelativeLayout rlFriendOpen, @NonNull RelativeLayout rlFriendPrivate,
      @NonNull RelativeLayout rlPrivateMsgTips, @NonNull Toolbar toolbar,
      @NonNull TextView tvAccountLogout, @NonNull TextView tvAllUser,
      @NonNull TextView tvAllowDown, @NonNull TextView tvBlackList, @NonNull TextView tvChatAll,
      @NonNull TextView tvChatFollow, @NonNull TextView tvChatFollowFans,
      @NonNull TextView tvChatNone, @NonNull TextView tvFollow, @NonNull TextView tvFollowFans,
      @NonNull TextView tvForbidDown, @NonNull TextView tvFriendOnly,
      @NonNull TextView tvFriendOpen, @NonNull TextView tvFriendPrivate,
      @NonNull TextView tvHalfYear, @NonNull TextView tvLogin, @NonNull TextView tvOneMonth,
      @NonNull TextView tvOpenVipForPrivateMsg, @NonNull TextView tvPrivateMsgTips,
      @NonNull TextView tvSelf, @NonNull TextView tvTenDay, @NonNull TextView tvTimeAll) {
    this.rootView = rootView;
    this.bgBackground = bgBackground;
    this.btnBack = btnBack;
    this.imvCheckFriend = imvCheckFriend;
    this.imvCheckOpen = imvCheckOpen;
    this.imvCheckPrivate = imvCheckPrivate;
    this.llFriend = llFriend;
    this.llHomePage = llHomePage;
    this.llPrivate = llPrivate;
    this.llTimeRange = llTimeRange;
    this.llVideoDownload = llVideoDownload;
    this.paiParticipateTitle = paiParticipateTitle;
    this.rlFriendOnly = rlFriendOnly;
    this.rlFriendOpen = rlFriendOpen;
    this.rlFriendPrivate = rlFriendPrivate;
    this.rlPrivateMsgTips = rlPrivateMsgTips;
    this.toolbar = toolbar;
    this.tvAccountLogout = tvAccountLogout;
    this.tvAllUser = tvAllUser;
    this.tvAllowDown = tvAllowDown;
    this.tvBlackList = tvBlackList;
    this.tvChatAll = tvChatAll;
    this.tvChatFollow = tvChatFollow;
    this.tvChatFollowFans = tvChatFollowFans;
    this.tvChatNone = tvChatNone;
    this.tvFollow = tvFollow;
    this.tvFollowFans = tvFollowFans;
    this.tvForbidDown = tvForbidDown;
    this.tvFriendOnly = tvFriendOnly;
    this.tvFriendOpen = tvFriendOpen;
    this.tvFriendPrivate = tvFriendPrivate;
    this.tvHalfYear = tvHalfYear;
    this.tvLogin = tvLogin;
    this.tvOneMonth = tvOneMonth;
    this.tvOpenVipForPrivateMsg = tvOpenVipForPrivateMsg;
    this.tvPrivateMsgTips = tvPrivateMsgTips;
    this.tvSelf = tvSelf;
    this.tvTenDay = tvTenDay;
    this.tvTimeAll = tvTimeAll;
  }

  /**
   * Overrides ViewBinding's getRoot with the narrower LinearLayout return type, which Java allows
   * as a covariant return; it returns the same object as bgBackground.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching, so the root is built
   * without layout params from any container.
   */
  @NonNull
  public static ActivitySetPrivateInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with the parent supplied but attachToRoot false, so the parent can provide layout
   * params while the view is not yet added. Adding it afterwards here keeps the returned root the
   * inflated layout itself, whereas LayoutInflater returns the parent when it attaches.
   * attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ActivitySetPrivateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_set_private_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a view is missing the exception is thrown with
    // the root already attached to parent.
    return bind(root);
  }

  /**
   * Does no inflating itself and works on any view tree whose root is a LinearLayout holding these
   * ids. findViewById searches the root and all its descendants, so a view nested at any depth is
   * found; where an id repeats, the view the search meets first is used.
   */
  @NonNull
  public static ActivitySetPrivateInfoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Completing every lookup returns from inside this block, so the throw after it is reached
    // only by a break on a missing view.
    missingId: {
      // No lookup or null check here: the root itself serves as bgBackground, and the cast throws
      // ClassCastException before any lookup if the root is not a LinearLayout.
      LinearLayout bgBackground = (LinearLayout) rootView;

      // Setting id before each lookup is what lets the throw name the view: if btn_back is
      // missing, id still holds R.id.btn_back when the break happens. Each later step follows the
      // same pattern.
      id = R.id.btn_back;
      RelativeLayout btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.imv_check_friend;
      ImageView imvCheckFriend = rootView.findViewById(id);
      if (imvCheckFriend == null) {
        break missingId;
      }

      id = R.id.imv_check_open;
      ImageView imvCheckOpen = rootView.findViewById(id);
      if (imvCheckOpen == null) {
        break missingId;
      }

      id = R.id.imv_check_private;
      ImageView imvCheckPrivate = rootView.findViewById(id);
      if (imvCheckPrivate == null) {
        break missingId;
      }

      id = R.id.ll_friend;
      LinearLayout llFriend = rootView.findViewById(id);
      if (llFriend == null) {
        break missingId;
      }

      id = R.id.ll_home_page;
      LinearLayout llHomePage = rootView.findViewById(id);
      if (llHomePage == null) {
        break missingId;
      }

      id = R.id.ll_private;
      LinearLayout llPrivate = rootView.findViewById(id);
      if (llPrivate == null) {
        break missingId;
      }

      id = R.id.ll_time_range;
      LinearLayout llTimeRange = rootView.findViewById(id);
      if (llTimeRange == null) {
        break missingId;
      }

      id = R.id.ll_video_download;
      LinearLayout llVideoDownload = rootView.findViewById(id);
      if (llVideoDownload == null) {
        break missingId;
      }

      id = R.id.pai_participate_title;
      TextView paiParticipateTitle = rootView.findViewById(id);
      if (paiParticipateTitle == null) {
        break missingId;
      }

      id = R.id.rl_friend_only;
      RelativeLayout rlFriendOnly = rootView.findViewById(id);
      if (rlFriendOnly == null) {
        break missingId;
      }

      id = R.id.rl_friend_open;
      RelativeLayout rlFriendOpen = rootView.findViewById(id);
      if (rlFriendOpen == null) {
        break missingId;
      }

      id = R.id.rl_friend_private;
      RelativeLayout rlFriendPrivate = rootView.findViewById(id);
      if (rlFriendPrivate == null) {
        break missingId;
      }

      id = R.id.rl_private_msg_tips;
      RelativeLayout rlPrivateMsgTips = rootView.findViewById(id);
      if (rlPrivateMsgTips == null) {
        break missingId;
      }

      // findViewById's generic result is cast to the declared type, so a view of another class
      // under this id fails with ClassCastException rather than the missing-view error.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_account_logout;
      TextView tvAccountLogout = rootView.findViewById(id);
      if (tvAccountLogout == null) {
        break missingId;
      }

      id = R.id.tv_all_user;
      TextView tvAllUser = rootView.findViewById(id);
      if (tvAllUser == null) {
        break missingId;
      }

      id = R.id.tv_allow_down;
      TextView tvAllowDown = rootView.findViewById(id);
      if (tvAllowDown == null) {
        break missingId;
      }

      id = R.id.tv_black_list;
      TextView tvBlackList = rootView.findViewById(id);
      if (tvBlackList == null) {
        break missingId;
      }

      id = R.id.tv_chat_all;
      TextView tvChatAll = rootView.findViewById(id);
      if (tvChatAll == null) {
        break missingId;
      }

      id = R.id.tv_chat_follow;
      TextView tvChatFollow = rootView.findViewById(id);
      if (tvChatFollow == null) {
        break missingId;
      }

      id = R.id.tv_chat_follow_fans;
      TextView tvChatFollowFans = rootView.findViewById(id);
      if (tvChatFollowFans == null) {
        break missingId;
      }

      id = R.id.tv_chat_none;
      TextView tvChatNone = rootView.findViewById(id);
      if (tvChatNone == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = rootView.findViewById(id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_follow_fans;
      TextView tvFollowFans = rootView.findViewById(id);
      if (tvFollowFans == null) {
        break missingId;
      }

      id = R.id.tv_forbid_down;
      TextView tvForbidDown = rootView.findViewById(id);
      if (tvForbidDown == null) {
        break missingId;
      }

      id = R.id.tv_friend_only;
      TextView tvFriendOnly = rootView.findViewById(id);
      if (tvFriendOnly == null) {
        break missingId;
      }

      id = R.id.tv_friend_open;
      TextView tvFriendOpen = rootView.findViewById(id);
      if (tvFriendOpen == null) {
        break missingId;
      }

      id = R.id.tv_friend_private;
      TextView tvFriendPrivate = rootView.findViewById(id);
      if (tvFriendPrivate == null) {
        break missingId;
      }

      id = R.id.tv_half_year;
      TextView tvHalfYear = rootView.findViewById(id);
      if (tvHalfYear == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_one_month;
      TextView tvOneMonth = rootView.findViewById(id);
      if (tvOneMonth == null) {
        break missingId;
      }

      id = R.id.tv_open_vip_for_private_msg;
      TextView tvOpenVipForPrivateMsg = rootView.findViewById(id);
      if (tvOpenVipForPrivateMsg == null) {
        break missingId;
      }

      id = R.id.tv_private_msg_tips;
      TextView tvPrivateMsgTips = rootView.findViewById(id);
      if (tvPrivateMsgTips == null) {
        break missingId;
      }

      id = R.id.tv_self;
      TextView tvSelf = rootView.findViewById(id);
      if (tvSelf == null) {
        break missingId;
      }

      id = R.id.tv_ten_day;
      TextView tvTenDay = rootView.findViewById(id);
      if (tvTenDay == null) {
        break missingId;
      }

      // Last lookup. The order of these steps only decides which id is reported when several are
      // missing, since just the first failure is named.
      id = R.id.tv_time_all;
      TextView tvTimeAll = rootView.findViewById(id);
      if (tvTimeAll == null) {
        break missingId;
      }

      // The root reaches the constructor twice, as rootView and again as bgBackground, in the same
      // order as the constructor's parameters.
      return new ActivitySetPrivateInfoBinding((LinearLayout) rootView, bgBackground, btnBack,
          imvCheckFriend, imvCheckOpen, imvCheckPrivate, llFriend, llHomePage, llPrivate,
          llTimeRange, llVideoDownload, paiParticipateTitle, rlFriendOnly, rlFriendOpen,
          rlFriendPrivate, rlPrivateMsgTips, toolbar, tvAccountLogout, tvAllUser, tvAllowDown,
          tvBlackList, tvChatAll, tvChatFollow, tvChatFollowFans, tvChatNone, tvFollow,
          tvFollowFans, tvForbidDown, tvFriendOnly, tvFriendOpen, tvFriendPrivate, tvHalfYear,
          tvLogin, tvOneMonth, tvOpenVipForPrivateMsg, tvPrivateMsgTips, tvSelf, tvTenDay,
          tvTimeAll);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message;
    // a missing tv_login, for example, yields a name ending in id/tv_login.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull promise on every field: bind never returns a binding that
    // lacks a view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
