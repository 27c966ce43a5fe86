/*
 * Binds the row_received_message layout: four child views found by ID plus llContent, which is the
 * root LinearLayout itself. The inflate methods hand the new tree to bind, which checks each
 * lookup in order and throws a NullPointerException naming the first missing ID. Because llContent
 * and the root are the same object, getRoot and llContent return the same view.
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

public final class RowReceivedMessageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivUserhead;

    /**
     * Refers to the same view as rootView, since bind takes it from the root instead of a lookup.
     */
    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final TextView timestamp;

    @NonNull
    public final TextView tvChatcontent;

    @NonNull
    public final TextView tvReceiveName;

    private RowReceivedMessageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivUserhead,
            @NonNull LinearLayout llContent, @NonNull TextView timestamp,
            @NonNull TextView tvChatcontent, @NonNull TextView tvReceiveName) {
        this.rootView = rootView;
        this.ivUserhead = ivUserhead;
        this.llContent = llContent;
        this.timestamp = timestamp;
        this.tvChatcontent = tvChatcontent;
        this.tvReceiveName = tvReceiveName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowReceivedMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching; the caller decides where the row goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowReceivedMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Fixed false for attaching keeps the returned View as this row's root; attaching happens
        // below, and needs a non-null parent.
        View root = inflater.inflate(R.layout.row_received_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowReceivedMessageBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up so the code after the labeled block can name whichever view
        // was missing.
        int id;
        missingId: {
            id = R.id.iv_userhead;
            ImageView ivUserhead = rootView.findViewById(id);
            if (ivUserhead == null) {
                break missingId;
            }

            // Taken from the root by cast rather than by ID, so no missing-view check applies to
            // it; a root that is not a LinearLayout throws ClassCastException here, after
            // iv_userhead has been found.
            LinearLayout llContent = (LinearLayout) rootView;

            id = R.id.timestamp;
            TextView timestamp = rootView.findViewById(id);
            if (timestamp == null) {
                break missingId;
            }

            id = R.id.tv_chatcontent;
            TextView tvChatcontent = rootView.findViewById(id);
            if (tvChatcontent == null) {
                break missingId;
            }

            id = R.id.tv_receive_name;
            TextView tvReceiveName = rootView.findViewById(id);
            if (tvReceiveName == null) {
                break missingId;
            }

            // Passes the root twice, once as the binding root and once as llContent.
            return new RowReceivedMessageBinding((LinearLayout) rootView, ivUserhead, llContent,
                    timestamp, tvChatcontent, tvReceiveName);
        }
        // Reached only when a lookup returned null; the resource name makes the message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
