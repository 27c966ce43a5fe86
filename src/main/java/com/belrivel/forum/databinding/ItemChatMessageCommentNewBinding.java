/*
 * Binds the item_chat_message_comment_new layout, whose top view is a RelativeLayout, to typed
 * fields for an avatar, texts, images, a reply button and a right-hand FrameLayout. inflate builds
 * the view tree and passes its root to bind. bind looks up ten children by id and stops with an
 * exception at the first one missing; otherwise it returns an immutable holder. bodyLayout is the
 * root itself, so it and getRoot are the same view.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.qianfanyun.base.wedgit.LayerIconsAvatar;
import com.qianfanyun.qfui.rlayout.RImageView;
import com.qianfanyun.qfui.rlayout.RTextView;

public final class ItemChatMessageCommentNewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final LayerIconsAvatar avatar;

    /**
     * Not looked up by id: bind assigns the root view here, so it is the same object that getRoot
     * returns.
     */
    @NonNull
    public final RelativeLayout bodyLayout;

    /**
     * Looked up from R.id.content_msg_comment; dateText, descText, titleText and usernameText come
     * from date_msg_comment, des_msg_comment, title_msg_comment and username_msg_comment.
     */
    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView descText;

    /**
     * Looked up from R.id.img_msg_comment as an RImageView; the layout must declare that class
     * there, or the findViewById assignment throws ClassCastException.
     */
    @NonNull
    public final RImageView coverImage;

    /**
     * Looked up from R.id.isvideo_msg_comment.
     */
    @NonNull
    public final ImageView videoIcon;

    /**
     * Looked up from R.id.reply_msg_comment as an RTextView, so the same class match is required
     * as for coverImage.
     */
    @NonNull
    public final RTextView replyButton;

    /**
     * Looked up from R.id.rightLayout_msg_comment.
     */
    @NonNull
    public final FrameLayout rightLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView usernameText;

    /**
     * Private, so holders are only made by bind once all ten lookups have returned views.
     */
    private ItemChatMessageCommentNewBinding(@NonNull RelativeLayout rootLayout,
            @NonNull LayerIconsAvatar avatar, @NonNull RelativeLayout bodyLayout,
            @NonNull TextView contentText, @NonNull TextView dateText, @NonNull TextView descText,
            @NonNull RImageView coverImage, @NonNull ImageView videoIcon,
            @NonNull RTextView replyButton, @NonNull FrameLayout rightLayout,
            @NonNull TextView titleText, @NonNull TextView usernameText) {
        this.rootLayout = rootLayout;
        this.avatar = avatar;
        this.bodyLayout = bodyLayout;
        this.contentText = contentText;
        this.dateText = dateText;
        this.descText = descText;
        this.coverImage = coverImage;
        this.videoIcon = videoIcon;
        this.replyButton = replyButton;
        this.rightLayout = rightLayout;
        this.titleText = titleText;
        this.usernameText = usernameText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemChatMessageCommentNewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from its layout_ attributes and stays
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatMessageCommentNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the layout's root, not the parent, comes back for bind.
        View root = inflater.inflate(R.layout.item_chat_message_comment_new, parent, false);
        // parent must not be null when attachToParent is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatMessageCommentNewBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // A null result at any step breaks out of this block with id naming that view, so only the
        // first missing view in this order is reported; for example, if both img_msg_comment and
        // title_msg_comment are absent, img_msg_comment is named.
        missingId: {
            id = R.id.avatar_msg_comment;
            LayerIconsAvatar avatar = rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }

            // Cast before the later lookups, so a root that is not a RelativeLayout fails with
            // ClassCastException before any missing child can be reported.
            RelativeLayout bodyLayout = (RelativeLayout) rootView;

            id = R.id.content_msg_comment;
            TextView contentText = rootView.findViewById(id);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.date_msg_comment;
            TextView dateText = rootView.findViewById(id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.des_msg_comment;
            TextView descText = rootView.findViewById(id);
            if (descText == null) {
                break missingId;
            }

            id = R.id.img_msg_comment;
            RImageView coverImage = rootView.findViewById(id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.isvideo_msg_comment;
            ImageView videoIcon = rootView.findViewById(id);
            if (videoIcon == null) {
                break missingId;
            }

            id = R.id.reply_msg_comment;
            RTextView replyButton = rootView.findViewById(id);
            if (replyButton == null) {
                break missingId;
            }

            id = R.id.rightLayout_msg_comment;
            FrameLayout rightLayout = rootView.findViewById(id);
            if (rightLayout == null) {
                break missingId;
            }

            id = R.id.title_msg_comment;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.username_msg_comment;
            TextView usernameText = rootView.findViewById(id);
            if (usernameText == null) {
                break missingId;
            }

            // rootView is cast once more, so rootLayout and bodyLayout are one instance.
            return new ItemChatMessageCommentNewBinding((RelativeLayout) rootView, avatar, bodyLayout,
                    contentText, dateText, descText, coverImage, videoIcon, replyButton,
                    rightLayout, titleText, usernameText);
        }
        // The resource name has the package:type/entry form, for example ending in
        // id/username_msg_comment.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
