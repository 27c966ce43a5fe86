/*
 * Binds the fragment_pai_detail_image layout to twenty-five typed public fields under a
 * LinearLayout root, so callers reach each child view without their own lookups. Both inflate
 * overloads build the tree and pass its root to bind. bind finds every child by id in one fixed
 * order, stops at the first one missing and throws a NullPointerException naming it. Only when all
 * lookups succeed does bind call the private constructor, which stores each view once in a final
 * field.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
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

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.PostAwardTip;

public final class FragmentPaiDetailImageBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it is given to LinearLayout, so this is the same
   * object handed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final RelativeLayout btnFinish;

  @NonNull
  public final ImageView imvComment;

  @NonNull
  public final ImageView imvLike;

  @NonNull
  public final ImageView imvRedPacket;

  @NonNull
  public final ImageView imvShareNew;

  @NonNull
  public final LinearLayout linPoiDetailBottom;

  @NonNull
  public final LinearLayout llWriteComment;

  @NonNull
  public final RelativeLayout paiComment;

  @NonNull
  public final TextView paiCommentNum;

  @NonNull
  public final ImageView paiImageShare;

  @NonNull
  public final RelativeLayout paiShare;

  @NonNull
  public final ImageView paiWriteComment;

  @NonNull
  public final TextView paiZanNum;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlPaiDetailLike;

  @NonNull
  public final RelativeLayout rlRedPacket;

  @NonNull
  public final RelativeLayout rlShare;

  /**
   * A PostAwardTip, so the view under R.id.share_tip must be that class or a subclass, or bind's
   * cast throws ClassCastException.
   */
  @NonNull
  public final PostAwardTip shareTip;

  @NonNull
  public final SwipeRefreshLayout swiperefreshlayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvPublishStatus;

  @NonNull
  public final TextView tvTitle;

  /**
   * Kept as a plain View: bind does no cast on it, so any view type under R.id.v_status_bar is
   * accepted.
   */
  @NonNull
  public final View vStatusBar;

  /**
   * Holds the ViewStub itself, not what it inflates; once the stub is inflated it leaves the
   * hierarchy, and this field then refers to a detached view.
   */
  @NonNull
  public final ViewStub vbTransparent;

  /**
   * Private; the only caller is bind, after all twenty-five children are found non-null. Parameter
   * order must match the argument order at bind's return. Many parameters share a type, such as
   * RelativeLayout or ImageView, so a swap would still compile and silently bind the wrong views.
   */
  private FragmentPaiDetailImageBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull RelativeLayout btnFinish,
      @NonNull ImageView imvComment, @NonNull ImageView imvLike, @NonNull ImageView imvRedPacket,
      @NonNull ImageView imvShareNew, @NonNull LinearLayout linPoiDetailBottom,
      @NonNull LinearLayout llWriteComment, @NonNull RelativeLayout paiComment,
      @NonNull TextView paiCommentNum, @NonNull ImageView paiImageShare,
      @NonNull RelativeLayout paiShare, @NonNull ImageView paiWriteComment,
      @NonNull TextView paiZanNum, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlPaiDetailLike, @NonNull RelativeLayout rlRedPacket,
      @NonNull RelativeLayout rlShare, @NonNull PostAwardTip shareTip,
      @NonNull SwipeRefreshLayout swiperefreshlayout, @NonNull Toolbar toolbar,
      @NonNull TextView tvPublishStatus, @NonNull TextView tvTitle, @NonNull View vStatusBar,
      @NonNull ViewStub vbTransparent) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.btnFinish = btnFinish;
    this.imvComment = imvComment;
    this.imvLike = imvLike;
    this.imvRedPacket = imvRedPacket;
    this.imvShareNew = imvShareNew;
    this.linPoiDetailBottom = linPoiDetailBottom;
    this.llWriteComment = llWriteComment;
    this.paiComment = paiComment;
    this.paiCommentNum = paiCommentNum;
    this.paiImageShare = paiImageShare;
    this.paiShare = paiShare;
    this.paiWriteComment = paiWriteComment;
    this.paiZanNum = paiZanNum;
    this.recyclerView = recyclerView;
    this.rlPaiDetailLike = rlPaiDetailLike;
    this.rlRedPacket = rlRedPacket;
    this.rlShare = rlShare;
    this.shareTip = shareTip;
    this.swiperefreshlayout = swiperefreshlayout;
    this.toolbar = toolbar;
    this.tvPublishStatus = tvPublishStatus;
    this.tvTitle = tvTitle;
    this.vStatusBar = vStatusBar;
    this.vbTransparent = vbTransparent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach, so no parent is used to build the root's
   * layout params.
   */
  @NonNull
  public static FragmentPaiDetailImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with parent so the root's layout params are resolved against it, yet with
   * attachToRoot false; the root is attached only by the addView here, and attachToParent true
   * requires a non-null parent.
   */
  @NonNull
  public static FragmentPaiDetailImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pai_detail_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaiDetailImageBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that was not
    // found. For example, if imv_like is missing, the three lookups before it succeed and the
    // message names imv_like.
    missingId: {
      // A view found under an id but of another class fails its cast with ClassCastException, not
      // the missing-view error below.
      id = R.id.bannerContainer;
      FrameLayout bannerContainer = (FrameLayout) rootView.findViewById(id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.btn_finish;
      RelativeLayout btnFinish = (RelativeLayout) rootView.findViewById(id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.imv_comment;
      ImageView imvComment = (ImageView) rootView.findViewById(id);
      if (imvComment == null) {
        break missingId;
      }

      id = R.id.imv_like;
      ImageView imvLike = (ImageView) rootView.findViewById(id);
      if (imvLike == null) {
        break missingId;
      }

      id = R.id.imv_red_packet;
      ImageView imvRedPacket = (ImageView) rootView.findViewById(id);
      if (imvRedPacket == null) {
        break missingId;
      }

      id = R.id.imv_share_new;
      ImageView imvShareNew = (ImageView) rootView.findViewById(id);
      if (imvShareNew == null) {
        break missingId;
      }

      id = R.id.lin_poi_detail_bottom;
      LinearLayout linPoiDetailBottom = (LinearLayout) rootView.findViewById(id);
      if (linPoiDetailBottom == null) {
        break missingId;
      }

      id = R.id.ll_write_comment;
      LinearLayout llWriteComment = (LinearLayout) rootView.findViewById(id);
      if (llWriteComment == null) {
        break missingId;
      }

      id = R.id.pai_comment;
      RelativeLayout paiComment = (RelativeLayout) rootView.findViewById(id);
      if (paiComment == null) {
        break missingId;
      }

      id = R.id.pai_comment_num;
      TextView paiCommentNum = (TextView) rootView.findViewById(id);
      if (paiCommentNum == null) {
        break missingId;
      }

      id = R.id.pai_image_share;
      ImageView paiImageShare = (ImageView) rootView.findViewById(id);
      if (paiImageShare == null) {
        break missingId;
      }

      id = R.id.pai_share;
      RelativeLayout paiShare = (RelativeLayout) rootView.findViewById(id);
      if (paiShare == null) {
        break missingId;
      }

      id = R.id.pai_write_comment;
      ImageView paiWriteComment = (ImageView) rootView.findViewById(id);
      if (paiWriteComment == null) {
        break missingId;
      }

      id = R.id.pai_zan_num;
      TextView paiZanNum = (TextView) rootView.findViewById(id);
      if (paiZanNum == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_pai_detail_like;
      RelativeLayout rlPaiDetailLike = (RelativeLayout) rootView.findViewById(id);
      if (rlPaiDetailLike == null) {
        break missingId;
      }

      id = R.id.rl_red_packet;
      RelativeLayout rlRedPacket = (RelativeLayout) rootView.findViewById(id);
      if (rlRedPacket == null) {
        break missingId;
      }

      id = R.id.rl_share;
      RelativeLayout rlShare = (RelativeLayout) rootView.findViewById(id);
      if (rlShare == null) {
        break missingId;
      }

      id = R.id.share_tip;
      PostAwardTip shareTip = (PostAwardTip) rootView.findViewById(id);
      if (shareTip == null) {
        break missingId;
      }

      id = R.id.swiperefreshlayout;
      SwipeRefreshLayout swiperefreshlayout = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swiperefreshlayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_publish_status;
      TextView tvPublishStatus = (TextView) rootView.findViewById(id);
      if (tvPublishStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_status_bar;
      View vStatusBar = rootView.findViewById(id);
      if (vStatusBar == null) {
        break missingId;
      }

      id = R.id.vb_transparent;
      // Looked up by the stub's own id, so bind expects the stub not yet inflated, while it is
      // still part of the tree.
      ViewStub vbTransparent = (ViewStub) rootView.findViewById(id);
      if (vbTransparent == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new FragmentPaiDetailImageBinding((LinearLayout) rootView, bannerContainer, btnFinish,
          imvComment, imvLike, imvRedPacket, imvShareNew, linPoiDetailBottom, llWriteComment,
          paiComment, paiCommentNum, paiImageShare, paiShare, paiWriteComment, paiZanNum,
          recyclerView, rlPaiDetailLike, rlRedPacket, rlShare, shareTip, swiperefreshlayout,
          toolbar, tvPublishStatus, tvTitle, vStatusBar, vbTransparent);
    }
    // Reached only by a break out of the labeled block; getResourceName turns the int id into a
    // readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
