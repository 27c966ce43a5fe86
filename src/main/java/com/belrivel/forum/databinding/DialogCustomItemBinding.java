/*
 * Gives typed access to the views of dialog_custom_item: a RelativeLayout root, divider_1,
 * divider_2, and text_1 to text_3. Both inflate overloads end in bind, which finds each id in turn
 * below the root and throws on the first absent one. A returned holder therefore always has all
 * five children. The id set and root type match those in DialogCustomCashItemBinding, but each
 * binding reads its own layout resource.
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
 * Bindings for {@link R.layout#dialog_custom_item}
 */
public final class DialogCustomItemBinding implements ViewBinding {

    /**
     * Private; getRoot returns it with its RelativeLayout type rather than as a plain View.
     */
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

    private DialogCustomItemBinding(@NonNull RelativeLayout rootView, @NonNull View divider1,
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
    public static DialogCustomItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): no parent and nothing attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCustomItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_custom_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCustomItemBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id in id.
        int id;
        missingId: {
            id = R.id.divider_1;
            // Dividers are stored as plain View, so their concrete type in the layout does not
            // matter.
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

            // Only reached when all five lookups are non-null; the RelativeLayout cast on the root
            // is the last way this can fail.
            return new DialogCustomItemBinding((RelativeLayout) rootView, divider1, divider2, text1,
                    text2, text3);
        }
        // Example: a layout lacking only text_2 passes the first three checks, leaves id equal to
        // R.id.text_2, and throws with that entry's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
