/*
 * Wraps an inflated fragment_chat_history view tree, whose root is a RelativeLayout, in 32 typed
 * public references. These are five ConstraintLayouts, eleven Guidelines, a GuidePushLine, four
 * ImageViews, two RecyclerViews, two LinearLayouts, two RRelativeLayouts, two RelativeLayouts, a
 * SwipeRefreshLayout and a TextView. Both inflate overloads build the tree and pass it to bind,
 * which performs 31 findViewById checks in declaration order, stops at the first null and throws
 * with that view's resource name. The root is cast rather than searched for, and it serves both
 * getRoot and rootContainer. Children are found anywhere below the root, not only among its direct
 * children.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.GuidePushLine;
import com.qianfanyun.qfui.rlayout.RRelativeLayout;

/**
 * Instances hold references only; nothing here re-finds views, so if a view is later removed from
 * the tree, its field keeps pointing at the detached object.
 */
public final class FragmentChatHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ConstraintLayout ctlAt;

  @NonNull
  public final ConstraintLayout ctlComment;

  @NonNull
  public final ConstraintLayout ctlFans;

  @NonNull
  public final ConstraintLayout ctlLike;

  @NonNull
  public final ConstraintLayout ctlNologin;

  /**
   * This refers to the same object as rootLayout; both come from the one root view passed to bind.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  /**
   * Guidelines are View subclasses, so bind finds and null-checks them like any other child even
   * though they draw nothing.
   */
  @NonNull
  public final Guideline guide0;

  @NonNull
  public final Guideline guide1;

  @NonNull
  public final Guideline guide2;

  @NonNull
  public final Guideline guideTextHorizontal0;

  @NonNull
  public final Guideline guideTextVertical0;

  @NonNull
  public final Guideline guideTextHorizontal1;

  @NonNull
  public final Guideline guideTextVertical1;

  @NonNull
  public final Guideline guideTextHorizontal2;

  @NonNull
  public final Guideline guideTextVertical2;

  @NonNull
  public final Guideline guideTextHorizontal3;

  @NonNull
  public final Guideline guideTextVertical3;

  /**
   * This field is bound from R.id.guideline rather than a guide_ ID. It is typed as GuidePushLine,
   * so the view under that ID must be of that class or the assignment in bind fails.
   */
  @NonNull
  public final GuidePushLine pushLine;

  @NonNull
  public final ImageView icFashionFans;

  @NonNull
  public final ImageView icFashionLike;

  @NonNull
  public final ImageView imvAt;

  @NonNull
  public final ImageView imvFashionComment;

  @NonNull
  public final LinearLayout llErrorItem;

  @NonNull
  public final LinearLayout llFreshNoLogin;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * rlAt and rlFans are RRelativeLayout, while rlLike and rlReply are plain RelativeLayout; the
   * casts in bind follow these declared types.
   */
  @NonNull
  public final RRelativeLayout rlAt;

  @NonNull
  public final RRelativeLayout rlFans;

  @NonNull
  public final RelativeLayout rlLike;

  @NonNull
  public final RelativeLayout rlReply;

  @NonNull
  public final RecyclerView rlvNologin;

  /**
   * R.id.swiperefreshlayout is also looked up by the contacts binding; the ID resource is shared,
   * but each bind searches only the tree it is given.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvConnectErrormsg;

  /**
   * The constructor takes 33 positional parameters, many of the same type, such as eleven
   * Guidelines and five ConstraintLayouts. Swapping two same-typed arguments at the call in bind
   * would compile and bind the wrong views.
   */
  private FragmentChatHistoryBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ConstraintLayout ctlAt, @NonNull ConstraintLayout ctlComment,
      @NonNull ConstraintLayout ctlFans, @NonNull ConstraintLayout ctlLike,
      @NonNull ConstraintLayout ctlNologin, @NonNull RelativeLayout rootContainer,
      @NonNull Guideline guide0, @NonNull Guideline guide1, @NonNull Guideline guide2,
      @NonNull Guideline guideTextHorizontal0, @NonNull Guideline guideTextVertical0,
      @NonNull Guideline guideTextHorizontal1, @NonNull Guideline guideTextVertical1,
      @NonNull Guideline guideTextHorizontal2, @NonNull Guideline guideTextVertical2,
      @NonNull Guideline guideTextHorizontal3, @NonNull Guideline guideTextVertical3,
      @NonNull GuidePushLine pushLine, @NonNull ImageView icFashionFans,
      @NonNull ImageView icFashionLike, @NonNull ImageView imvAt,
      @NonNull ImageView imvFashionComment, @NonNull LinearLayout llErrorItem,
      @NonNull LinearLayout llFreshNoLogin, @NonNull RecyclerView recyclerView,
      @NonNull RRelativeLayout rlAt, @NonNull RRelativeLayout rlFans, @NonNull RelativeLayout rlLike,
      @NonNull RelativeLayout rlReply, @NonNull RecyclerView rlvNologin,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvConnectErrormsg) {
    this.rootLayout = rootLayout;
    this.ctlAt = ctlAt;
    this.ctlComment = ctlComment;
    this.ctlFans = ctlFans;
    this.ctlLike = ctlLike;
    this.ctlNologin = ctlNologin;
    this.rootContainer = rootContainer;
    this.guide0 = guide0;
    this.guide1 = guide1;
    this.guide2 = guide2;
    this.guideTextHorizontal0 = guideTextHorizontal0;
    this.guideTextVertical0 = guideTextVertical0;
    this.guideTextHorizontal1 = guideTextHorizontal1;
    this.guideTextVertical1 = guideTextVertical1;
    this.guideTextHorizontal2 = guideTextHorizontal2;
    this.guideTextVertical2 = guideTextVertical2;
    this.guideTextHorizontal3 = guideTextHorizontal3;
    this.guideTextVertical3 = guideTextVertical3;
    this.pushLine = pushLine;
    this.icFashionFans = icFashionFans;
    this.icFashionLike = icFashionLike;
    this.imvAt = imvAt;
    this.imvFashionComment = imvFashionComment;
    this.llErrorItem = llErrorItem;
    this.llFreshNoLogin = llFreshNoLogin;
    this.recyclerView = recyclerView;
    this.rlAt = rlAt;
    this.rlFans = rlFans;
    this.rlLike = rlLike;
    this.rlReply = rlReply;
    this.rlvNologin = rlvNologin;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvConnectErrormsg = tvConnectErrormsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent and leaves the view detached, so the layout's root gets no
   * parent-based layout params.
   */
  @NonNull
  public static FragmentChatHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params without adding the view;
    // addView below does the attach. So parent must be non-null when attachToParent is true, and
    // bind then runs on an already attached view.
    View root = inflater.inflate(R.layout.fragment_chat_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the failure below can name the missing view.
    int id;
    missingId: {
      // The order of checks decides which ID is reported. With both ctl_like and
      // tv_connect_errormsg absent, the exception names ctl_like, because it is checked fourth and
      // the break skips the rest.
      ConstraintLayout ctlAt = rootView.findViewById(R.id.ctl_at);
      if (ctlAt == null) {
        id = R.id.ctl_at;
        break missingId;
      }

      ConstraintLayout ctlComment = rootView.findViewById(R.id.ctl_comment);
      if (ctlComment == null) {
        id = R.id.ctl_comment;
        break missingId;
      }

      ConstraintLayout ctlFans = rootView.findViewById(R.id.ctl_fans);
      if (ctlFans == null) {
        id = R.id.ctl_fans;
        break missingId;
      }

      ConstraintLayout ctlLike = rootView.findViewById(R.id.ctl_like);
      if (ctlLike == null) {
        id = R.id.ctl_like;
        break missingId;
      }

      ConstraintLayout ctlNologin = rootView.findViewById(R.id.ctl_nologin);
      if (ctlNologin == null) {
        id = R.id.ctl_nologin;
        break missingId;
      }

      // The root itself is cast, so a root that is not a RelativeLayout raises ClassCastException
      // rather than the missing-view message.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      Guideline guide0 = rootView.findViewById(R.id.guide_0);
      if (guide0 == null) {
        id = R.id.guide_0;
        break missingId;
      }

      Guideline guide1 = rootView.findViewById(R.id.guide_1);
      if (guide1 == null) {
        id = R.id.guide_1;
        break missingId;
      }

      Guideline guide2 = rootView.findViewById(R.id.guide_2);
      if (guide2 == null) {
        id = R.id.guide_2;
        break missingId;
      }

      // Each of these IDs puts the index before the orientation, while the field names reverse
      // them, so guideTextHorizontal0 holds guide_text_0_horizontal.
      Guideline guideTextHorizontal0 = rootView.findViewById(R.id.guide_text_0_horizontal);
      if (guideTextHorizontal0 == null) {
        id = R.id.guide_text_0_horizontal;
        break missingId;
      }

      Guideline guideTextVertical0 = rootView.findViewById(R.id.guide_text_0_vertical);
      if (guideTextVertical0 == null) {
        id = R.id.guide_text_0_vertical;
        break missingId;
      }

      Guideline guideTextHorizontal1 = rootView.findViewById(R.id.guide_text_1_horizontal);
      if (guideTextHorizontal1 == null) {
        id = R.id.guide_text_1_horizontal;
        break missingId;
      }

      Guideline guideTextVertical1 = rootView.findViewById(R.id.guide_text_1_vertical);
      if (guideTextVertical1 == null) {
        id = R.id.guide_text_1_vertical;
        break missingId;
      }

      Guideline guideTextHorizontal2 = rootView.findViewById(R.id.guide_text_2_horizontal);
      if (guideTextHorizontal2 == null) {
        id = R.id.guide_text_2_horizontal;
        break missingId;
      }

      Guideline guideTextVertical2 = rootView.findViewById(R.id.guide_text_2_vertical);
      if (guideTextVertical2 == null) {
        id = R.id.guide_text_2_vertical;
        break missingId;
      }

      Guideline guideTextHorizontal3 = rootView.findViewById(R.id.guide_text_3_horizontal);
      if (guideTextHorizontal3 == null) {
        id = R.id.guide_text_3_horizontal;
        break missingId;
      }

      Guideline guideTextVertical3 = rootView.findViewById(R.id.guide_text_3_vertical);
      if (guideTextVertical3 == null) {
        id = R.id.guide_text_3_vertical;
        break missingId;
      }

      GuidePushLine pushLine = rootView.findViewById(R.id.guideline);
      if (pushLine == null) {
        id = R.id.guideline;
        break missingId;
      }

      // The two ImageView IDs here carry an extra chat segment that the field names omit:
      // ic_chat_fashion_fans and ic_chat_fashion_like.
      ImageView icFashionFans = rootView.findViewById(R.id.ic_chat_fashion_fans);
      if (icFashionFans == null) {
        id = R.id.ic_chat_fashion_fans;
        break missingId;
      }

      ImageView icFashionLike = rootView.findViewById(R.id.ic_chat_fashion_like);
      if (icFashionLike == null) {
        id = R.id.ic_chat_fashion_like;
        break missingId;
      }

      ImageView imvAt = rootView.findViewById(R.id.imv_at);
      if (imvAt == null) {
        id = R.id.imv_at;
        break missingId;
      }

      ImageView imvFashionComment = rootView.findViewById(R.id.imv_fashion_comment);
      if (imvFashionComment == null) {
        id = R.id.imv_fashion_comment;
        break missingId;
      }

      LinearLayout llErrorItem = rootView.findViewById(R.id.ll_error_item);
      if (llErrorItem == null) {
        id = R.id.ll_error_item;
        break missingId;
      }

      LinearLayout llFreshNoLogin = rootView.findViewById(R.id.ll_fresh_no_login);
      if (llFreshNoLogin == null) {
        id = R.id.ll_fresh_no_login;
        break missingId;
      }

      // recyclerView and rlvNologin are separate RecyclerViews under distinct IDs, and both are
      // required for bind to succeed.
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        id = R.id.recyclerView;
        break missingId;
      }

      // findViewById's generic result is cast to RRelativeLayout on assignment, so a plain
      // RelativeLayout under rl_at would throw ClassCastException here rather than be reported as
      // missing.
      RRelativeLayout rlAt = rootView.findViewById(R.id.rl_at);
      if (rlAt == null) {
        id = R.id.rl_at;
        break missingId;
      }

      RRelativeLayout rlFans = rootView.findViewById(R.id.rl_fans);
      if (rlFans == null) {
        id = R.id.rl_fans;
        break missingId;
      }

      RelativeLayout rlLike = rootView.findViewById(R.id.rl_like);
      if (rlLike == null) {
        id = R.id.rl_like;
        break missingId;
      }

      RelativeLayout rlReply = rootView.findViewById(R.id.rl_reply);
      if (rlReply == null) {
        id = R.id.rl_reply;
        break missingId;
      }

      RecyclerView rlvNologin = rootView.findViewById(R.id.rlv_nologin);
      if (rlvNologin == null) {
        id = R.id.rlv_nologin;
        break missingId;
      }

      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(R.id.swiperefreshlayout);
      if (swipeRefreshLayout == null) {
        id = R.id.swiperefreshlayout;
        break missingId;
      }

      TextView tvConnectErrormsg = rootView.findViewById(R.id.tv_connect_errormsg);
      if (tvConnectErrormsg == null) {
        id = R.id.tv_connect_errormsg;
        break missingId;
      }

      // The arguments follow the constructor's parameter order exactly; the root appears twice,
      // once cast here for rootLayout and once as rootContainer.
      return new FragmentChatHistoryBinding((RelativeLayout) rootView, ctlAt, ctlComment, ctlFans,
          ctlLike, ctlNologin, rootContainer, guide0, guide1, guide2, guideTextHorizontal0,
          guideTextVertical0, guideTextHorizontal1, guideTextVertical1, guideTextHorizontal2,
          guideTextVertical2, guideTextHorizontal3, guideTextVertical3, pushLine, icFashionFans,
          icFashionLike, imvAt, imvFashionComment, llErrorItem, llFreshNoLogin, recyclerView, rlAt,
          rlFans, rlLike, rlReply, rlvNologin, swipeRefreshLayout, tvConnectErrormsg);
    }
    // getResourceName expands the int ID into package:type/entry form so the message can name the
    // view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
