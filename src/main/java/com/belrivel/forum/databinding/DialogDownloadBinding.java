/*
 * Binds the dialog_download layout, giving typed fields for an open button, two image views and a
 * content text view under a LinearLayout root. inflate inflates the resource and calls bind, which
 * resolves btn_open, iv_close, iv_top and tv_content in turn. All four must be present; the first
 * one not found stops the lookups and produces a NullPointerException naming it.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

/**
 * Bindings for {@link R.layout#dialog_download}
 */
public final class DialogDownloadBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button openButton;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final ImageView topImage;

    @NonNull
    public final TextView contentText;

    private DialogDownloadBinding(@NonNull LinearLayout rootView, @NonNull Button openButton,
            @NonNull ImageView closeImage, @NonNull ImageView topImage,
            @NonNull TextView contentText) {
        this.rootView = rootView;
        this.openButton = openButton;
        this.closeImage = closeImage;
        this.topImage = topImage;
        this.contentText = contentText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false in this call; when attachToParent is true, the root is
        // added afterwards with addView, so parent must then be non-null.
        View root = inflater.inflate(R.layout.dialog_download, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDownloadBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id in id.
        int id;
        missingId: {
            id = R.id.btn_open;
            Button openButton = (Button) rootView.findViewById(id);
            if (openButton == null) {
                break missingId;
            }

            id = R.id.iv_close;
            // Both image lookups cast to ImageView, so a subclass in the layout is accepted and
            // any other type throws ClassCastException.
            ImageView closeImage = (ImageView) rootView.findViewById(id);
            if (closeImage == null) {
                break missingId;
            }

            id = R.id.iv_top;
            ImageView topImage = (ImageView) rootView.findViewById(id);
            if (topImage == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView contentText = (TextView) rootView.findViewById(id);
            if (contentText == null) {
                break missingId;
            }

            // Only reached when all four references are non-null; the cast fails if the root is
            // not a LinearLayout.
            return new DialogDownloadBinding((LinearLayout) rootView, openButton, closeImage,
                    topImage, contentText);
        }
        // Example: with iv_close absent, id is R.id.iv_close, iv_top and tv_content are never
        // checked, and the message names iv_close.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
