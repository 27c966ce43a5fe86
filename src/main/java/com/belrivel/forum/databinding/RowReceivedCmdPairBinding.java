/*
 * Gives typed access to the thirteen child views of the row_received_cmd_pair layout plus its
 * LinearLayout root. The inflate overloads create the view tree and hand it to bind, and bind can
 * also be called directly on an existing root. bind checks each required ID in turn and only
 * reaches the constructor when all are present. A missing ID ends the process with a
 * NullPointerException carrying its resource name, so callers never see a partly filled binding.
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

public final class RowReceivedCmdPairBinding implements ViewBinding {
    /**
     * Private root reference, returned unchanged by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivUserhead;

    /**
     * Held as a bare View, so the lookup accepts whatever widget type the layout places under this
     * ID; line2 is bound the same way.
     */
    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    @NonNull
    public final RelativeLayout rlPicture;

    @NonNull
    public final RelativeLayout rowSentPic;

    @NonNull
    public final ImageView smvCover;

    @NonNull
    public final ImageView smvHeHeader;

    @NonNull
    public final ImageView smvMyHeader;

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
     * Only reachable from bind, after each view has been found, which is what keeps the NonNull
     * annotations on the fields true.
     */
    private RowReceivedCmdPairBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivUserhead,
            @NonNull View line1, @NonNull View line2, @NonNull RelativeLayout rlPicture,
            @NonNull RelativeLayout rowSentPic, @NonNull ImageView smvCover, @NonNull ImageView smvHeHeader,
            @NonNull ImageView smvMyHeader, @NonNull TextView timestamp, @NonNull TextView tvAge,
            @NonNull TextView tvContent, @NonNull TextView tvDistance, @NonNull TextView tvHeight) {
        this.rootView = rootView;
        this.ivUserhead = ivUserhead;
        this.line1 = line1;
        this.line2 = line2;
        this.rlPicture = rlPicture;
        this.rowSentPic = rowSentPic;
        this.smvCover = smvCover;
        this.smvHeHeader = smvHeHeader;
        this.smvMyHeader = smvMyHeader;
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
    public static RowReceivedCmdPairBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attaching; the caller owns placing the returned
        // root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowReceivedCmdPairBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here, even when asked to, so the returned View is the row root
        // itself and can be handed to bind; attaching, if requested, follows as a separate step.
        View root = inflater.inflate(R.layout.row_received_cmd_pair, parent, false);
        // Requires a non-null parent whenever attachToParent is true, since addView is called on
        // it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowReceivedCmdPairBinding bind(@NonNull View rootView) {
        // Set before each lookup and read after the labeled block, where it identifies the first
        // view that could not be found.
        int id;
        // Any null lookup breaks out of this block and skips the return. For example, if smv_cover
        // and tv_age are both absent, only smv_cover is reported, because it is looked up first.
        missingId: {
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

            id = R.id.rl_Picture;
            RelativeLayout rlPicture = rootView.findViewById(id);
            if (rlPicture == null) {
                break missingId;
            }

            id = R.id.row_sent_pic;
            RelativeLayout rowSentPic = rootView.findViewById(id);
            if (rowSentPic == null) {
                break missingId;
            }

            id = R.id.smv_cover;
            ImageView smvCover = rootView.findViewById(id);
            if (smvCover == null) {
                break missingId;
            }

            id = R.id.smv_he_header;
            ImageView smvHeHeader = rootView.findViewById(id);
            if (smvHeHeader == null) {
                break missingId;
            }

            id = R.id.smv_my_header;
            ImageView smvMyHeader = rootView.findViewById(id);
            if (smvMyHeader == null) {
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

            // Casts the root without a check, so a layout whose root is not a LinearLayout throws
            // ClassCastException here rather than the missing-view error.
            return new RowReceivedCmdPairBinding((LinearLayout) rootView, ivUserhead, line1, line2,
                    rlPicture, rowSentPic, smvCover, smvHeHeader, smvMyHeader, timestamp, tvAge,
                    tvContent, tvDistance, tvHeight);
        }
        // Turns the numeric ID into its full resource name so the exception text reads as a layout
        // ID rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
