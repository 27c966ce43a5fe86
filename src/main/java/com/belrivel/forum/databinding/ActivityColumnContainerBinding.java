/*
 * Binds activity_column_container, exposing its LinearLayout root a second time as container,
 * together with a FrameLayout, an appcompat Toolbar and a TextView found beneath it. inflate
 * builds the tree and passes it to bind, which checks the three looked-up children in order and
 * throws on the first absent one.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class ActivityColumnContainerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView: bind assigns the cast root here rather than looking up an id.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final FrameLayout flRoot;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView toolbarTitle;

    private ActivityColumnContainerBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout container, @NonNull FrameLayout flRoot, @NonNull Toolbar toolbar,
            @NonNull TextView toolbarTitle) {
        this.rootView = rootView;
        this.container = container;
        this.flRoot = flRoot;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityColumnContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed only so layout params come from it; the addView call needs a non-null
     * parent when attachToParent is true.
     */
    @NonNull
    public static ActivityColumnContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_column_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityColumnContainerBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // The cast comes before any lookup, so a root that is not a LinearLayout throws
            // ClassCastException even when every child exists.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.fl_root;
            FrameLayout flRoot = rootView.findViewById(id);
            if (flRoot == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // When fl_root and toolbar are found but tv_toolbar_title is not, id ends as
            // R.id.tv_toolbar_title and the exception names it.
            id = R.id.tv_toolbar_title;
            TextView toolbarTitle = rootView.findViewById(id);
            if (toolbarTitle == null) {
                break missingId;
            }

            return new ActivityColumnContainerBinding((LinearLayout) rootView, container, flRoot,
                    toolbar, toolbarTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
