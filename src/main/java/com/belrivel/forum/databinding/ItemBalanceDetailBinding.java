/*
 * Binds the item_balance_detail layout, exposing its amount and amount-title text views alongside
 * the LinearLayout root. inflate builds the tree, optionally attaches it to a parent, and
 * delegates to bind. bind looks up tv_amount and then tv_amount_title, and throws naming the first
 * id that is absent.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class ItemBalanceDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView amountTitleText;

    private ItemBalanceDetailBinding(@NonNull LinearLayout rootLayout,
            @NonNull TextView amountText, @NonNull TextView amountTitleText) {
        this.rootLayout = rootLayout;
        this.amountText = amountText;
        this.amountTitleText = amountTitleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemBalanceDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload with no parent, so the returned root stays detached and its caller
        // must add it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBalanceDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_balance_detail, parent, false);
        // When attachToParent is set, the root is appended to the parent's children only after
        // inflation has finished without attaching.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBalanceDetailBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // id is updated before each lookup. If tv_amount exists but tv_amount_title does not, the
        // break leaves id at tv_amount_title, and that is the name reported.
        missingId: {
            id = R.id.tv_amount;
            TextView amountText = (TextView) rootView.findViewById(id);
            if (amountText == null) {
                break missingId;
            }

            id = R.id.tv_amount_title;
            TextView amountTitleText = (TextView) rootView.findViewById(id);
            if (amountTitleText == null) {
                break missingId;
            }

            // Reached only when both text views were found. The cast requires the layout's top
            // element to be a LinearLayout.
            return new ItemBalanceDetailBinding((LinearLayout) rootView, amountText,
                    amountTitleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
