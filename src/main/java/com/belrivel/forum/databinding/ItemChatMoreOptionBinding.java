/*
 * Binds the item_chat_more_option layout, whose top view is a LinearLayout, to fields for an icon,
 * a red circle image and a title. inflate builds the tree and calls bind, which looks up the three
 * children in order. bind throws an exception naming the first missing id, or else returns the
 * holder.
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

import com.belrivel.forum.R;

public final class ItemChatMoreOptionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final ImageView iconImage;

    /**
     * Looked up from R.id.red_circle_item_chat_more_option and required like the other views; a
     * view with GONE visibility is still found by findViewById, so hiding it does not break bind.
     */
    @NonNull
    public final ImageView redCircleImage;

    @NonNull
    public final TextView titleText;

    private ItemChatMoreOptionBinding(@NonNull LinearLayout rootLayout,
            @NonNull ImageView iconImage, @NonNull ImageView redCircleImage,
            @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.redCircleImage = redCircleImage;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemChatMoreOptionBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root's layout_ attributes produce no layout params and the
        // root is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatMoreOptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the layout root, not the parent, is handed to bind; parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_chat_more_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatMoreOptionBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // A null lookup breaks out with id still naming that view, so the icon, red circle and
        // title are checked in that order and only the first gap is reported.
        missingId: {
            id = R.id.iv_item_chat_more_option;
            ImageView iconImage = rootView.findViewById(id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.red_circle_item_chat_more_option;
            ImageView redCircleImage = rootView.findViewById(id);
            if (redCircleImage == null) {
                break missingId;
            }

            id = R.id.tv_item_chat_more_option;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            // The LinearLayout cast runs only after all three lookups succeed, so a root of
            // another class throws ClassCastException here.
            return new ItemChatMoreOptionBinding((LinearLayout) rootView, iconImage, redCircleImage,
                    titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
