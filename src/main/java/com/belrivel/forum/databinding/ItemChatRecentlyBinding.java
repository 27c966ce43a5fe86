/*
 * Binds the item_chat_recently layout, whose top view is a RelativeLayout, to two ImageViews and a
 * TextView. inflate builds the tree and calls bind, which looks up the three children in a fixed
 * order. bind throws an exception naming the first missing id, or else returns the holder.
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

public final class ItemChatRecentlyBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Looked up from R.id.img_fans_avatar; nameText comes from R.id.tv_fans_name.
     */
    @NonNull
    public final ImageView avatarImage;

    /**
     * Looked up from R.id.iv_choose.
     */
    @NonNull
    public final ImageView chooseImage;

    @NonNull
    public final TextView nameText;

    private ItemChatRecentlyBinding(@NonNull RelativeLayout rootLayout,
            @NonNull ImageView avatarImage, @NonNull ImageView chooseImage,
            @NonNull TextView nameText) {
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.chooseImage = chooseImage;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemChatRecentlyBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root's layout_ attributes give no layout params and the
        // caller must attach the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatRecentlyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root for bind; a true
        // attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.item_chat_recently, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatRecentlyBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Each failed lookup leaves id naming that view; the order is img_fans_avatar, iv_choose,
        // tv_fans_name.
        missingId: {
            id = R.id.img_fans_avatar;
            ImageView avatarImage = rootView.findViewById(id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.iv_choose;
            ImageView chooseImage = rootView.findViewById(id);
            if (chooseImage == null) {
                break missingId;
            }

            id = R.id.tv_fans_name;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            // The RelativeLayout cast runs only after all three lookups succeed, so a root of
            // another class throws ClassCastException here.
            return new ItemChatRecentlyBinding((RelativeLayout) rootView, avatarImage, chooseImage,
                    nameText);
        }
        // The name has the package:type/entry form, for example ending in id/iv_choose when that
        // view is the first one missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
