/*
 * Gives typed, final references to the 36 child views of the item_pai_detail_video_list layout
 * plus its ConstraintLayout root, so callers reach each view without their own lookups. Both
 * inflate overloads build the view tree from that layout and hand its root to bind. bind resolves
 * every child id in a fixed order and passes the results to the private constructor. The first id
 * that cannot be found stops the lookup and is reported through a NullPointerException carrying
 * the id's resource name, so a returned binding never holds a null view.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.Button.VariableStateButton;
import com.belrivel.forum.wedgit.VideoLikeView;
import com.belrivel.forum.wedgit.video.ExpandTextView;
import com.qianfanyun.base.wedgit.playvideo.AliyunRenderView;
import com.qianfanyun.qfui.rlayout.RTextView;

public final class ItemPaiDetailVideoListBinding implements ViewBinding {
    /**
     * Root handed to bind and returned by getRoot; when the binding comes from inflate it is the
     * same view that inflate created.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final VariableStateButton btnFollow;

    @NonNull
    public final VariableStateButton btnFollowBg;

    @NonNull
    public final ImageView caAvatar;

    @NonNull
    public final ConstraintLayout clDecor;

    @NonNull
    public final TextView durationListPlayer;

    @NonNull
    public final FrameLayout flVideoContainer;

    @NonNull
    public final ImageView imvGift;

    @NonNull
    public final ImageView imvLike;

    @NonNull
    public final ImageView imvPlay;

    @NonNull
    public final ImageView imvRedPacket;

    @NonNull
    public final ImageView imvReply;

    /**
     * Typed as RelativeLayout, matching the type bind assigns from R.id.imv_share, so only
     * RelativeLayout and View methods are available on it; changing that element's class in the
     * layout needs a matching change here.
     */
    @NonNull
    public final RelativeLayout imvShare;

    @NonNull
    public final FrameLayout layoutBottom;

    @NonNull
    public final LinearLayout layoutOptionListPlayer;

    @NonNull
    public final RelativeLayout llBottom;

    @NonNull
    public final LinearLayout llInfo;

    /**
     * Despite the ll prefix this is a TextView, the type bind assigns from R.id.ll_say_something.
     */
    @NonNull
    public final TextView llSaySomething;

    @NonNull
    public final LinearLayout llTopic;

    @NonNull
    public final LinearLayout pileLayout;

    @NonNull
    public final ProgressBar progressBarLoading;

    @NonNull
    public final RecyclerView rvRewardListPlayer;

    @NonNull
    public final ImageView sdvCover;

    @NonNull
    public final AppCompatSeekBar seekListPlayer;

    /**
     * Kept as a plain View, so any view class in the layout satisfies the lookup, and only View
     * methods such as visibility apply without a cast.
     */
    @NonNull
    public final View spaceVideoList;

    /**
     * This reference keeps pointing at the stub after ViewStub.inflate() replaces it in the tree;
     * a second inflate() on it throws IllegalStateException, so callers must keep the view
     * returned by the first call.
     */
    @NonNull
    public final ViewStub stubInterceptor;

    /**
     * The same single-use rule as stubInterceptor applies; this field never refers to the inflated
     * view.
     */
    @NonNull
    public final ViewStub stubLikeHint;

    @NonNull
    public final ViewStub stubScrollHint;

    @NonNull
    public final ExpandTextView tvContent;

    @NonNull
    public final TextView tvIpAddress;

    @NonNull
    public final TextView tvLikeNum;

    @NonNull
    public final RTextView tvLocation;

    @NonNull
    public final TextView tvReplyNum;

    @NonNull
    public final TextView tvTopic;

    @NonNull
    public final TextView tvUsername;

    @NonNull
    public final VideoLikeView videoLikeView;

    @NonNull
    public final AliyunRenderView videoView;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null; the constructor stores the references without further checks.
     */
    private ItemPaiDetailVideoListBinding(@NonNull ConstraintLayout rootView, @NonNull VariableStateButton btnFollow,
                                          @NonNull VariableStateButton btnFollowBg, @NonNull ImageView caAvatar,
                                          @NonNull ConstraintLayout clDecor, @NonNull TextView durationListPlayer,
                                          @NonNull FrameLayout flVideoContainer, @NonNull ImageView imvGift,
                                          @NonNull ImageView imvLike, @NonNull ImageView imvPlay,
                                          @NonNull ImageView imvRedPacket, @NonNull ImageView imvReply,
                                          @NonNull RelativeLayout imvShare, @NonNull FrameLayout layoutBottom,
                                          @NonNull LinearLayout layoutOptionListPlayer, @NonNull RelativeLayout llBottom,
                                          @NonNull LinearLayout llInfo, @NonNull TextView llSaySomething,
                                          @NonNull LinearLayout llTopic, @NonNull LinearLayout pileLayout,
                                          @NonNull ProgressBar progressBarLoading, @NonNull RecyclerView rvRewardListPlayer,
                                          @NonNull ImageView sdvCover, @NonNull AppCompatSeekBar seekListPlayer,
                                          @NonNull View spaceVideoList, @NonNull ViewStub stubInterceptor,
                                          @NonNull ViewStub stubLikeHint, @NonNull ViewStub stubScrollHint,
                                          @NonNull ExpandTextView tvContent, @NonNull TextView tvIpAddress,
                                          @NonNull TextView tvLikeNum, @NonNull RTextView tvLocation,
                                          @NonNull TextView tvReplyNum, @NonNull TextView tvTopic,
                                          @NonNull TextView tvUsername, @NonNull VideoLikeView videoLikeView,
                                          @NonNull AliyunRenderView videoView) {
        this.rootView = rootView;
        this.btnFollow = btnFollow;
        this.btnFollowBg = btnFollowBg;
        this.caAvatar = caAvatar;
        this.clDecor = clDecor;
        this.durationListPlayer = durationListPlayer;
        this.flVideoContainer = flVideoContainer;
        this.imvGift = imvGift;
        this.imvLike = imvLike;
        this.imvPlay = imvPlay;
        this.imvRedPacket = imvRedPacket;
        this.imvReply = imvReply;
        this.imvShare = imvShare;
        this.layoutBottom = layoutBottom;
        this.layoutOptionListPlayer = layoutOptionListPlayer;
        this.llBottom = llBottom;
        this.llInfo = llInfo;
        this.llSaySomething = llSaySomething;
        this.llTopic = llTopic;
        this.pileLayout = pileLayout;
        this.progressBarLoading = progressBarLoading;
        this.rvRewardListPlayer = rvRewardListPlayer;
        this.sdvCover = sdvCover;
        this.seekListPlayer = seekListPlayer;
        this.spaceVideoList = spaceVideoList;
        this.stubInterceptor = stubInterceptor;
        this.stubLikeHint = stubLikeHint;
        this.stubScrollHint = stubScrollHint;
        this.tvContent = tvContent;
        this.tvIpAddress = tvIpAddress;
        this.tvLikeNum = tvLikeNum;
        this.tvLocation = tvLocation;
        this.tvReplyNum = tvReplyNum;
        this.tvTopic = tvTopic;
        this.tvUsername = tvUsername;
        this.videoLikeView = videoLikeView;
        this.videoView = videoView;
    }

    /**
     * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use
     * constraint-specific API on the root without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the root's layout_* attributes from the layout file are not turned into
     * LayoutParams; a container that later adds the root without params falls back to its own
     * defaults.
     */
    @NonNull
    public static ItemPaiDetailVideoListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPaiDetailVideoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // attachToRoot is always false so that inflate returns the layout's own root rather than
        // parent; parent is still passed so the root's layout_* attributes become LayoutParams of
        // the parent's type, which addView below then uses.
        View root = inflater.inflate(R.layout.item_pai_detail_video_list, parent, false);
        // Attaching needs a non-null parent; with attachToParent true and parent null, addView is
        // called on null and throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attachment, so a missing child is reported only after the root has
        // already been added to parent.
        return bind(root);
    }

    /**
     * Returns a binding only when all 36 ids resolve under rootView. Each lookup searches rootView
     * itself and its descendants, and each result is cast to the declared variable type. A view of
     * the wrong class therefore throws ClassCastException at its own line, not the
     * NullPointerException at the end. If an id occurs more than once, the first view the search
     * reaches is bound.
     */
    @NonNull
    public static ItemPaiDetailVideoListBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by resource name.
        int id;
        // The labeled block lets each failed check jump past the final return straight to the
        // throw, so the code after the block runs only on a failure and id then holds the failing
        // id. Example: if every view up to tv_reply_num is found but tv_topic is not, id is
        // R.id.tv_topic when the break fires, and the message ends with that id's full
        // package:type/entry name.
        missingId: {
            id = R.id.btn_follow;
            VariableStateButton btnFollow = rootView.findViewById(id);
            if (btnFollow == null) {
                break missingId;
            }

            id = R.id.btn_follow_bg;
            VariableStateButton btnFollowBg = rootView.findViewById(id);
            if (btnFollowBg == null) {
                break missingId;
            }

            id = R.id.ca_avatar;
            ImageView caAvatar = rootView.findViewById(id);
            if (caAvatar == null) {
                break missingId;
            }

            id = R.id.cl_decor;
            ConstraintLayout clDecor = rootView.findViewById(id);
            if (clDecor == null) {
                break missingId;
            }

            id = R.id.duration_list_player;
            TextView durationListPlayer = rootView.findViewById(id);
            if (durationListPlayer == null) {
                break missingId;
            }

            id = R.id.fl_video_container;
            FrameLayout flVideoContainer = rootView.findViewById(id);
            if (flVideoContainer == null) {
                break missingId;
            }

            id = R.id.imv_gift;
            ImageView imvGift = rootView.findViewById(id);
            if (imvGift == null) {
                break missingId;
            }

            id = R.id.imv_like;
            ImageView imvLike = rootView.findViewById(id);
            if (imvLike == null) {
                break missingId;
            }

            id = R.id.imv_play;
            ImageView imvPlay = rootView.findViewById(id);
            if (imvPlay == null) {
                break missingId;
            }

            id = R.id.imv_red_packet;
            ImageView imvRedPacket = rootView.findViewById(id);
            if (imvRedPacket == null) {
                break missingId;
            }

            id = R.id.imv_reply;
            ImageView imvReply = rootView.findViewById(id);
            if (imvReply == null) {
                break missingId;
            }

            id = R.id.imv_share;
            RelativeLayout imvShare = rootView.findViewById(id);
            if (imvShare == null) {
                break missingId;
            }

            id = R.id.layout_bottom;
            FrameLayout layoutBottom = rootView.findViewById(id);
            if (layoutBottom == null) {
                break missingId;
            }

            id = R.id.layout_option_list_player;
            LinearLayout layoutOptionListPlayer = rootView.findViewById(id);
            if (layoutOptionListPlayer == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            RelativeLayout llBottom = rootView.findViewById(id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.ll_info;
            LinearLayout llInfo = rootView.findViewById(id);
            if (llInfo == null) {
                break missingId;
            }

            id = R.id.ll_say_something;
            TextView llSaySomething = rootView.findViewById(id);
            if (llSaySomething == null) {
                break missingId;
            }

            id = R.id.ll_topic;
            LinearLayout llTopic = rootView.findViewById(id);
            if (llTopic == null) {
                break missingId;
            }

            id = R.id.pileLayout;
            LinearLayout pileLayout = rootView.findViewById(id);
            if (pileLayout == null) {
                break missingId;
            }

            id = R.id.progressBar_loading;
            ProgressBar progressBarLoading = rootView.findViewById(id);
            if (progressBarLoading == null) {
                break missingId;
            }

            id = R.id.rv_reward_list_player;
            RecyclerView rvRewardListPlayer = rootView.findViewById(id);
            if (rvRewardListPlayer == null) {
                break missingId;
            }

            id = R.id.sdv_cover;
            ImageView sdvCover = rootView.findViewById(id);
            if (sdvCover == null) {
                break missingId;
            }

            id = R.id.seek_list_player;
            AppCompatSeekBar seekListPlayer = rootView.findViewById(id);
            if (seekListPlayer == null) {
                break missingId;
            }

            id = R.id.space_video_list;
            View spaceVideoList = rootView.findViewById(id);
            if (spaceVideoList == null) {
                break missingId;
            }

            // Stubs are looked up like any other view, so bind must run before any of the three
            // stubs is inflated; an inflated stub leaves the hierarchy, and its id is then not
            // found unless the inflated view reuses it.
            id = R.id.stub_interceptor;
            ViewStub stubInterceptor = rootView.findViewById(id);
            if (stubInterceptor == null) {
                break missingId;
            }

            id = R.id.stub_like_hint;
            ViewStub stubLikeHint = rootView.findViewById(id);
            if (stubLikeHint == null) {
                break missingId;
            }

            id = R.id.stub_scroll_hint;
            ViewStub stubScrollHint = rootView.findViewById(id);
            if (stubScrollHint == null) {
                break missingId;
            }

            id = R.id.tv_content;
            ExpandTextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_ip_address;
            TextView tvIpAddress = rootView.findViewById(id);
            if (tvIpAddress == null) {
                break missingId;
            }

            id = R.id.tv_like_num;
            TextView tvLikeNum = rootView.findViewById(id);
            if (tvLikeNum == null) {
                break missingId;
            }

            id = R.id.tv_location;
            RTextView tvLocation = rootView.findViewById(id);
            if (tvLocation == null) {
                break missingId;
            }

            id = R.id.tv_reply_num;
            TextView tvReplyNum = rootView.findViewById(id);
            if (tvReplyNum == null) {
                break missingId;
            }

            id = R.id.tv_topic;
            TextView tvTopic = rootView.findViewById(id);
            if (tvTopic == null) {
                break missingId;
            }

            id = R.id.tv_username;
            TextView tvUsername = rootView.findViewById(id);
            if (tvUsername == null) {
                break missingId;
            }

            id = R.id.videoLikeView;
            VideoLikeView videoLikeView = rootView.findViewById(id);
            if (videoLikeView == null) {
                break missingId;
            }

            id = R.id.videoView;
            AliyunRenderView videoView = rootView.findViewById(id);
            if (videoView == null) {
                break missingId;
            }

            // rootView is cast to ConstraintLayout only after every lookup succeeds, so a root of
            // another class throws ClassCastException here even though all children were found.
            return new ItemPaiDetailVideoListBinding((ConstraintLayout) rootView, btnFollow, btnFollowBg,
                    caAvatar, clDecor, durationListPlayer, flVideoContainer, imvGift, imvLike, imvPlay,
                    imvRedPacket, imvReply, imvShare, layoutBottom, layoutOptionListPlayer, llBottom,
                    llInfo, llSaySomething, llTopic, pileLayout, progressBarLoading, rvRewardListPlayer,
                    sdvCover, seekListPlayer, spaceVideoList, stubInterceptor, stubLikeHint, stubScrollHint,
                    tvContent, tvIpAddress, tvLikeNum, tvLocation, tvReplyNum, tvTopic, tvUsername,
                    videoLikeView, videoView);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is a NullPointerException, not a resource exception, so callers catching
        // Resources.NotFoundException will not see it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
