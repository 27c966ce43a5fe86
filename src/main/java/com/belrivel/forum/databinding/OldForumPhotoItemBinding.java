/*
 * Binds the old_forum_photo_item layout, whose RelativeLayout root also serves as itemLayout, to
 * four child views found by ID. inflate builds the tree and passes it to bind. bind casts the
 * root, looks up each child in order, and either returns a binding with every field non-null or
 * throws naming the first ID with no view.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.qianfanyun.base.wedgit.JsReplyProgressBar;

/**
 * Final references only, so a binding always points at the views found when it was created.
 */
public final class OldForumPhotoItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The same object as rootView; bind assigns the root here rather than a child.
     */
    @NonNull
    public final RelativeLayout itemLayout;

    @NonNull
    public final ImageView deleteIcon;

    @NonNull
    public final ImageView centerImage;

    @NonNull
    public final ImageView itemImage;

    @NonNull
    public final JsReplyProgressBar progressBar;

    /**
     * Private; reached only from bind once every lookup has succeeded.
     */
    private OldForumPhotoItemBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout itemLayout, @NonNull ImageView deleteIcon,
            @NonNull ImageView centerImage, @NonNull ImageView itemImage,
            @NonNull JsReplyProgressBar progressBar) {
        this.rootView = rootView;
        this.itemLayout = itemLayout;
        this.deleteIcon = deleteIcon;
        this.centerImage = centerImage;
        this.itemImage = itemImage;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OldForumPhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes are not resolved into LayoutParams
        // here.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OldForumPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes the call return the inflated RelativeLayout rather than parent, which bind
        // relies on for its casts.
        View root = inflater.inflate(R.layout.old_forum_photo_item, parent, false);
        // A true flag with a null parent throws NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OldForumPhotoItemBinding bind(@NonNull View rootView) {
        // Left unassigned until the first lookup. No break can happen before then, so the error
        // path always reads an assigned ID.
        int id;
        missingId: {
            // Cast before any lookup, so a root of the wrong type fails immediately with
            // ClassCastException, ahead of any missing-view check.
            RelativeLayout itemLayout = (RelativeLayout) rootView;

            id = R.id.icon_pic_del;
            ImageView deleteIcon = (ImageView) rootView.findViewById(id);
            if (deleteIcon == null) {
                break missingId;
            }

            id = R.id.imv_center;
            ImageView centerImage = (ImageView) rootView.findViewById(id);
            if (centerImage == null) {
                break missingId;
            }

            id = R.id.item_image;
            ImageView itemImage = (ImageView) rootView.findViewById(id);
            if (itemImage == null) {
                break missingId;
            }

            id = R.id.progressBar;
            // If a view has this ID but is not a JsReplyProgressBar, the cast throws
            // ClassCastException rather than reporting a missing view.
            JsReplyProgressBar progressBar = (JsReplyProgressBar) rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            return new OldForumPhotoItemBinding((RelativeLayout) rootView, itemLayout, deleteIcon,
                    centerImage, itemImage, progressBar);
        }
        // id holds the last ID tried. For example, if item_image is absent, the message names
        // R.id.item_image's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
