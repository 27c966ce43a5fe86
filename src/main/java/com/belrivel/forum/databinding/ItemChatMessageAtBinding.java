/*
 * Binds the item_chat_message_at layout, whose top view is a RelativeLayout, to typed fields for
 * an avatar, one image and four texts. inflate builds the tree and calls bind. bind looks up each
 * child by id, stops at the first missing one with an exception naming it, and otherwise returns
 * the holder. In that holder, bodyLayout and getRoot refer to the same root view.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.qianfanyun.base.wedgit.LayerIconsAvatar;

public final class ItemChatMessageAtBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final LayerIconsAvatar avatar;

    /**
     * Not looked up by id: bind sets it to the root view itself, so it is the same object that
     * getRoot returns.
     */
    @NonNull
    public final RelativeLayout bodyLayout;

    @NonNull
    public final TextView nameText;

    /**
     * Looked up from R.id.message_at_replay.
     */
    @NonNull
    public final TextView replyText;

    /**
     * Looked up from R.id.message_like_img; timeText and likeText use message_like_time and
     * message_like_txt, the same ids ItemChatMessageLikeBinding binds.
     */
    @NonNull
    public final ImageView likeImage;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView likeText;

    private ItemChatMessageAtBinding(@NonNull RelativeLayout rootLayout,
            @NonNull LayerIconsAvatar avatar, @NonNull RelativeLayout bodyLayout,
            @NonNull TextView nameText, @NonNull TextView replyText, @NonNull ImageView likeImage,
            @NonNull TextView timeText, @NonNull TextView likeText) {
        this.rootLayout = rootLayout;
        this.avatar = avatar;
        this.bodyLayout = bodyLayout;
        this.nameText = nameText;
        this.replyText = replyText;
        this.likeImage = likeImage;
        this.timeText = timeText;
        this.likeText = likeText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemChatMessageAtBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes yield no layout params and the root
        // is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatMessageAtBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that the layout's root, not the parent, is returned and
        // passed to bind.
        View root = inflater.inflate(R.layout.item_chat_message_at, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatMessageAtBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Each failed lookup breaks out of this block with id still set to that view, so the code
        // below the block reports the first missing view in lookup order.
        missingId: {
            id = R.id.ca_avatar;
            LayerIconsAvatar avatar = rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }

            // This cast runs before the remaining lookups, so a root that is not a RelativeLayout
            // throws ClassCastException even when every child exists.
            RelativeLayout bodyLayout = (RelativeLayout) rootView;

            id = R.id.message_at_name;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.message_at_replay;
            TextView replyText = rootView.findViewById(id);
            if (replyText == null) {
                break missingId;
            }

            id = R.id.message_like_img;
            ImageView likeImage = rootView.findViewById(id);
            if (likeImage == null) {
                break missingId;
            }

            id = R.id.message_like_time;
            TextView timeText = rootView.findViewById(id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.message_like_txt;
            TextView likeText = rootView.findViewById(id);
            if (likeText == null) {
                break missingId;
            }

            // rootView is cast again here, so rootLayout and bodyLayout hold the same instance.
            return new ItemChatMessageAtBinding((RelativeLayout) rootView, avatar, bodyLayout,
                    nameText, replyText, likeImage, timeText, likeText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
