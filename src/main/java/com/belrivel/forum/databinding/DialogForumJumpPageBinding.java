/*
 * Connects the dialog_forum_jump_page layout to typed, final view fields. The inflate overloads
 * build the view tree from that layout and pass its root to bind. bind finds each required child
 * by ID and builds the binding only when every lookup succeeds. Callers then reach the tree
 * through getRoot and the public fields, which keep the references found at bind time.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class DialogForumJumpPageBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnConfirm;

    @NonNull
    public final View divider;

    @NonNull
    public final EditText editPage;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final TextView tvForumCurrentPage;

    /**
     * Private, so instances come only from bind, after all six views have been found.
     */
    private DialogForumJumpPageBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCancel,
            @NonNull TextView btnConfirm, @NonNull View divider, @NonNull EditText editPage,
            @NonNull LinearLayout llBottom, @NonNull TextView tvForumCurrentPage) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.divider = divider;
        this.editPage = editPage;
        this.llBottom = llBottom;
        this.tvForumCurrentPage = tvForumCurrentPage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogForumJumpPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogForumJumpPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only so it can build layout parameters for that
        // parent. Attaching is done by hand below, so when attachToParent is true a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.dialog_forum_jump_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogForumJumpPageBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks straight out to the error path below. Because id keeps the last
        // ID tried, the message names the first missing view in this lookup order, even if later
        // ones are missing too.
        missingId: {
            id = R.id.btn_cancel;
            TextView btnCancel = rootView.findViewById(id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_confirm;
            TextView btnConfirm = rootView.findViewById(id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.edit_page;
            EditText editPage = rootView.findViewById(id);
            if (editPage == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            LinearLayout llBottom = rootView.findViewById(id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.tv_forum_current_page;
            TextView tvForumCurrentPage = rootView.findViewById(id);
            if (tvForumCurrentPage == null) {
                break missingId;
            }

            // Reached only when all six lookups return a view. The cast requires the layout's top
            // element to be a RelativeLayout; any other type throws ClassCastException here
            // instead of the missing-view error.
            return new DialogForumJumpPageBinding((RelativeLayout) rootView, btnCancel, btnConfirm,
                    divider, editPage, llBottom, tvForumCurrentPage);
        }
        // getResourceName turns the numeric ID into its full resource name. For example, a null at
        // the edit_page lookup reports that name rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
