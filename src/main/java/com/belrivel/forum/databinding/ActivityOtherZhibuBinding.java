/*
 * Binds a layout whose only referenced view is its frame root, so no child lookup can fail. The
 * inflate overloads inflate the layout and pass the root to bind, which casts it and stores the
 * same object as both rootView and rootAlias.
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

public final class ActivityOtherZhibuBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout rootAlias;

    private ActivityOtherZhibuBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rootAlias) {
        this.rootView = rootView;
        this.rootAlias = rootAlias;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOtherZhibuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOtherZhibuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attachment happens below when attachToParent is
        // true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_other_zhibu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOtherZhibuBinding bind(@NonNull View rootView) {
        // Explicit guard: a null root throws NullPointerException with the message rootView before
        // the cast, rather than a bare NPE later.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a FrameLayout throws ClassCastException; there is no missing-id path
        // in this binding.
        FrameLayout rootAlias = (FrameLayout) rootView;

        return new ActivityOtherZhibuBinding(rootAlias, rootAlias);
    }
}
