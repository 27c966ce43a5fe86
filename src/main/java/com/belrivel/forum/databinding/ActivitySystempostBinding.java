/*
 * Binds the views of the activity_systempost layout to typed, final fields, so callers reach each
 * widget without doing their own lookups. Both inflate overloads build the view tree and pass its
 * root to bind. bind runs 37 id lookups in a fixed order, casts each result to its declared type,
 * and passes everything to the private constructor in one call. A missing id ends bind with a
 * NullPointerException that names the id, and a view of the wrong class fails its cast, so bind
 * never returns a partly filled binding. The fields never change after construction, and getRoot
 * hands back the LinearLayout at the top of the tree.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.PostAwardTip;
import com.belrivel.forum.wedgit.PostBottomRedPacket;
import com.belrivel.forum.wedgit.previewredpacket.CircleTaskProgress;
import com.qianfanyun.qfui.rlayout.RLinearLayout;

/**
 * Implementing ViewBinding lets code that knows only that interface still reach the root through
 * getRoot.
 */
public final class ActivitySystempostBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; bind stores this same object in the public
   * rootLayout field as well.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as its concrete class, like the other custom widget fields below, so callers can use that
   * class's own methods without casting.
   */
  @NonNull
  public final CircleTaskProgress circleTaskProgress;

  /**
   * Typed as plain View, so the lookup in bind accepts any widget class that carries this id.
   */
  @NonNull
  public final View cover;

  @NonNull
  public final FrameLayout flAll;

  @NonNull
  public final RelativeLayout flPosterLoading;

  @NonNull
  public final FrameLayout frameFullVideo;

  @NonNull
  public final RelativeLayout iconShare;

  @NonNull
  public final ImageView imgWriteComment;

  @NonNull
  public final ImageView imvCollect;

  @NonNull
  public final ImageView imvComment;

  @NonNull
  public final ImageView imvLike;

  @NonNull
  public final ImageView imvRedPacket;

  @NonNull
  public final ImageView imvSayPost;

  @NonNull
  public final ImageView imvShareNew;

  @NonNull
  public final LinearLayout linPoiDetailBottom;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llNovideo;

  @NonNull
  public final RLinearLayout llSayPost;

  @NonNull
  public final ImageView paiImageShare;

  /**
   * A separate ProgressBar from progressBar further down, found under the pb_poster id rather than
   * the progressbar id.
   */
  @NonNull
  public final ProgressBar pbPoster;

  @NonNull
  public final PostBottomRedPacket postBottomRedPacket;

  @NonNull
  public final RelativeLayout postComment;

  @NonNull
  public final RelativeLayout postShare;

  @NonNull
  public final TextView postZanNum;

  @NonNull
  public final PostAwardTip praiseTip;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Not a child view but the root itself: bind fills it by casting rootView, with no id lookup, so
   * it always equals the private rootView.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RelativeLayout rlCollect;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final RelativeLayout rlForumDetailLike;

  @NonNull
  public final RelativeLayout rlRedPacket;

  /**
   * Shares its class with praiseTip, but the two fields are distinct views found under different
   * ids.
   */
  @NonNull
  public final PostAwardTip shareTip;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvPage;

  @NonNull
  public final TextView tvReplyNum;

  @NonNull
  public final TextView tvSayPost;

  @NonNull
  public final View viewLine;

  @NonNull
  public final FrameLayout webLayout;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null; the constructor copies references and does no checks of its own.
   */
  private ActivitySystempostBinding(@NonNull LinearLayout rootView,
      @NonNull CircleTaskProgress circleTaskProgress, @NonNull View cover,
      @NonNull FrameLayout flAll, @NonNull RelativeLayout flPosterLoading,
      @NonNull FrameLayout frameFullVideo, @NonNull RelativeLayout iconShare,
      @NonNull ImageView imgWriteComment, @NonNull ImageView imvCollect,
      @NonNull ImageView imvComment, @NonNull ImageView imvLike, @NonNull ImageView imvRedPacket,
      @NonNull ImageView imvSayPost, @NonNull ImageView imvShareNew,
      @NonNull LinearLayout linPoiDetailBottom, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llNovideo, @NonNull RLinearLayout llSayPost,
      @NonNull ImageView paiImageShare, @NonNull ProgressBar pbPoster,
      @NonNull PostBottomRedPacket postBottomRedPacket, @NonNull RelativeLayout postComment,
      @NonNull RelativeLayout postShare, @NonNull TextView postZanNum,
      @NonNull PostAwardTip praiseTip, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout rootLayout, @NonNull RelativeLayout rlCollect,
      @NonNull RelativeLayout rlFinish, @NonNull RelativeLayout rlForumDetailLike,
      @NonNull RelativeLayout rlRedPacket, @NonNull PostAwardTip shareTip,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull Toolbar toolBar,
      @NonNull TextView tvPage, @NonNull TextView tvReplyNum, @NonNull TextView tvSayPost,
      @NonNull View viewLine, @NonNull FrameLayout webLayout) {
    // Many parameters share a type, so arguments swapped in the call from bind would still compile
    // and silently attach a field to the wrong view.
    this.rootView = rootView;
    this.circleTaskProgress = circleTaskProgress;
    this.cover = cover;
    this.flAll = flAll;
    this.flPosterLoading = flPosterLoading;
    this.frameFullVideo = frameFullVideo;
    this.iconShare = iconShare;
    this.imgWriteComment = imgWriteComment;
    this.imvCollect = imvCollect;
    this.imvComment = imvComment;
    this.imvLike = imvLike;
    this.imvRedPacket = imvRedPacket;
    this.imvSayPost = imvSayPost;
    this.imvShareNew = imvShareNew;
    this.linPoiDetailBottom = linPoiDetailBottom;
    this.llBottom = llBottom;
    this.llNovideo = llNovideo;
    this.llSayPost = llSayPost;
    this.paiImageShare = paiImageShare;
    this.pbPoster = pbPoster;
    this.postBottomRedPacket = postBottomRedPacket;
    this.postComment = postComment;
    this.postShare = postShare;
    this.postZanNum = postZanNum;
    this.praiseTip = praiseTip;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    this.rlCollect = rlCollect;
    this.rlFinish = rlFinish;
    this.rlForumDetailLike = rlForumDetailLike;
    this.rlRedPacket = rlRedPacket;
    this.shareTip = shareTip;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolBar = toolBar;
    this.tvPage = tvPage;
    this.tvReplyNum = tvReplyNum;
    this.tvSayPost = tvSayPost;
    this.viewLine = viewLine;
    this.webLayout = webLayout;
  }

  /**
   * Returns the same object as the public rootLayout field.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the tree is built with no container, so the root gets
   * no layout parameters derived from one, and nothing is attached.
   */
  @NonNull
  public static ActivitySystempostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystempostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, even when attachToParent is true, so the returned View is
    // the layout's own root and not parent. A non-null parent still lets the inflater build root
    // layout parameters that suit it.
    View root = inflater.inflate(R.layout.activity_systempost, parent, false);
    if (attachToParent) {
      // Attachment is done by hand after inflation. A true flag with a null parent reaches addView
      // on null and throws NullPointerException before bind runs.
      parent.addView(root);
    }
    // bind receives the layout root in both cases, so lookups and failures behave the same whether
    // or not the root was attached.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds every required id, not only one built by inflate;
   * findViewById checks rootView itself and then its descendants. The lookups stop at the first
   * miss, so when several ids are absent only the earliest one in this order is reported.
   */
  @NonNull
  public static ActivitySystempostBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The block ends in a return, so control reaches the code after it only through a break, and
    // id then still holds the identifier of the lookup that failed.
    missingId: {
      id = R.id.circle_task_progress;
      // The cast is checked only at run time. If a view with this id exists but has another class,
      // a ClassCastException is thrown here instead of the NullPointerException at the end.
      CircleTaskProgress circleTaskProgress = (CircleTaskProgress) rootView.findViewById(id);
      if (circleTaskProgress == null) {
        break missingId;
      }

      id = R.id.cover;
      // No cast here, so any View subclass with this id passes; only a missing id fails.
      View cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.fl_all;
      FrameLayout flAll = (FrameLayout) rootView.findViewById(id);
      if (flAll == null) {
        break missingId;
      }

      id = R.id.fl_poster_loading;
      RelativeLayout flPosterLoading = (RelativeLayout) rootView.findViewById(id);
      if (flPosterLoading == null) {
        break missingId;
      }

      id = R.id.frame_full_video;
      FrameLayout frameFullVideo = (FrameLayout) rootView.findViewById(id);
      if (frameFullVideo == null) {
        break missingId;
      }

      id = R.id.icon_share;
      RelativeLayout iconShare = (RelativeLayout) rootView.findViewById(id);
      if (iconShare == null) {
        break missingId;
      }

      id = R.id.img_write_comment;
      ImageView imgWriteComment = (ImageView) rootView.findViewById(id);
      if (imgWriteComment == null) {
        break missingId;
      }

      id = R.id.imv_collect;
      ImageView imvCollect = (ImageView) rootView.findViewById(id);
      if (imvCollect == null) {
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

      id = R.id.imv_say_post;
      ImageView imvSayPost = (ImageView) rootView.findViewById(id);
      if (imvSayPost == null) {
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

      id = R.id.ll_bottom;
      LinearLayout llBottom = (LinearLayout) rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_novideo;
      LinearLayout llNovideo = (LinearLayout) rootView.findViewById(id);
      if (llNovideo == null) {
        break missingId;
      }

      id = R.id.ll_say_post;
      // RLinearLayout is imported from outside the app's package. The layout must declare that
      // class, or a subclass of it, at ll_say_post, or this cast throws.
      RLinearLayout llSayPost = (RLinearLayout) rootView.findViewById(id);
      if (llSayPost == null) {
        break missingId;
      }

      id = R.id.pai_image_share;
      ImageView paiImageShare = (ImageView) rootView.findViewById(id);
      if (paiImageShare == null) {
        break missingId;
      }

      id = R.id.pb_poster;
      ProgressBar pbPoster = (ProgressBar) rootView.findViewById(id);
      if (pbPoster == null) {
        break missingId;
      }

      id = R.id.post_bottom_redPacket;
      PostBottomRedPacket postBottomRedPacket = (PostBottomRedPacket) rootView.findViewById(id);
      if (postBottomRedPacket == null) {
        break missingId;
      }

      id = R.id.post_comment;
      RelativeLayout postComment = (RelativeLayout) rootView.findViewById(id);
      if (postComment == null) {
        break missingId;
      }

      id = R.id.post_share;
      RelativeLayout postShare = (RelativeLayout) rootView.findViewById(id);
      if (postShare == null) {
        break missingId;
      }

      id = R.id.post_zan_num;
      TextView postZanNum = (TextView) rootView.findViewById(id);
      if (postZanNum == null) {
        break missingId;
      }

      id = R.id.praise_tip;
      PostAwardTip praiseTip = (PostAwardTip) rootView.findViewById(id);
      if (praiseTip == null) {
        break missingId;
      }

      // The id is progressbar while the field is progressBar. Id names and field names are spelled
      // independently here, so renaming one does not rename the other.
      id = R.id.progressbar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // No lookup for the root. The cast throws ClassCastException if rootView is not a
      // LinearLayout, and that check runs only after the 25 earlier lookups have passed.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.rl_collect;
      RelativeLayout rlCollect = (RelativeLayout) rootView.findViewById(id);
      if (rlCollect == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout rlFinish = (RelativeLayout) rootView.findViewById(id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.rl_forum_detail_like;
      RelativeLayout rlForumDetailLike = (RelativeLayout) rootView.findViewById(id);
      if (rlForumDetailLike == null) {
        break missingId;
      }

      id = R.id.rl_red_packet;
      RelativeLayout rlRedPacket = (RelativeLayout) rootView.findViewById(id);
      if (rlRedPacket == null) {
        break missingId;
      }

      id = R.id.share_tip;
      PostAwardTip shareTip = (PostAwardTip) rootView.findViewById(id);
      if (shareTip == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = (Toolbar) rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_page;
      TextView tvPage = (TextView) rootView.findViewById(id);
      if (tvPage == null) {
        break missingId;
      }

      id = R.id.tv_reply_num;
      TextView tvReplyNum = (TextView) rootView.findViewById(id);
      if (tvReplyNum == null) {
        break missingId;
      }

      id = R.id.tv_say_post;
      TextView tvSayPost = (TextView) rootView.findViewById(id);
      if (tvSayPost == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all 37 views were found and cast.
      id = R.id.web_layout;
      FrameLayout webLayout = (FrameLayout) rootView.findViewById(id);
      if (webLayout == null) {
        break missingId;
      }

      // rootLayout goes in twice, once as the private rootView and once as the public field, so
      // both name the same object. The argument order must match the constructor's parameter order
      // exactly.
      return new ActivitySystempostBinding(rootLayout, circleTaskProgress, cover,
          flAll, flPosterLoading, frameFullVideo, iconShare, imgWriteComment, imvCollect, imvComment,
          imvLike, imvRedPacket, imvSayPost, imvShareNew, linPoiDetailBottom, llBottom, llNovideo,
          llSayPost, paiImageShare, pbPoster, postBottomRedPacket, postComment, postShare,
          postZanNum, praiseTip, progressBar, rootLayout, rlCollect, rlFinish, rlForumDetailLike,
          rlRedPacket, shareTip, swipeRefreshLayout, toolBar, tvPage, tvReplyNum, tvSayPost,
          viewLine, webLayout);
    }
    // getResourceName turns the failed id into a readable name of the form package:type/entry. It
    // throws Resources.NotFoundException itself if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a tree that holds every earlier id but lacks web_layout gives a message ending
    // in ":id/web_layout".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
