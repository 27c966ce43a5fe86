/*
 * Binds item_big_photo_preview: a RelativeLayout root holding a PhotoImageView, a nested
 * RelativeLayout and a state text view. inflate creates the tree detached, adds it to the parent
 * when asked, and then calls bind. bind resolves the three children in a fixed order and throws
 * with the resource name of the first one that is absent.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.belrivel.forum.photoview.PhotoImageView.PhotoImageView;

public final class ItemBigPhotoPreviewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final PhotoImageView image;

    /**
     * Resolved in bind from the id rl_orignal, so the field name and the layout id must be kept
     * matched by hand.
     */
    @NonNull
    public final RelativeLayout originalLayout;

    @NonNull
    public final TextView stateText;

    private ItemBigPhotoPreviewBinding(@NonNull RelativeLayout rootLayout,
            @NonNull PhotoImageView image, @NonNull RelativeLayout originalLayout,
            @NonNull TextView stateText) {
        this.rootLayout = rootLayout;
        this.image = image;
        this.originalLayout = originalLayout;
        this.stateText = stateText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemBigPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root carries no parent-derived layout params until a caller
        // adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBigPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is always false here, because adding to the parent happens separately below, just
        // before binding.
        View root = inflater.inflate(R.layout.item_big_photo_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBigPhotoPreviewBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.image;
            // The cast requires the view under R.id.image to be the app's PhotoImageView or a
            // subclass of it. Any other view type throws ClassCastException instead of the
            // missing-view error.
            PhotoImageView image = (PhotoImageView) rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.rl_orignal;
            RelativeLayout originalLayout = (RelativeLayout) rootView.findViewById(id);
            if (originalLayout == null) {
                break missingId;
            }

            id = R.id.tv_state;
            TextView stateText = (TextView) rootView.findViewById(id);
            if (stateText == null) {
                break missingId;
            }

            // Reached only after image, rl_orignal and tv_state were all found, in that order.
            return new ItemBigPhotoPreviewBinding((RelativeLayout) rootView, image,
                    originalLayout, stateText);
        }
        // id still holds the first lookup that returned null, so the message names exactly one
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
