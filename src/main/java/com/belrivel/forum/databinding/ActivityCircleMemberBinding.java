/*
 * Binds the activity_circle_member layout, whose LinearLayout root holds a
 * QfPullRefreshRecycleView and a TitleBar, exposing both as final fields. The inflate overloads
 * create the tree and delegate to bind, which looks up the two children by id in order and throws,
 * naming the first one not found.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.QfPullRefreshRecycleView;
import com.qfui.titlebar.TitleBar;

public final class ActivityCircleMemberBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final QfPullRefreshRecycleView recyclerView;

    @NonNull
    public final TitleBar titleBar;

    private ActivityCircleMemberBinding(@NonNull LinearLayout rootView,
            @NonNull QfPullRefreshRecycleView recyclerView, @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCircleMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent: inflation itself never attaches, and the
     * addView below does it instead.
     */
    @NonNull
    public static ActivityCircleMemberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_circle_member, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCircleMemberBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // The recycler is looked up before the title bar, so a layout missing both reports
        // R.id.recyclerView.
        missingId: {
            id = R.id.recyclerView;
            QfPullRefreshRecycleView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            return new ActivityCircleMemberBinding((LinearLayout) rootView, recyclerView, titleBar);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // shows the id's name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
