/*
 * Wraps the row_received_file layout in a binding that exposes its LinearLayout root and nine
 * typed child views. Inflation goes through one of the two inflate methods, which end in bind;
 * bind may also be applied to a root inflated elsewhere. It looks up every child by ID in field
 * order and creates the binding only when all nine exist, throwing a NullPointerException with the
 * missing ID's name otherwise.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class RowReceivedFileBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivUserhead;

    @NonNull
    public final LinearLayout llFileContainer;

    @NonNull
    public final ProgressBar pbSending;

    @NonNull
    public final ImageView sdvGif;

    @NonNull
    public final TextView timestamp;

    @NonNull
    public final TextView tvFileName;

    @NonNull
    public final TextView tvFileSize;

    @NonNull
    public final TextView tvFileState;

    @NonNull
    public final TextView tvReceiveName;

    /**
     * Private and used only by bind, which passes views it has already null-checked; nothing here
     * validates them again.
     */
    private RowReceivedFileBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivUserhead,
            @NonNull LinearLayout llFileContainer, @NonNull ProgressBar pbSending, @NonNull ImageView sdvGif,
            @NonNull TextView timestamp, @NonNull TextView tvFileName, @NonNull TextView tvFileSize,
            @NonNull TextView tvFileState, @NonNull TextView tvReceiveName) {
        this.rootView = rootView;
        this.ivUserhead = ivUserhead;
        this.llFileContainer = llFileContainer;
        this.pbSending = pbSending;
        this.sdvGif = sdvGif;
        this.timestamp = timestamp;
        this.tvFileName = tvFileName;
        this.tvFileSize = tvFileSize;
        this.tvFileState = tvFileState;
        this.tvReceiveName = tvReceiveName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowReceivedFileBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the row has no container layout
        // parameters when returned.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowReceivedFileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only; attachToRoot is fixed at false so the
        // inflater returns this row's root instead of the parent.
        View root = inflater.inflate(R.layout.row_received_file, parent, false);
        // A true flag with a null parent reaches addView on null and throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowReceivedFileBinding bind(@NonNull View rootView) {
        // Carries the ID of the current lookup out of the labeled block so the error message names
        // the exact view that is missing.
        int id;
        // Every null result breaks straight to the error path; views are checked in field order,
        // so with pb_sending and tv_file_size both absent, pb_sending is reported.
        missingId: {
            id = R.id.iv_userhead;
            ImageView ivUserhead = rootView.findViewById(id);
            if (ivUserhead == null) {
                break missingId;
            }

            id = R.id.ll_file_container;
            LinearLayout llFileContainer = rootView.findViewById(id);
            if (llFileContainer == null) {
                break missingId;
            }

            id = R.id.pb_sending;
            ProgressBar pbSending = rootView.findViewById(id);
            if (pbSending == null) {
                break missingId;
            }

            id = R.id.sdv_gif;
            ImageView sdvGif = rootView.findViewById(id);
            if (sdvGif == null) {
                break missingId;
            }

            id = R.id.timestamp;
            TextView timestamp = rootView.findViewById(id);
            if (timestamp == null) {
                break missingId;
            }

            id = R.id.tv_file_name;
            TextView tvFileName = rootView.findViewById(id);
            if (tvFileName == null) {
                break missingId;
            }

            id = R.id.tv_file_size;
            TextView tvFileSize = rootView.findViewById(id);
            if (tvFileSize == null) {
                break missingId;
            }

            id = R.id.tv_file_state;
            TextView tvFileState = rootView.findViewById(id);
            if (tvFileState == null) {
                break missingId;
            }

            id = R.id.tv_receive_name;
            TextView tvReceiveName = rootView.findViewById(id);
            if (tvReceiveName == null) {
                break missingId;
            }

            // The root cast is unchecked: a non-LinearLayout root throws ClassCastException at
            // this point after all lookups succeed.
            return new RowReceivedFileBinding((LinearLayout) rootView, ivUserhead, llFileContainer,
                    pbSending, sdvGif, timestamp, tvFileName, tvFileSize, tvFileState, tvReceiveName);
        }
        // The resource name has package:type/entry form, so the message for a missing sdv_gif ends
        // in id/sdv_gif.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
