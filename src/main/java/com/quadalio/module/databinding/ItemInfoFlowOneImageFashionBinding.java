/*
 * Binds the views of the item_info_flow_one_image_fashion layout into a holder whose root is a
 * RelativeLayout. Its fields match the left-image binding plus a title container, and the
 * bottom-left include uses the standard bottom-left binding. inflate always inflates unattached,
 * adds the root to a parent only when asked, and hands it to bind. bind checks each required ID in
 * order, wraps included layouts in their bindings, and throws a NullPointerException with the
 * resource name of the first view it cannot find.
 */
package com.quadalio.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.quadalio.module.R;
import com.wangjing.base.databinding.InfoFlowBottomLeftBinding;
import com.wangjing.base.databinding.InfoFlowBottomRightBinding;

public final class ItemInfoFlowOneImageFashionBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RoundedImageView iconGif;

    @NonNull
    public final ImageView imvPlay;

    @NonNull
    public final InfoFlowBottomLeftBinding llBottom;

    @NonNull
    public final InfoFlowBottomRightBinding llBottomRight;

    @NonNull
    public final LinearLayout llTitle;

    @NonNull
    public final RelativeLayout rlImage;

    @NonNull
    public final ImageView sdvImage;

    @NonNull
    public final TextView tvImageNum;

    @NonNull
    public final TextView tvTitle;

    /**
     * Receives only views that bind has already found, so no field here is ever null.
     */
    public ItemInfoFlowOneImageFashionBinding(@NonNull RelativeLayout rootView,
            @NonNull RoundedImageView iconGif, @NonNull ImageView imvPlay,
            @NonNull InfoFlowBottomLeftBinding llBottom,
            @NonNull InfoFlowBottomRightBinding llBottomRight, @NonNull LinearLayout llTitle,
            @NonNull RelativeLayout rlImage, @NonNull ImageView sdvImage,
            @NonNull TextView tvImageNum, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.iconGif = iconGif;
        this.imvPlay = imvPlay;
        this.llBottom = llBottom;
        this.llBottomRight = llBottomRight;
        this.llTitle = llTitle;
        this.rlImage = rlImage;
        this.sdvImage = sdvImage;
        this.tvImageNum = tvImageNum;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent and no attachment, leaving the caller to place the root.
     */
    @NonNull
    public static ItemInfoFlowOneImageFashionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInfoFlowOneImageFashionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is never attached during inflation; adding it separately keeps the returned
        // root the item itself. attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_info_flow_one_image_fashion, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInfoFlowOneImageFashionBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out here, so the return is skipped and id names the view that is
        // missing.
        missingId: {
            id = R.id.icon_gif;
            RoundedImageView iconGif = ViewBindings.findChildViewById(rootView, id);
            if (iconGif == null) {
                break missingId;
            }

            id = R.id.imv_play;
            ImageView imvPlay = ViewBindings.findChildViewById(rootView, id);
            if (imvPlay == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            View llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }
            // Wrapping the include in its own binding can throw too, if that included layout lacks
            // one of its views.
            InfoFlowBottomLeftBinding binding_llBottom = InfoFlowBottomLeftBinding.bind(llBottom);

            id = R.id.ll_bottom_right;
            View llBottomRight = ViewBindings.findChildViewById(rootView, id);
            if (llBottomRight == null) {
                break missingId;
            }
            InfoFlowBottomRightBinding binding_llBottomRight = InfoFlowBottomRightBinding.bind(llBottomRight);

            // llTitle is the extra container this layout requires beyond the left-image variant.
            id = R.id.ll_title;
            LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
            if (llTitle == null) {
                break missingId;
            }

            id = R.id.rl_image;
            RelativeLayout rlImage = ViewBindings.findChildViewById(rootView, id);
            if (rlImage == null) {
                break missingId;
            }

            id = R.id.sdv_image;
            ImageView sdvImage = ViewBindings.findChildViewById(rootView, id);
            if (sdvImage == null) {
                break missingId;
            }

            id = R.id.tv_image_num;
            TextView tvImageNum = ViewBindings.findChildViewById(rootView, id);
            if (tvImageNum == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The layout root must be a RelativeLayout, or this cast throws ClassCastException.
            return new ItemInfoFlowOneImageFashionBinding((RelativeLayout) rootView, iconGif,
                    imvPlay, binding_llBottom, binding_llBottomRight, llTitle, rlImage, sdvImage,
                    tvImageNum, tvTitle);
        }
        // The resource name in the message identifies which required view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
