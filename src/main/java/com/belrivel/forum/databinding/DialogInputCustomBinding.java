/*
 * Connects the dialog_input_custom layout, whose root is a LinearLayout, to its two buttons and
 * one EditText. inflate builds the view tree and passes the root to bind. bind looks up the
 * cancel, content and ok IDs in that order and throws at the first missing one. The resulting
 * binding keeps those references in final fields for the caller.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class DialogInputCustomBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button cancel;

    @NonNull
    public final EditText content;

    @NonNull
    public final Button ok;

    /**
     * Reached only from bind, once all three lookups have returned non-null views.
     */
    private DialogInputCustomBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
            @NonNull EditText content, @NonNull Button ok) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.content = content;
        this.ok = ok;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogInputCustomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogInputCustomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and calling addView below means the returned view is always the
        // layout root, whichever way attachToParent is set.
        View root = inflater.inflate(R.layout.dialog_input_custom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogInputCustomBinding bind(@NonNull View rootView) {
        int id;
        // Because id is updated before each lookup, leaving the block early leaves it set to the
        // view that could not be found.
        missingId: {
            id = R.id.cancel;
            Button cancel = rootView.findViewById(id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.content;
            // Assigning the result to EditText adds a cast, so a non-EditText view with the
            // content ID fails with ClassCastException, not the missing-view error.
            EditText content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = R.id.ok;
            Button ok = rootView.findViewById(id);
            if (ok == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new DialogInputCustomBinding((LinearLayout) rootView, cancel, content, ok);
        }
        // The resource name makes the failure readable; a missing ok button, for instance, is
        // reported by its full ID name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
