/*
 * Binds the five child views of the row_received_location layout and its LinearLayout root to
 * final fields. Both inflate methods end in bind, which checks each ID in turn and constructs the
 * binding only after all five are found. Otherwise it throws a NullPointerException with the
 * missing view's resource name.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class RowReceivedLocationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivUserhead;

    @NonNull
    public final RelativeLayout relLocation;

    @NonNull
    public final TextView timestamp;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvReceiveName;

    /**
     * Private, so every instance comes from bind with views that are already known to be non-null.
     */
    private RowReceivedLocationBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivUserhead,
            @NonNull RelativeLayout relLocation, @NonNull TextView timestamp,
            @NonNull TextView tvLocation, @NonNull TextView tvReceiveName) {
        this.rootView = rootView;
        this.ivUserhead = ivUserhead;
        this.relLocation = relLocation;
        this.timestamp = timestamp;
        this.tvLocation = tvLocation;
        this.tvReceiveName = tvReceiveName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowReceivedLocationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent or attaching, leaving placement and layout parameters to the
        // caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowReceivedLocationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never delegated to the inflater, so the returned View is always the row
        // root that bind needs; the optional addView below requires a non-null parent.
        View root = inflater.inflate(R.layout.row_received_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowReceivedLocationBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks to the error path with id still naming it; with rel_location
        // and tv_location both missing, rel_location is reported first.
        missingId: {
            id = R.id.iv_userhead;
            ImageView ivUserhead = rootView.findViewById(id);
            if (ivUserhead == null) {
                break missingId;
            }

            id = R.id.rel_location;
            RelativeLayout relLocation = rootView.findViewById(id);
            if (relLocation == null) {
                break missingId;
            }

            id = R.id.timestamp;
            TextView timestamp = rootView.findViewById(id);
            if (timestamp == null) {
                break missingId;
            }

            id = R.id.tv_location;
            TextView tvLocation = rootView.findViewById(id);
            if (tvLocation == null) {
                break missingId;
            }

            id = R.id.tv_receive_name;
            TextView tvReceiveName = rootView.findViewById(id);
            if (tvReceiveName == null) {
                break missingId;
            }

            // The root is cast unchecked, so a root that is not a LinearLayout throws
            // ClassCastException here.
            return new RowReceivedLocationBinding((LinearLayout) rootView, ivUserhead, relLocation,
                    timestamp, tvLocation, tvReceiveName);
        }
        // Builds the error text from the full resource name rather than the raw integer ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
