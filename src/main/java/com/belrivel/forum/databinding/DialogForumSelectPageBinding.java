/*
 * Connects dialog_forum_select_page, whose top element is itself a RecyclerView. bind therefore
 * does no child lookups and cannot fail for a missing view, only for a null root or a root of the
 * wrong type.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class DialogForumSelectPageBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    /**
     * This is the same object as rootView, exposed publicly under the name callers use for the
     * list.
     */
    @NonNull
    public final RecyclerView recyclerView;

    private DialogForumSelectPageBinding(@NonNull RecyclerView rootView,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogForumSelectPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogForumSelectPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_forum_select_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogForumSelectPageBinding bind(@NonNull View rootView) {
        // Gives a null root an exception that names rootView. A non-null view that is not a
        // RecyclerView passes this check and fails the cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        RecyclerView recyclerView = (RecyclerView) rootView;
        return new DialogForumSelectPageBinding((RecyclerView) rootView, recyclerView);
    }
}
