/*
 * Binds a layout whose root is a single TextView, so the binding holds no child references and
 * getRoot returns that TextView, typed as such.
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

public final class ItemPaiDetailVideoPileNumBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private ItemPaiDetailVideoPileNumBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPaiDetailVideoPileNumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPaiDetailVideoPileNumBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_pai_detail_video_pile_num, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPaiDetailVideoPileNumBinding bind(@NonNull View rootView) {
        // A null root is rejected here with a NullPointerException whose message is just
        // "rootView", before the cast is attempted.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the layout root is not a TextView, for example if
        // the layout later wraps it in a container or changes its class.
        return new ItemPaiDetailVideoPileNumBinding((TextView) rootView);
    }
}
