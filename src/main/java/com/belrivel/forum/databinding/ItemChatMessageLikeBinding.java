/*
 * Binds the item_chat_message_like layout, whose top view is a RelativeLayout, to typed fields for
 * an avatar, an image, four texts and a head layout. inflate builds the tree and passes its root
 * to bind. bind looks up seven children by id and returns the holder only when all seven are
 * found; otherwise it throws, naming the first missing id. bodyLayout is the root view itself and
 * is never looked up.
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

public final class ItemChatMessageLikeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final LayerIconsAvatar avatar;

    /**
     * Set by bind to the root view, so it is the same object as getRoot.
     */
    @NonNull
    public final RelativeLayout bodyLayout;

    /**
     * Looked up from R.id.message_like_from; nameText, timeText and likeText come from
     * message_like_name, message_like_time and message_like_txt.
     */
    @NonNull
    public final TextView fromText;

    @NonNull
    public final ImageView likeImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView likeText;

    /**
     * Looked up from R.id.rl_head, unlike bodyLayout, which is taken from the root.
     */
    @NonNull
    public final RelativeLayout headLayout;

    private ItemChatMessageLikeBinding(@NonNull RelativeLayout rootLayout,
            @NonNull LayerIconsAvatar avatar, @NonNull RelativeLayout bodyLayout,
            @NonNull TextView fromText, @NonNull ImageView likeImage, @NonNull TextView nameText,
            @NonNull TextView timeText, @NonNull TextView likeText,
            @NonNull RelativeLayout headLayout) {
        this.rootLayout = rootLayout;
        this.avatar = avatar;
        this.bodyLayout = bodyLayout;
        this.fromText = fromText;
        this.likeImage = likeImage;
        this.nameText = nameText;
        this.timeText = timeText;
        this.likeText = likeText;
        this.headLayout = headLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemChatMessageLikeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root's layout_ attributes give no layout params and the
        // caller must attach the root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatMessageLikeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root, which bind expects,
        // rather than the parent.
        View root = inflater.inflate(R.layout.item_chat_message_like, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatMessageLikeBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Lookups run in a fixed order and each sets id first, so the code after this block
        // reports the first missing view; if both message_like_img and rl_head are missing, only
        // message_like_img is named.
        missingId: {
            id = R.id.ca_avatar;
            LayerIconsAvatar avatar = rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }

            // This cast comes right after the avatar lookup, so a root that is not a
            // RelativeLayout throws ClassCastException before the later children are checked.
            RelativeLayout bodyLayout = (RelativeLayout) rootView;

            id = R.id.message_like_from;
            TextView fromText = rootView.findViewById(id);
            if (fromText == null) {
                break missingId;
            }

            id = R.id.message_like_img;
            ImageView likeImage = rootView.findViewById(id);
            if (likeImage == null) {
                break missingId;
            }

            id = R.id.message_like_name;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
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

            id = R.id.rl_head;
            RelativeLayout headLayout = rootView.findViewById(id);
            if (headLayout == null) {
                break missingId;
            }

            // rootView is cast again, so rootLayout and bodyLayout refer to one instance.
            return new ItemChatMessageLikeBinding((RelativeLayout) rootView, avatar, bodyLayout,
                    fromText, likeImage, nameText, timeText, likeText, headLayout);
        }
        // The name has the package:type/entry form, for example ending in id/rl_head.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
