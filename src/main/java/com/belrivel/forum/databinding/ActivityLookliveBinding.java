/*
 * Binds R.layout.activity_looklive: twenty-two required entries under a FrameLayout root. They
 * cover a SurfaceView, a seek bar, a chat RecyclerView, several image and text widgets and one
 * included layout. inflate produces the tree and delegates to bind, which resolves each ID in a
 * fixed order and stops at the first absent one with a NullPointerException naming it. The
 * included layout is the one entry not stored as a plain view: its root is found like the others,
 * then wrapped by LayoutTopLookliveBinding.bind, so its children are reached through
 * topRootLooklive.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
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
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.VideoLikeView;
import com.qianfanyun.qfui.rlayout.RTextView;

public final class ActivityLookliveBinding implements ViewBinding {
    /**
     * Typed as FrameLayout to match the cast in bind; getRoot returns it with that type.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RelativeLayout bottomLayoutLooklive;

    @NonNull
    public final TextView durationTvLooklive;

    @NonNull
    public final RTextView etLooklive;

    @NonNull
    public final ImageView ivCoverLooklive;

    @NonNull
    public final ImageView ivGiftLooklive;

    @NonNull
    public final ImageView ivGoodLooklive;

    @NonNull
    public final ImageView ivShareLooklive;

    @NonNull
    public final ImageView ivZanLooklive;

    @NonNull
    public final LinearLayout layoutBarrageLooklive;

    @NonNull
    public final VideoLikeView likeViewLooklive;

    @NonNull
    public final LinearLayout llBeforeLooklive;

    @NonNull
    public final ProgressBar loadingLooklive;

    @NonNull
    public final RecyclerView rvChatLooklive;

    @NonNull
    public final AppCompatSeekBar seekLooklive;

    @NonNull
    public final LinearLayout topLayoutLooklive;

    /**
     * Holds a nested binding rather than a View, so the included layout's own views are reached as
     * fields of this object.
     */
    @NonNull
    public final LayoutTopLookliveBinding topRootLooklive;

    @NonNull
    public final RTextView tvBarragenumLooklive;

    @NonNull
    public final TextView tvBulletinLooklive;

    @NonNull
    public final TextView tvCountdownTimeLooklive;

    @NonNull
    public final TextView tvTipLooklive;

    @NonNull
    public final RTextView tvZannumLooklive;

    /**
     * Binding only locates this SurfaceView; no surface callback or holder setup happens here.
     */
    @NonNull
    public final SurfaceView videoViewLooklive;

    /**
     * Private; bind is the only caller, passing every argument in the same order as the fields are
     * declared.
     */
    private ActivityLookliveBinding(@NonNull FrameLayout rootView,
            @NonNull RelativeLayout bottomLayoutLooklive, @NonNull TextView durationTvLooklive,
            @NonNull RTextView etLooklive, @NonNull ImageView ivCoverLooklive,
            @NonNull ImageView ivGiftLooklive, @NonNull ImageView ivGoodLooklive,
            @NonNull ImageView ivShareLooklive, @NonNull ImageView ivZanLooklive,
            @NonNull LinearLayout layoutBarrageLooklive, @NonNull VideoLikeView likeViewLooklive,
            @NonNull LinearLayout llBeforeLooklive, @NonNull ProgressBar loadingLooklive,
            @NonNull RecyclerView rvChatLooklive, @NonNull AppCompatSeekBar seekLooklive,
            @NonNull LinearLayout topLayoutLooklive, @NonNull LayoutTopLookliveBinding topRootLooklive,
            @NonNull RTextView tvBarragenumLooklive, @NonNull TextView tvBulletinLooklive,
            @NonNull TextView tvCountdownTimeLooklive, @NonNull TextView tvTipLooklive,
            @NonNull RTextView tvZannumLooklive, @NonNull SurfaceView videoViewLooklive) {
        this.rootView = rootView;
        this.bottomLayoutLooklive = bottomLayoutLooklive;
        this.durationTvLooklive = durationTvLooklive;
        this.etLooklive = etLooklive;
        this.ivCoverLooklive = ivCoverLooklive;
        this.ivGiftLooklive = ivGiftLooklive;
        this.ivGoodLooklive = ivGoodLooklive;
        this.ivShareLooklive = ivShareLooklive;
        this.ivZanLooklive = ivZanLooklive;
        this.layoutBarrageLooklive = layoutBarrageLooklive;
        this.likeViewLooklive = likeViewLooklive;
        this.llBeforeLooklive = llBeforeLooklive;
        this.loadingLooklive = loadingLooklive;
        this.rvChatLooklive = rvChatLooklive;
        this.seekLooklive = seekLooklive;
        this.topLayoutLooklive = topLayoutLooklive;
        this.topRootLooklive = topRootLooklive;
        this.tvBarragenumLooklive = tvBarragenumLooklive;
        this.tvBulletinLooklive = tvBulletinLooklive;
        this.tvCountdownTimeLooklive = tvCountdownTimeLooklive;
        this.tvTipLooklive = tvTipLooklive;
        this.tvZannumLooklive = tvZannumLooklive;
        this.videoViewLooklive = videoViewLooklive;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLookliveBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload: no parent and no attachment, so the FrameLayout root carries no
        // layout params derived from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLookliveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout's own root, which bind casts
        // to FrameLayout; attachment, when wanted, is done by the addView below.
        View root = inflater.inflate(R.layout.activity_looklive, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLookliveBinding bind(@NonNull View rootView) {
        // Leaves the labelled block at the first required view that is missing.
        int id;
        // With twenty-two lookups a layout edit can break several at once, but only the first in
        // this order is reported; if both iv_gift_looklive and tv_tip_looklive are missing, the
        // message names iv_gift_looklive, and tv_tip_looklive shows up only after that one is
        // restored.
        missingId: {
            id = R.id.bottomLayout_looklive;
            RelativeLayout bottomLayoutLooklive = rootView.findViewById(id);
            if (bottomLayoutLooklive == null) {
                break missingId;
            }

            id = R.id.durationTv_looklive;
            TextView durationTvLooklive = rootView.findViewById(id);
            if (durationTvLooklive == null) {
                break missingId;
            }

            id = R.id.et_looklive;
            // findViewById's result is cast to the declared type on assignment, so a view of a
            // different class at et_looklive throws ClassCastException here instead of the
            // missing-view error.
            RTextView etLooklive = rootView.findViewById(id);
            if (etLooklive == null) {
                break missingId;
            }

            id = R.id.iv_cover_looklive;
            ImageView ivCoverLooklive = rootView.findViewById(id);
            if (ivCoverLooklive == null) {
                break missingId;
            }

            id = R.id.iv_gift_looklive;
            ImageView ivGiftLooklive = rootView.findViewById(id);
            if (ivGiftLooklive == null) {
                break missingId;
            }

            id = R.id.iv_good_looklive;
            ImageView ivGoodLooklive = rootView.findViewById(id);
            if (ivGoodLooklive == null) {
                break missingId;
            }

            id = R.id.iv_share_looklive;
            ImageView ivShareLooklive = rootView.findViewById(id);
            if (ivShareLooklive == null) {
                break missingId;
            }

            id = R.id.iv_zan_looklive;
            ImageView ivZanLooklive = rootView.findViewById(id);
            if (ivZanLooklive == null) {
                break missingId;
            }

            id = R.id.layout_barrage_looklive;
            LinearLayout layoutBarrageLooklive = rootView.findViewById(id);
            if (layoutBarrageLooklive == null) {
                break missingId;
            }

            id = R.id.likeView_looklive;
            VideoLikeView likeViewLooklive = rootView.findViewById(id);
            if (likeViewLooklive == null) {
                break missingId;
            }

            id = R.id.ll_before_looklive;
            LinearLayout llBeforeLooklive = rootView.findViewById(id);
            if (llBeforeLooklive == null) {
                break missingId;
            }

            id = R.id.loading_looklive;
            ProgressBar loadingLooklive = rootView.findViewById(id);
            if (loadingLooklive == null) {
                break missingId;
            }

            id = R.id.rv_chat_looklive;
            RecyclerView rvChatLooklive = rootView.findViewById(id);
            if (rvChatLooklive == null) {
                break missingId;
            }

            id = R.id.seek_looklive;
            AppCompatSeekBar seekLooklive = rootView.findViewById(id);
            if (seekLooklive == null) {
                break missingId;
            }

            id = R.id.topLayout_looklive;
            LinearLayout topLayoutLooklive = rootView.findViewById(id);
            if (topLayoutLooklive == null) {
                break missingId;
            }

            id = R.id.topRoot_looklive;
            // Looked up as a plain View because only its presence is checked here; its typed
            // children are resolved by the nested bind on the next line.
            View topRootLooklive = rootView.findViewById(id);
            if (topRootLooklive == null) {
                break missingId;
            }
            // Runs with id still set to topRoot_looklive, but any exception thrown by this call
            // leaves bind directly rather than through the missing-view message below.
            LayoutTopLookliveBinding binding_topRootLooklive = LayoutTopLookliveBinding.bind(topRootLooklive);

            id = R.id.tv_barragenum_looklive;
            RTextView tvBarragenumLooklive = rootView.findViewById(id);
            if (tvBarragenumLooklive == null) {
                break missingId;
            }

            id = R.id.tv_bulletin_looklive;
            TextView tvBulletinLooklive = rootView.findViewById(id);
            if (tvBulletinLooklive == null) {
                break missingId;
            }

            id = R.id.tv_countdown_time_looklive;
            TextView tvCountdownTimeLooklive = rootView.findViewById(id);
            if (tvCountdownTimeLooklive == null) {
                break missingId;
            }

            id = R.id.tv_tip_looklive;
            TextView tvTipLooklive = rootView.findViewById(id);
            if (tvTipLooklive == null) {
                break missingId;
            }

            id = R.id.tv_zannum_looklive;
            RTextView tvZannumLooklive = rootView.findViewById(id);
            if (tvZannumLooklive == null) {
                break missingId;
            }

            id = R.id.videoView_looklive;
            SurfaceView videoViewLooklive = rootView.findViewById(id);
            if (videoViewLooklive == null) {
                break missingId;
            }

            // Passes the nested binding, not the raw topRoot view; the FrameLayout cast on
            // rootView runs only after every lookup has succeeded.
            return new ActivityLookliveBinding((FrameLayout) rootView, bottomLayoutLooklive,
                    durationTvLooklive, etLooklive, ivCoverLooklive, ivGiftLooklive, ivGoodLooklive,
                    ivShareLooklive, ivZanLooklive, layoutBarrageLooklive, likeViewLooklive,
                    llBeforeLooklive, loadingLooklive, rvChatLooklive, seekLooklive, topLayoutLooklive,
                    binding_topRootLooklive, tvBarragenumLooklive, tvBulletinLooklive,
                    tvCountdownTimeLooklive, tvTipLooklive, tvZannumLooklive, videoViewLooklive);
        }
        // Converts the failing ID to its resource name, so a missing videoView_looklive yields a
        // message containing that entry name instead of an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
