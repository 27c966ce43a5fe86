/*
 * Binds a layout whose only referenced view is its frame root. Both inflate overloads end in bind,
 * which rejects a null root, casts it and stores the one object as both rootView and rootAlias. No
 * child lookup exists, so no missing-id error can arise.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class ActivityPaiDetailBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout rootAlias;

    private ActivityPaiDetailBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rootAlias) {
        this.rootView = rootView;
        this.rootAlias = rootAlias;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPaiDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPaiDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent contributes layout params only; the view is added below when attachToParent
        // is true, and parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_pai_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPaiDetailBinding bind(@NonNull View rootView) {
        // Throws NullPointerException with the text rootView for a null root, before the cast
        // runs.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a FrameLayout.
        FrameLayout rootAlias = (FrameLayout) rootView;

        // Both constructor arguments are the same instance, so getRoot() and rootAlias refer to
        // one view.
        return new ActivityPaiDetailBinding(rootAlias, rootAlias);
    }
}
