/*
 * Provides typed access to the row_received_gift layout: a LinearLayout root and eleven child
 * views. The inflate methods build the tree and pass it to bind, which can also be called on an
 * existing root. bind finds each child by ID in a fixed order; if every lookup succeeds it returns
 * a binding whose fields are all non-null, and the first failed lookup instead throws a
 * NullPointerException naming that ID.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class RowReceivedGiftBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Plain View, so bind accepts any widget class with the detail_line ID.
     */
    @NonNull
    public final View detailLine;

    @NonNull
    public final FrameLayout flBuyGift;

    @NonNull
    public final ImageView ivReceivePicture;

    @NonNull
    public final ImageView ivUserhead;

    /**
     * Typed LinearLayout here, while the greet row binding types its row_recv_pic as
     * RelativeLayout, so the view class depends on the layout being bound.
     */
    @NonNull
    public final LinearLayout rowRecvPic;

    @NonNull
    public final TextView timestamp;

    @NonNull
    public final TextView tvBuyGift;

    @NonNull
    public final TextView tvDetail;

    @NonNull
    public final TextView tvGiftHot;

    @NonNull
    public final TextView tvGiftName;

    @NonNull
    public final TextView tvGiftValue;

    /**
     * Reached only through bind, after every argument has passed its null check; the fields are
     * final and never reassigned.
     */
    private RowReceivedGiftBinding(@NonNull LinearLayout rootView, @NonNull View detailLine,
            @NonNull FrameLayout flBuyGift, @NonNull ImageView ivReceivePicture,
            @NonNull ImageView ivUserhead, @NonNull LinearLayout rowRecvPic, @NonNull TextView timestamp,
            @NonNull TextView tvBuyGift, @NonNull TextView tvDetail, @NonNull TextView tvGiftHot,
            @NonNull TextView tvGiftName, @NonNull TextView tvGiftValue) {
        this.rootView = rootView;
        this.detailLine = detailLine;
        this.flBuyGift = flBuyGift;
        this.ivReceivePicture = ivReceivePicture;
        this.ivUserhead = ivUserhead;
        this.rowRecvPic = rowRecvPic;
        this.timestamp = timestamp;
        this.tvBuyGift = tvBuyGift;
        this.tvDetail = tvDetail;
        this.tvGiftHot = tvGiftHot;
        this.tvGiftName = tvGiftName;
        this.tvGiftValue = tvGiftValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowReceivedGiftBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching; the returned root carries no layout parameters from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowReceivedGiftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the inflater create fitting layout parameters, while false keeps
        // the returned View as this row's root, which bind expects.
        View root = inflater.inflate(R.layout.row_received_gift, parent, false);
        // The parent must be non-null when this flag is true, since it is used without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowReceivedGiftBinding bind(@NonNull View rootView) {
        // Updated before each findViewById so that, after a failed lookup, it still holds the ID
        // that returned null.
        int id;
        // A null from any lookup breaks out before the constructor runs. Order matters for the
        // message: with fl_buy_gift and tv_gift_value both missing, fl_buy_gift is named because
        // it is checked second and tv_gift_value last.
        missingId: {
            id = R.id.detail_line;
            View detailLine = rootView.findViewById(id);
            if (detailLine == null) {
                break missingId;
            }

            id = R.id.fl_buy_gift;
            FrameLayout flBuyGift = rootView.findViewById(id);
            if (flBuyGift == null) {
                break missingId;
            }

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

            id = R.id.row_recv_pic;
            LinearLayout rowRecvPic = rootView.findViewById(id);
            if (rowRecvPic == null) {
                break missingId;
            }

            id = R.id.timestamp;
            TextView timestamp = rootView.findViewById(id);
            if (timestamp == null) {
                break missingId;
            }

            id = R.id.tv_buy_gift;
            TextView tvBuyGift = rootView.findViewById(id);
            if (tvBuyGift == null) {
                break missingId;
            }

            id = R.id.tv_detail;
            TextView tvDetail = rootView.findViewById(id);
            if (tvDetail == null) {
                break missingId;
            }

            id = R.id.tv_gift_hot;
            TextView tvGiftHot = rootView.findViewById(id);
            if (tvGiftHot == null) {
                break missingId;
            }

            id = R.id.tv_gift_name;
            TextView tvGiftName = rootView.findViewById(id);
            if (tvGiftName == null) {
                break missingId;
            }

            id = R.id.tv_gift_value;
            TextView tvGiftValue = rootView.findViewById(id);
            if (tvGiftValue == null) {
                break missingId;
            }

            // Assumes the root is a LinearLayout; any other root class throws ClassCastException
            // here.
            return new RowReceivedGiftBinding((LinearLayout) rootView, detailLine, flBuyGift,
                    ivReceivePicture, ivUserhead, rowRecvPic, timestamp, tvBuyGift, tvDetail, tvGiftHot,
                    tvGiftName, tvGiftValue);
        }
        // Looks up the full resource name of the failed ID so the exception reads, for a missing
        // tv_detail, with a name ending in id/tv_detail.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
