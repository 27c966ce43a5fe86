/*
 * Binds item_bounty_item, a RelativeLayout row with an arrow icon, a top LinearLayout, and five
 * text views for balance, date, price, tips and title. inflate builds the tree detached, appends
 * it to the parent when asked, and passes it to bind. bind resolves seven ids in a fixed order and
 * throws with the resource name of the first missing one. The binding is only created by bind,
 * through the private constructor, once every view has been found.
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

public final class ItemBountyItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * From iv_arrow. The other fields map in the same way to ll_top, tv_balance, tv_date,
     * tv_price, tv_tips and tv_title.
     */
    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final LinearLayout topLayout;

    @NonNull
    public final TextView balanceText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView tipsText;

    @NonNull
    public final TextView titleText;

    /**
     * Five parameters are TextView, so a reordered call compiles but binds the wrong views. bind
     * passes them in its lookup order.
     */
    private ItemBountyItemBinding(@NonNull RelativeLayout rootLayout,
            @NonNull ImageView arrowIcon, @NonNull LinearLayout topLayout,
            @NonNull TextView balanceText, @NonNull TextView dateText, @NonNull TextView priceText,
            @NonNull TextView tipsText, @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.arrowIcon = arrowIcon;
        this.topLayout = topLayout;
        this.balanceText = balanceText;
        this.dateText = dateText;
        this.priceText = priceText;
        this.tipsText = tipsText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemBountyItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the root is returned on its own.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBountyItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is passed as false so that inflation never attaches the root. The optional attach
        // happens separately below.
        View root = inflater.inflate(R.layout.item_bounty_item, parent, false);
        // Runs only when attachToParent is true, in which case the parent must be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBountyItemBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Lookups run iv_arrow, ll_top, tv_balance, tv_date, tv_price, tv_tips, tv_title. For
        // example, a missing tv_date stops the walk with id at tv_date, even if tv_title is also
        // missing.
        missingId: {
            id = R.id.iv_arrow;
            ImageView arrowIcon = (ImageView) rootView.findViewById(id);
            if (arrowIcon == null) {
                break missingId;
            }

            id = R.id.ll_top;
            LinearLayout topLayout = (LinearLayout) rootView.findViewById(id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.tv_balance;
            TextView balanceText = (TextView) rootView.findViewById(id);
            if (balanceText == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView dateText = (TextView) rootView.findViewById(id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView priceText = (TextView) rootView.findViewById(id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tipsText = (TextView) rootView.findViewById(id);
            if (tipsText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = (TextView) rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            // Reached only when all seven views exist. The root is cast to RelativeLayout only
            // after this point.
            return new ItemBountyItemBinding((RelativeLayout) rootView, arrowIcon, topLayout,
                    balanceText, dateText, priceText, tipsText, titleText);
        }
        // id names the view whose lookup returned null, converted into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
