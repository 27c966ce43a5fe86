/*
 * Binds the dialog_custom_cash_item layout: a RelativeLayout root, two separator views and three
 * text views. inflate creates the tree and delegates to bind, which resolves the five ids in
 * declared order and builds the holder only when all exist. The fields are final and set once in
 * the private constructor, so a holder never changes which views it points to.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

/**
 * Bindings for {@link R.layout#dialog_custom_cash_item}
 */
public final class DialogCustomCashItemBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView text2;

    @NonNull
    public final TextView text3;

    private DialogCustomCashItemBinding(@NonNull RelativeLayout rootView, @NonNull View divider1,
            @NonNull View divider2, @NonNull TextView text1, @NonNull TextView text2,
            @NonNull TextView text3) {
        this.rootView = rootView;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCustomCashItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCustomCashItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params from that
        // parent; the optional addView follows and needs parent to be non-null.
        View root = inflater.inflate(R.layout.dialog_custom_cash_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCustomCashItemBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id in id.
        int id;
        missingId: {
            id = R.id.divider_1;
            // No cast is applied to the dividers, so any View type with this id is accepted; only
            // the text views must be TextView.
            View divider1 = rootView.findViewById(id);
            if (divider1 == null) {
                break missingId;
            }

            id = R.id.divider_2;
            View divider2 = rootView.findViewById(id);
            if (divider2 == null) {
                break missingId;
            }

            id = R.id.text_1;
            // The text views are looked up after both dividers; if divider_2 and text_3 are both
            // absent, the error names divider_2, because the block exits at the first failure.
            TextView text1 = (TextView) rootView.findViewById(id);
            if (text1 == null) {
                break missingId;
            }

            id = R.id.text_2;
            TextView text2 = (TextView) rootView.findViewById(id);
            if (text2 == null) {
                break missingId;
            }

            id = R.id.text_3;
            TextView text3 = (TextView) rootView.findViewById(id);
            if (text3 == null) {
                break missingId;
            }

            // The root cast requires the layout's top view to be a RelativeLayout.
            return new DialogCustomCashItemBinding((RelativeLayout) rootView, divider1, divider2,
                    text1, text2, text3);
        }
        // getResourceName turns the int id back into its package:type/entry name, so the message
        // is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
