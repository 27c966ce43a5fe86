/*
 * Binds the dialog_disclaimer layout to one button and two text views under a LinearLayout root.
 * inflate builds the tree and hands it to bind, which finds btn_ok, tv_content and tv_title in
 * that order. A holder is returned only if all three exist; otherwise a NullPointerException names
 * the first missing id.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

/**
 * Bindings for {@link R.layout#dialog_disclaimer}
 */
public final class DialogDisclaimerBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button okButton;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView titleText;

    private DialogDisclaimerBinding(@NonNull LinearLayout rootView, @NonNull Button okButton,
            @NonNull TextView contentText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.okButton = okButton;
        this.contentText = contentText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached root with no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_disclaimer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDisclaimerBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id in id.
        int id;
        missingId: {
            id = R.id.btn_ok;
            // btn_ok must be a Button or a subclass; a different view type under this id throws
            // ClassCastException here.
            Button okButton = (Button) rootView.findViewById(id);
            if (okButton == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView contentText = (TextView) rootView.findViewById(id);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = (TextView) rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, and the child references are stored as found.
            return new DialogDisclaimerBinding((LinearLayout) rootView, okButton, contentText,
                    titleText);
        }
        // With only tv_title missing, the first two lookups pass and the message carries
        // tv_title's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
