/*
 * Wraps the activity_choose_watch_limits layout, a LinearLayout root holding a RecyclerView, a
 * RelativeLayout and three TextViews, so callers reach those views through final fields instead of
 * repeated lookups. Either inflate overload builds the view tree and hands it to bind, which finds
 * each required child by id and throws if one is absent. bind can also be called on its own for a
 * tree inflated elsewhere. Fields are set once in the constructor and never reassigned.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class ActivityChooseWatchLimitsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout titleBarLayout;

    @NonNull
    public final TextView completeText;

    @NonNull
    public final TextView finishText;

    @NonNull
    public final TextView titleText;

    /**
     * Private, so an instance comes only from bind, which passes views it has already checked for
     * null.
     */
    private ActivityChooseWatchLimitsBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull RelativeLayout titleBarLayout,
            @NonNull TextView completeText, @NonNull TextView finishText,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.titleBarLayout = titleBarLayout;
        this.completeText = completeText;
        this.finishText = finishText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChooseWatchLimitsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater gets the parent only so the root receives layout params from it, and it is told
     * not to attach; attaching is done by the addView call below, which needs a non-null parent
     * whenever attachToParent is true.
     */
    @NonNull
    public static ActivityChooseWatchLimitsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_choose_watch_limits, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChooseWatchLimitsBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Each lookup stores its id before searching, so after a break id names the view that
        // failed; e.g. if tv_complete is absent, id still holds R.id.tv_complete and the tv_finish
        // and tv_title lookups never run.
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.rl_title_bar;
            RelativeLayout titleBarLayout = rootView.findViewById(id);
            if (titleBarLayout == null) {
                break missingId;
            }

            id = R.id.tv_complete;
            TextView completeText = rootView.findViewById(id);
            if (completeText == null) {
                break missingId;
            }

            id = R.id.tv_finish;
            TextView finishText = rootView.findViewById(id);
            if (finishText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            // The root is cast only here, after all five lookups succeed; a layout whose root is
            // not a LinearLayout fails with ClassCastException instead of the missing-view error.
            return new ActivityChooseWatchLimitsBinding((LinearLayout) rootView, recyclerView,
                    titleBarLayout, completeText, finishText, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
