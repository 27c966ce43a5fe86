/*
 * Binds R.layout.activity_make_friend_photo, a LinearLayout root holding a LinearLayout at
 * rl_finish and a RecyclerView at rv_content. bind takes llContainer straight from the root and
 * looks up only the other two IDs, throwing NullPointerException that names the first one missing.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class ActivityMakeFriendPhotoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as the root: bind casts rootView into this field instead of searching for it.
     */
    @NonNull
    public final LinearLayout llContainer;

    /**
     * The assignment in bind casts the lookup result to LinearLayout, so the layout must use that
     * class at rl_finish or bind throws ClassCastException.
     */
    @NonNull
    public final LinearLayout rlFinish;

    @NonNull
    public final RecyclerView rvContent;

    private ActivityMakeFriendPhotoBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llContainer, @NonNull LinearLayout rlFinish,
            @NonNull RecyclerView rvContent) {
        this.rootView = rootView;
        this.llContainer = llContainer;
        this.rlFinish = rlFinish;
        this.rvContent = rvContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMakeFriendPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMakeFriendPhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false so the view handed to bind is the LinearLayout root itself;
        // attaching, if asked, happens through addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_make_friend_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMakeFriendPhotoBinding bind(@NonNull View rootView) {
        // Leaves the labelled block at the first required view that is missing.
        int id;
        missingId: {
            // The first statement casts, so a root that is not a LinearLayout throws
            // ClassCastException before any ID is checked.
            LinearLayout llContainer = (LinearLayout) rootView;

            id = R.id.rl_finish;
            LinearLayout rlFinish = rootView.findViewById(id);
            if (rlFinish == null) {
                break missingId;
            }

            id = R.id.rv_content;
            RecyclerView rvContent = rootView.findViewById(id);
            if (rvContent == null) {
                break missingId;
            }

            return new ActivityMakeFriendPhotoBinding((LinearLayout) rootView, llContainer, rlFinish,
                    rvContent);
        }
        // With only two lookups, id here is either rl_finish or rv_content, and its resource name
        // goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
