/*
 * Binds the item_chat_recently_avatar layout, whose top view is a FrameLayout, to an ImageView and
 * an RImageView. inflate builds the tree and calls bind, which looks both up by id. bind throws an
 * exception naming the first one missing, or else returns the holder.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.qianfanyun.qfui.rlayout.RImageView;

public final class ItemChatRecentlyAvatarBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootLayout;

    @NonNull
    public final ImageView avatarImage;

    /**
     * Looked up from R.id.smv_cover as an RImageView; a different class in the layout makes the
     * findViewById assignment throw ClassCastException.
     */
    @NonNull
    public final RImageView coverImage;

    private ItemChatRecentlyAvatarBinding(@NonNull FrameLayout rootLayout,
            @NonNull ImageView avatarImage, @NonNull RImageView coverImage) {
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.coverImage = coverImage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemChatRecentlyAvatarBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root gets no layout params from its layout_ attributes and
        // stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatRecentlyAvatarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the layout root comes back for bind; when attachToParent
        // is true, parent must not be null.
        View root = inflater.inflate(R.layout.item_chat_recently_avatar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatRecentlyAvatarBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // iv_avatar is checked before smv_cover, so if both are missing only iv_avatar is named.
        missingId: {
            id = R.id.iv_avatar;
            ImageView avatarImage = rootView.findViewById(id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.smv_cover;
            RImageView coverImage = rootView.findViewById(id);
            if (coverImage == null) {
                break missingId;
            }

            // The FrameLayout cast is reached only when both views were found.
            return new ItemChatRecentlyAvatarBinding((FrameLayout) rootView, avatarImage,
                    coverImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
