/*
 * Connects the dialog_global_ad layout, whose root is a RelativeLayout, to final view fields.
 * inflate parses the layout without attaching it and hands the root to bind. bind resolves five
 * children by ID in a fixed order and stops at the first one absent, so callers get either a
 * complete binding or an exception, never a partial one. One field uses the SmartAdTag widget
 * type, so that ID must be bound to that class in the layout.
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
import com.qianfanyun.base.wedgit.SmartAdTag;

public final class DialogGlobalAdBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final RelativeLayout flContent;

    @NonNull
    public final ImageView sdvImage;

    @NonNull
    public final SmartAdTag smartAdTag;

    @NonNull
    public final TextView tvAdTag;

    private DialogGlobalAdBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnClose,
            @NonNull RelativeLayout flContent, @NonNull ImageView sdvImage,
            @NonNull SmartAdTag smartAdTag, @NonNull TextView tvAdTag) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.flContent = flContent;
        this.sdvImage = sdvImage;
        this.smartAdTag = smartAdTag;
        this.tvAdTag = tvAdTag;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGlobalAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGlobalAdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout's own root rather than the
        // parent, which is what bind expects. Attaching is done separately with addView.
        View root = inflater.inflate(R.layout.dialog_global_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGlobalAdBinding bind(@NonNull View rootView) {
        int id;
        // Lookups stop at the first null, so only one missing ID is reported even when several are
        // absent.
        missingId: {
            id = R.id.btn_close;
            ImageView btnClose = rootView.findViewById(id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.fl_content;
            RelativeLayout flContent = rootView.findViewById(id);
            if (flContent == null) {
                break missingId;
            }

            id = R.id.sdv_image;
            ImageView sdvImage = rootView.findViewById(id);
            if (sdvImage == null) {
                break missingId;
            }

            id = R.id.smart_ad_tag;
            // Assigning to SmartAdTag adds a cast, so a view with this ID of another class throws
            // ClassCastException rather than reaching the missing-view path.
            SmartAdTag smartAdTag = rootView.findViewById(id);
            if (smartAdTag == null) {
                break missingId;
            }

            id = R.id.tv_ad_tag;
            TextView tvAdTag = rootView.findViewById(id);
            if (tvAdTag == null) {
                break missingId;
            }

            // Runs only after all five lookups succeed. It also requires the root itself to be a
            // RelativeLayout.
            return new DialogGlobalAdBinding((RelativeLayout) rootView, btnClose, flContent,
                    sdvImage, smartAdTag, tvAdTag);
        }
        // Reached only through break, with id still holding the ID whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
