/*
 * Binds the views of the item_info_flow_left_image_fashion layout, whose root is a RelativeLayout,
 * into final typed fields. inflate always inflates without attaching, adds the root to the parent
 * only on request, and then calls bind. bind searches the children in a set order and turns the
 * two included bottom layouts into their own bindings. The first absent ID stops the search and
 * causes a NullPointerException carrying that ID's resource name.
 */
package com.quadalio.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.quadalio.module.R;
import com.wangjing.base.databinding.InfoFlowBottomLeftCopyBinding;
import com.wangjing.base.databinding.InfoFlowBottomRightBinding;

public final class ItemInfoFlowLeftImageFashionBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RoundedImageView iconGif;

    @NonNull
    public final ImageView imvPlay;

    @NonNull
    public final InfoFlowBottomLeftCopyBinding llBottom;

    @NonNull
    public final InfoFlowBottomRightBinding llBottomRight;

    @NonNull
    public final RelativeLayout rlImage;

    @NonNull
    public final ImageView sdvImage;

    @NonNull
    public final TextView tvImageNum;

    @NonNull
    public final TextView tvTitle;

    /**
     * Stores the views that bind located. The included bottom layouts arrive as bindings rather
     * than plain views.
     */
    public ItemInfoFlowLeftImageFashionBinding(@NonNull RelativeLayout rootView,
            @NonNull RoundedImageView iconGif, @NonNull ImageView imvPlay,
            @NonNull InfoFlowBottomLeftCopyBinding llBottom,
            @NonNull InfoFlowBottomRightBinding llBottomRight,
            @NonNull RelativeLayout rlImage, @NonNull ImageView sdvImage,
            @NonNull TextView tvImageNum, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.iconGif = iconGif;
        this.imvPlay = imvPlay;
        this.llBottom = llBottom;
        this.llBottomRight = llBottomRight;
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
     * Convenience form that inflates the layout without a parent and without attaching it.
     */
    @NonNull
    public static ItemInfoFlowLeftImageFashionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInfoFlowLeftImageFashionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Because attachment is done afterwards with addView, the returned binding always wraps
        // the item root itself. A true attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.item_info_flow_left_image_fashion, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInfoFlowLeftImageFashionBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error path, with id left
        // at the view that was not found.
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
            // The bottom-left include uses the copy variant of the bottom-left binding, unlike the
            // one-image layout.
            InfoFlowBottomLeftCopyBinding binding_llBottom = InfoFlowBottomLeftCopyBinding.bind(llBottom);

            id = R.id.ll_bottom_right;
            View llBottomRight = ViewBindings.findChildViewById(rootView, id);
            if (llBottomRight == null) {
                break missingId;
            }
            InfoFlowBottomRightBinding binding_llBottomRight = InfoFlowBottomRightBinding.bind(llBottomRight);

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

            // The root must be a RelativeLayout for this cast to succeed.
            return new ItemInfoFlowLeftImageFashionBinding((RelativeLayout) rootView, iconGif,
                    imvPlay, binding_llBottom, binding_llBottomRight, rlImage, sdvImage,
                    tvImageNum, tvTitle);
        }
        // getResourceName converts the int ID into a readable name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
