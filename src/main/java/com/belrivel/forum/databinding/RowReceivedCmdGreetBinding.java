/*
 * Binds the views of the row_received_cmd_greet layout to typed final fields, so callers reach
 * them without repeated lookups. Both inflate methods end in bind, and callers may also pass an
 * already inflated root straight to bind. bind looks up fourteen child views in a fixed order and
 * builds an instance only when every one is found, so no field of a returned object is null. The
 * first absent ID instead raises a NullPointerException that names it.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class RowReceivedCmdGreetBinding implements ViewBinding {
    /**
     * Root of the inflated row, kept private and exposed only through getRoot to satisfy the
     * ViewBinding contract.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivReceivePicture;

    @NonNull
    public final ImageView ivUserhead;

    /**
     * Typed as plain View, so any widget class carrying the line1 ID passes the lookup in bind;
     * the same holds for line2.
     */
    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    @NonNull
    public final LinearLayout llLoading;

    @NonNull
    public final TextView percentage;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RelativeLayout rowRecvPic;

    @NonNull
    public final ImageView smvCover;

    @NonNull
    public final TextView timestamp;

    @NonNull
    public final TextView tvAge;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvDistance;

    @NonNull
    public final TextView tvHeight;

    /**
     * Private, so instances come only from bind, which has already checked every argument for null
     * before this constructor stores them.
     */
    private RowReceivedCmdGreetBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivReceivePicture,
            @NonNull ImageView ivUserhead, @NonNull View line1, @NonNull View line2,
            @NonNull LinearLayout llLoading, @NonNull TextView percentage, @NonNull ProgressBar progressBar,
            @NonNull RelativeLayout rowRecvPic, @NonNull ImageView smvCover, @NonNull TextView timestamp,
            @NonNull TextView tvAge, @NonNull TextView tvContent, @NonNull TextView tvDistance,
            @NonNull TextView tvHeight) {
        this.rootView = rootView;
        this.ivReceivePicture = ivReceivePicture;
        this.ivUserhead = ivUserhead;
        this.line1 = line1;
        this.line2 = line2;
        this.llLoading = llLoading;
        this.percentage = percentage;
        this.progressBar = progressBar;
        this.rowRecvPic = rowRecvPic;
        this.smvCover = smvCover;
        this.timestamp = timestamp;
        this.tvAge = tvAge;
        this.tvContent = tvContent;
        this.tvDistance = tvDistance;
        this.tvHeight = tvHeight;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowReceivedCmdGreetBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout parameters from a container and stays
        // detached until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowReceivedCmdGreetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root's layout parameters are generated for that container,
        // but attaching is always false here. Attaching separately below means bind receives the
        // row's own root, not the parent that LayoutInflater returns when it attaches.
        View root = inflater.inflate(R.layout.row_received_cmd_greet, parent, false);
        // When attachToParent is true the parent must be non-null, otherwise addView is called on
        // null and throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowReceivedCmdGreetBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so after a break it still identifies the view
        // that was not found.
        int id;
        // The labeled block gives every failed lookup a single exit: each null result breaks past
        // the return, so reaching the code after the block means a view was missing. Checks run in
        // field order, so if both tv_age and tv_height are absent, tv_age is the one reported.
        missingId: {
            id = R.id.iv_receive_Picture;
            ImageView ivReceivePicture = rootView.findViewById(id);
            if (ivReceivePicture == null) {
                break missingId;
            }

            id = R.id.iv_userhead;
            ImageView ivUserhead = rootView.findViewById(id);
            if (ivUserhead == null) {
                break missingId;
            }

            id = R.id.line1;
            View line1 = rootView.findViewById(id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.line2;
            View line2 = rootView.findViewById(id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.ll_loading;
            LinearLayout llLoading = rootView.findViewById(id);
            if (llLoading == null) {
                break missingId;
            }

            id = R.id.percentage;
            TextView percentage = rootView.findViewById(id);
            if (percentage == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.row_recv_pic;
            RelativeLayout rowRecvPic = rootView.findViewById(id);
            if (rowRecvPic == null) {
                break missingId;
            }

            id = R.id.smv_cover;
            ImageView smvCover = rootView.findViewById(id);
            if (smvCover == null) {
                break missingId;
            }

            id = R.id.timestamp;
            TextView timestamp = rootView.findViewById(id);
            if (timestamp == null) {
                break missingId;
            }

            id = R.id.tv_age;
            TextView tvAge = rootView.findViewById(id);
            if (tvAge == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_distance;
            TextView tvDistance = rootView.findViewById(id);
            if (tvDistance == null) {
                break missingId;
            }

            id = R.id.tv_height;
            TextView tvHeight = rootView.findViewById(id);
            if (tvHeight == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout; a root of another class fails
            // here with ClassCastException even when every child was found.
            return new RowReceivedCmdGreetBinding((LinearLayout) rootView, ivReceivePicture, ivUserhead,
                    line1, line2, llLoading, percentage, progressBar, rowRecvPic, smvCover, timestamp,
                    tvAge, tvContent, tvDistance, tvHeight);
        }
        // getResourceName returns the full package:type/entry name, so a missing tv_height is
        // reported with a name ending in id/tv_height.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
