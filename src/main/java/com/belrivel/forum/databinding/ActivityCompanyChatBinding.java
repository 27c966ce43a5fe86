/*
 * Binds activity_company_chat, a ConstraintLayout root with a RelativeLayout, a RecyclerView, a
 * SwipeRefreshLayout, an appcompat Toolbar, two TextViews and a plain View below it, each exposed
 * as a final field. Both inflate overloads build the tree and hand it to bind, which finds seven
 * children by id in a fixed order and throws naming the first one absent. The root is exposed
 * twice, through getRoot and as contentLayout.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class ActivityCompanyChatBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same instance as rootView; bind casts the root instead of searching for an id.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final RelativeLayout finishLayout;

    @NonNull
    public final RecyclerView groupChatRecycler;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView backText;

    @NonNull
    public final TextView groupNameText;

    /**
     * Declared as View, so any widget type with id v_divide satisfies bind.
     */
    @NonNull
    public final View divideView;

    /**
     * Reached only through bind, after all seven looked-up views have been found non-null.
     */
    private ActivityCompanyChatBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout, @NonNull RelativeLayout finishLayout,
            @NonNull RecyclerView groupChatRecycler, @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull Toolbar toolbar, @NonNull TextView backText, @NonNull TextView groupNameText,
            @NonNull View divideView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.finishLayout = finishLayout;
        this.groupChatRecycler = groupChatRecycler;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
        this.backText = backText;
        this.groupNameText = groupNameText;
        this.divideView = divideView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCompanyChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is handed to the inflater only for layout params, with attaching switched off;
     * addView then attaches when asked, which requires a non-null parent.
     */
    @NonNull
    public static ActivityCompanyChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_company_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCompanyChatBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // Cast before any lookup: a root that is not a ConstraintLayout throws
            // ClassCastException without reaching the missing-view report.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.rl_finish;
            RelativeLayout finishLayout = rootView.findViewById(id);
            if (finishLayout == null) {
                break missingId;
            }

            id = R.id.rv_group_chat_activity;
            RecyclerView groupChatRecycler = rootView.findViewById(id);
            if (groupChatRecycler == null) {
                break missingId;
            }

            // With rl_finish and rv_group_chat_activity present but this id absent, id holds
            // R.id.swipeRefreshLayout and the toolbar, tv_back, tv_chat_group_name and v_divide
            // lookups never run.
            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_back;
            TextView backText = rootView.findViewById(id);
            if (backText == null) {
                break missingId;
            }

            id = R.id.tv_chat_group_name;
            TextView groupNameText = rootView.findViewById(id);
            if (groupNameText == null) {
                break missingId;
            }

            id = R.id.v_divide;
            View divideView = rootView.findViewById(id);
            if (divideView == null) {
                break missingId;
            }

            // The root is cast a second time for the rootView parameter; both casts yield the same
            // object.
            return new ActivityCompanyChatBinding((ConstraintLayout) rootView, contentLayout,
                    finishLayout, groupChatRecycler, refreshLayout, toolbar, backText, groupNameText,
                    divideView);
        }
        // Converts the stored id to its package:type/entry name for the message; this line runs
        // only after a break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
