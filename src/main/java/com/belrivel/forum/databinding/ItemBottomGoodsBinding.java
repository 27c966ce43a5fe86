/*
 * Binds item_bottom_goods, a LinearLayout row with name and price texts, two image views, a
 * RoundedImageView from the roundedimageview library, and a divider view. Callers obtain a binding
 * through inflate, which builds the tree, optionally appends it to a parent, and calls bind. bind
 * resolves six ids, all ending in item_bootom_goods, in a fixed order. It throws a
 * NullPointerException naming the first one it cannot find.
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
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.belrivel.forum.R;

public final class ItemBottomGoodsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final TextView goodNameText;

    @NonNull
    public final TextView goodPriceText;

    /**
     * Comes from img_item_bootom_goods and is a separate view from roundedImage, which is read
     * from iv_item_bootom_goods.
     */
    @NonNull
    public final ImageView image;

    @NonNull
    public final ImageView deleteIcon;

    /**
     * The cast in bind requires this id to hold a RoundedImageView or a subclass of it.
     */
    @NonNull
    public final RoundedImageView roundedImage;

    /**
     * Held as a plain View, so any view class under line_item_bootom_goods satisfies bind.
     */
    @NonNull
    public final View divider;

    private ItemBottomGoodsBinding(@NonNull LinearLayout rootLayout,
            @NonNull TextView goodNameText, @NonNull TextView goodPriceText,
            @NonNull ImageView image, @NonNull ImageView deleteIcon,
            @NonNull RoundedImageView roundedImage, @NonNull View divider) {
        this.rootLayout = rootLayout;
        this.goodNameText = goodNameText;
        this.goodPriceText = goodPriceText;
        this.image = image;
        this.deleteIcon = deleteIcon;
        this.roundedImage = roundedImage;
        this.divider = divider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemBottomGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBottomGoodsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so that the optional addView below and bind run the same way
        // whether or not a parent is given.
        View root = inflater.inflate(R.layout.item_bottom_goods, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBottomGoodsBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Lookups run name, price, image, delete icon, rounded image, then divider. For example,
        // if goodPrice_item_bootom_goods is missing, id is left at it, and the four later ids are
        // never checked.
        missingId: {
            id = R.id.goodName_item_bootom_goods;
            TextView goodNameText = (TextView) rootView.findViewById(id);
            if (goodNameText == null) {
                break missingId;
            }

            id = R.id.goodPrice_item_bootom_goods;
            TextView goodPriceText = (TextView) rootView.findViewById(id);
            if (goodPriceText == null) {
                break missingId;
            }

            id = R.id.img_item_bootom_goods;
            ImageView image = (ImageView) rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.iv_delete_item_bootom_goods;
            ImageView deleteIcon = (ImageView) rootView.findViewById(id);
            if (deleteIcon == null) {
                break missingId;
            }

            id = R.id.iv_item_bootom_goods;
            // A plain ImageView under this id would throw ClassCastException here, not the
            // missing-view error.
            RoundedImageView roundedImage = (RoundedImageView) rootView.findViewById(id);
            if (roundedImage == null) {
                break missingId;
            }

            id = R.id.line_item_bootom_goods;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            // Several parameters share the ImageView type, so this argument order must match the
            // constructor's parameter order. A swap would still compile but would bind the wrong
            // views.
            return new ItemBottomGoodsBinding((LinearLayout) rootView, goodNameText, goodPriceText,
                    image, deleteIcon, roundedImage, divider);
        }
        // Reached only through a break, with id naming the first view whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
