/*
 * Holds typed references to the views of the item_info_flow_banner_fashion layout, whose root is a
 * ConstraintLayout. inflate creates the layout, optionally adds it to a parent, and passes the
 * root to bind. bind looks up each required child by ID in a fixed order and wraps the three
 * included layouts in their own bindings. The first ID that cannot be found ends the lookup with a
 * NullPointerException naming that resource. The instance only stores what bind found, so every
 * field is non-null once construction succeeds.
 */
package com.quadalio.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadalio.module.R;
import com.qianfanyun.base.wedgit.playvideo.AliyunRenderView;
import com.qianfanyun.qfui.rlayout.RImageView;
import com.wangjing.base.databinding.InfoFlowBottomLeftBinding;
import com.wangjing.base.databinding.InfoFlowBottomRightBinding;
import com.wangjing.base.databinding.InfoFlowTitleBinding;

public final class ItemInfoFlowBannerFashionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flBanner;

    @NonNull
    public final ImageView imvPlay;

    @NonNull
    public final InfoFlowBottomLeftBinding layoutBottomLeft;

    @NonNull
    public final InfoFlowBottomRightBinding layoutBottomRight;

    @NonNull
    public final InfoFlowTitleBinding layoutTitle;

    @NonNull
    public final LinearLayout layoutTitleCon;

    @NonNull
    public final RImageView sdvBanner;

    @NonNull
    public final TextView tvVideoTime;

    @NonNull
    public final AliyunRenderView video;

    /**
     * Only bind calls this in the shown code, after every view has been found and every included
     * layout has been wrapped.
     */
    public ItemInfoFlowBannerFashionBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout flBanner, @NonNull ImageView imvPlay,
            @NonNull InfoFlowBottomLeftBinding layoutBottomLeft,
            @NonNull InfoFlowBottomRightBinding layoutBottomRight,
            @NonNull InfoFlowTitleBinding layoutTitle, @NonNull LinearLayout layoutTitleCon,
            @NonNull RImageView sdvBanner, @NonNull TextView tvVideoTime,
            @NonNull AliyunRenderView video) {
        this.rootView = rootView;
        this.flBanner = flBanner;
        this.imvPlay = imvPlay;
        this.layoutBottomLeft = layoutBottomLeft;
        this.layoutBottomRight = layoutBottomRight;
        this.layoutTitle = layoutTitle;
        this.layoutTitleCon = layoutTitleCon;
        this.sdvBanner = sdvBanner;
        this.tvVideoTime = tvVideoTime;
        this.video = video;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout parameters are not resolved against any
     * container.
     */
    @NonNull
    public static ItemInfoFlowBannerFashionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInfoFlowBannerFashionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false and adding the view afterwards means root is always
        // the layout's own root, never the parent. When attachToParent is true, parent must be
        // non-null or addView throws.
        View root = inflater.inflate(R.layout.item_info_flow_banner_fashion, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInfoFlowBannerFashionBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block, skipping the return. The id variable then
        // holds the ID that was missing, which the code after the block reports.
        missingId: {
            id = R.id.fl_img_banner;
            // The field flBanner is bound from the ID fl_img_banner, so renaming either side needs
            // care.
            FrameLayout flBanner = ViewBindings.findChildViewById(rootView, id);
            if (flBanner == null) {
                break missingId;
            }

            id = R.id.imv_play;
            ImageView imvPlay = ViewBindings.findChildViewById(rootView, id);
            if (imvPlay == null) {
                break missingId;
            }

            id = R.id.layout_bottom_left;
            View layoutBottomLeft = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottomLeft == null) {
                break missingId;
            }
            // The included layout gets its own binding, whose bind may also throw if one of its
            // inner views is missing.
            InfoFlowBottomLeftBinding binding_layoutBottomLeft = InfoFlowBottomLeftBinding.bind(layoutBottomLeft);

            id = R.id.layout_bottom_right;
            View layoutBottomRight = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottomRight == null) {
                break missingId;
            }
            InfoFlowBottomRightBinding binding_layoutBottomRight = InfoFlowBottomRightBinding.bind(layoutBottomRight);

            id = R.id.layout_title;
            View layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }
            InfoFlowTitleBinding binding_layoutTitle = InfoFlowTitleBinding.bind(layoutTitle);

            id = R.id.layout_title_con;
            LinearLayout layoutTitleCon = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitleCon == null) {
                break missingId;
            }

            id = R.id.sdv_banner;
            RImageView sdvBanner = ViewBindings.findChildViewById(rootView, id);
            if (sdvBanner == null) {
                break missingId;
            }

            id = R.id.tv_video_time;
            TextView tvVideoTime = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoTime == null) {
                break missingId;
            }

            id = R.id.video;
            AliyunRenderView video = ViewBindings.findChildViewById(rootView, id);
            if (video == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new ItemInfoFlowBannerFashionBinding((ConstraintLayout) rootView, flBanner, imvPlay,
                    binding_layoutBottomLeft, binding_layoutBottomRight, binding_layoutTitle,
                    layoutTitleCon, sdvBanner, tvVideoTime, video);
        }
        // Turns the numeric ID into its full resource name, so the error message names the exact
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
