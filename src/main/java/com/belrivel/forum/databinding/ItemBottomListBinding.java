/*
 * Binds item_bottom_list, whose whole layout is a single TextView. The root and contentText
 * therefore refer to the same view object, and bind performs no child lookup.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class ItemBottomListBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView contentText;

    private ItemBottomListBinding(@NonNull TextView rootView, @NonNull TextView contentText) {
        this.rootView = rootView;
        this.contentText = contentText;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBottomListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the caller must add the returned TextView to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBottomListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_bottom_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBottomListBinding bind(@NonNull View rootView) {
        // Explicit null check that throws with the message rootView. No id can be reported here
        // because nothing is searched.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // contentText is the root itself cast to TextView. A root of another type throws
        // ClassCastException here.
        TextView contentText = (TextView) rootView;

        return new ItemBottomListBinding((TextView) rootView, contentText);
    }
}
