/*
 * Binds the item_pai_friend_meet layout, a LinearLayout root with one required ImageView, which
 * bind finds by id and stores as meetImage; a missing image stops binding with a
 * NullPointerException naming its id.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class ItemPaiFriendMeetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The field name differs from its id: the view is looked up as iv_pai_friend_meet, so that
     * name, not meetImage, appears in a missing-view message.
     */
    @NonNull
    public final ImageView meetImage;

    private ItemPaiFriendMeetBinding(@NonNull LinearLayout rootView, @NonNull ImageView meetImage) {
        this.rootView = rootView;
        this.meetImage = meetImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPaiFriendMeetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPaiFriendMeetBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that the layout root, not parent, is returned; attaching is done
        // by addView only when attachToParent is true, and then parent must not be null.
        View root = inflater.inflate(R.layout.item_pai_friend_meet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPaiFriendMeetBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by resource name.
        int id;
        missingId: {
            id = R.id.iv_pai_friend_meet;
            ImageView meetImage = rootView.findViewById(id);
            if (meetImage == null) {
                break missingId;
            }

            // The LinearLayout cast happens only after the image is found, so a root of another
            // class throws ClassCastException here rather than the missing-id exception.
            return new ItemPaiFriendMeetBinding((LinearLayout) rootView, meetImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
