/*
 * Binds a layout with a constraint root holding one required frame container. Inflation through
 * either overload ends in bind, which finds fl_container and builds the instance only if it
 * exists; otherwise it throws naming that id. The container and the root are the only views
 * exposed.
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

public final class ActivityPaiBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flContainer;

    private ActivityPaiBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout flContainer) {
        this.rootView = rootView;
        this.flContainer = flContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPaiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPaiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent shapes layout params while attachToRoot stays false; parent is used for
        // addView only when attachToParent is true, so it must be non-null then.
        View root = inflater.inflate(R.layout.activity_pai, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPaiBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // A single lookup, so the only possible break leaves id equal to R.id.fl_container.
        missingId: {
            id = R.id.fl_container;
            FrameLayout flContainer = rootView.findViewById(id);
            if (flContainer == null) {
                break missingId;
            }

            // Casting after the lookup means a root of the wrong type fails with
            // ClassCastException only when fl_container was found.
            return new ActivityPaiBinding((ConstraintLayout) rootView, flContainer);
        }
        // getResourceName gives the full resource name of fl_container for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
