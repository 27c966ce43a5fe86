/*
 * Binds the dialog_addpic_note layout, whose root is an RLinearLayout, to three required child
 * views: two text views and an edit field. inflate builds the tree and passes it to bind, which
 * resolves cancel, et_note and ok in that order. bind either returns a holder with all three set
 * or throws, naming the first id not found.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.qianfanyun.qfui.rlayout.RLinearLayout;

/**
 * Bindings for {@link R.layout#dialog_addpic_note}
 */
public final class DialogAddpicNoteBinding implements ViewBinding {

    @NonNull
    private final RLinearLayout rootView;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final EditText noteEdit;

    @NonNull
    public final TextView okText;

    private DialogAddpicNoteBinding(@NonNull RLinearLayout rootView, @NonNull TextView cancelText,
            @NonNull EditText noteEdit, @NonNull TextView okText) {
        this.rootView = rootView;
        this.cancelText = cancelText;
        this.noteEdit = noteEdit;
        this.okText = okText;
    }

    @Override
    @NonNull
    public RLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAddpicNoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAddpicNoteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used here only for layout params; addView runs afterwards when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_addpic_note, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAddpicNoteBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id in id.
        int id;
        missingId: {
            id = R.id.cancel;
            TextView cancelText = (TextView) rootView.findViewById(id);
            if (cancelText == null) {
                break missingId;
            }

            id = R.id.et_note;
            // The cast requires the et_note view to be an EditText or a subclass; any other type
            // throws ClassCastException rather than reaching the missing-id path.
            EditText noteEdit = (EditText) rootView.findViewById(id);
            if (noteEdit == null) {
                break missingId;
            }

            id = R.id.ok;
            TextView okText = (TextView) rootView.findViewById(id);
            if (okText == null) {
                break missingId;
            }

            // Reached only when all three lookups succeed; the root cast fails if the layout's top
            // view is not an RLinearLayout.
            return new DialogAddpicNoteBinding((RLinearLayout) rootView, cancelText, noteEdit,
                    okText);
        }
        // id still holds the last id tried, so the exception names that entry; for example,
        // R.id.et_note when only that field is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
