/*
 * Binds a layout whose constraint root holds one required frame child, and gives typed access to
 * both. Either inflate overload or a direct call to bind yields an instance, and every route ends
 * in bind. bind checks the child before the private constructor runs, so a built instance never
 * holds a null view.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class ActivityNewPaiWeekorMonthHotWithChooseBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flRoot;

    /**
     * The same object as rootView, exposed publicly under its layout type.
     */
    @NonNull
    public final ConstraintLayout rootAlias;

    private ActivityNewPaiWeekorMonthHotWithChooseBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout flRoot, @NonNull ConstraintLayout rootAlias) {
        this.rootView = rootView;
        this.flRoot = flRoot;
        this.rootAlias = rootAlias;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNewPaiWeekorMonthHotWithChooseBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNewPaiWeekorMonthHotWithChooseBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot forced to false lets the inflater build layout params
        // from parent without adding the view. The add happens below only on request, so parent
        // must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_new_pai__weekor_month_hot_with_choose, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNewPaiWeekorMonthHotWithChooseBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // The id is stored before each lookup, so after a break it names the absent view; a root
        // lacking fl_root leaves id equal to R.id.fl_root.
        missingId: {
            id = R.id.fl_root;
            FrameLayout flRoot = rootView.findViewById(id);
            if (flRoot == null) {
                break missingId;
            }

            // Throws ClassCastException if the inflated root is not a ConstraintLayout.
            ConstraintLayout rootAlias = (ConstraintLayout) rootView;

            return new ActivityNewPaiWeekorMonthHotWithChooseBinding((ConstraintLayout) rootView, flRoot,
                    rootAlias);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
