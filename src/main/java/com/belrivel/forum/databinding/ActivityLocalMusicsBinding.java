/*
 * Binds the five required views of R.layout.activity_local_musics, a title bar, three text views
 * and a RecyclerView, under a LinearLayout root. Either inflate overload inflates that layout and
 * hands the result to bind. bind checks each ID in turn and fails with the first missing one's
 * resource name before any instance exists.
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

public final class ActivityLocalMusicsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout rlTitleBar;

    /**
     * Only the reference is held; bind sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView rlvLocalMusic;

    @NonNull
    public final TextView tvComplete;

    @NonNull
    public final TextView tvFinish;

    @NonNull
    public final TextView tvTitle;

    private ActivityLocalMusicsBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout rlTitleBar, @NonNull RecyclerView rlvLocalMusic,
            @NonNull TextView tvComplete, @NonNull TextView tvFinish, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.rlTitleBar = rlTitleBar;
        this.rlvLocalMusic = rlvLocalMusic;
        this.tvComplete = tvComplete;
        this.tvFinish = tvFinish;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLocalMusicsBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attachment: the view comes back detached and the root's layout_
        // attributes are not resolved against any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLocalMusicsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the value bound below is the LinearLayout root; with
        // attachToRoot true inflate would return parent instead, and a null parent with
        // attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.activity_local_musics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLocalMusicsBinding bind(@NonNull View rootView) {
        // Leaves the labelled block at the first required view that is missing.
        int id;
        // The lookups run in field order, so when several IDs are absent only the first is
        // reported, for example rl_title_bar ahead of tv_title.
        missingId: {
            id = R.id.rl_title_bar;
            RelativeLayout rlTitleBar = rootView.findViewById(id);
            if (rlTitleBar == null) {
                break missingId;
            }

            id = R.id.rlv_local_music;
            RecyclerView rlvLocalMusic = rootView.findViewById(id);
            if (rlvLocalMusic == null) {
                break missingId;
            }

            id = R.id.tv_complete;
            TextView tvComplete = rootView.findViewById(id);
            if (tvComplete == null) {
                break missingId;
            }

            id = R.id.tv_finish;
            TextView tvFinish = rootView.findViewById(id);
            if (tvFinish == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast to LinearLayout happens only after all five views are found, so a wrong
            // root type surfaces as ClassCastException rather than the missing-view message.
            return new ActivityLocalMusicsBinding((LinearLayout) rootView, rlTitleBar, rlvLocalMusic,
                    tvComplete, tvFinish, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
