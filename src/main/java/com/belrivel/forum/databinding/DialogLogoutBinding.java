/*
 * Binds the dialog_logout layout, exposing its LinearLayout root, two Buttons and two TextViews as
 * final non-null fields. The inflate overloads inflate the resource and hand the root to bind.
 * bind finds the four views by id and either builds the binding or throws a NullPointerException
 * naming the first id that was not found.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class DialogLogoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button cancelButtonDialog;
    @NonNull
    public final TextView contentTextDialog;
    @NonNull
    public final Button okButtonDialog;
    @NonNull
    public final TextView titleTextDialog;

    private DialogLogoutBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButtonDialog, @NonNull TextView contentTextDialog, @NonNull Button okButtonDialog, @NonNull TextView titleTextDialog) {
        this.rootView = rootView;
        this.cancelButtonDialog = cancelButtonDialog;
        this.contentTextDialog = contentTextDialog;
        this.okButtonDialog = okButtonDialog;
        this.titleTextDialog = titleTextDialog;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets LayoutInflater build LayoutParams while
        // still returning the layout's root. Attaching it afterwards requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_logout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLogoutBinding bind(@NonNull View rootView) {
        // Lookup order is cancel_dialog, content_dialog, ok_dialog, title_dialog. For example,
        // with only ok_dialog missing, id is R.id.ok_dialog when the third check fails, and
        // title_dialog is never searched.
        int id = R.id.cancel_dialog;
        Button cancelButtonDialog = rootView.findViewById(R.id.cancel_dialog);
        if (cancelButtonDialog != null) {
            id = R.id.content_dialog;
            TextView contentTextDialog = rootView.findViewById(R.id.content_dialog);
            if (contentTextDialog != null) {
                id = R.id.ok_dialog;
                Button okButtonDialog = rootView.findViewById(R.id.ok_dialog);
                if (okButtonDialog != null) {
                    id = R.id.title_dialog;
                    TextView titleTextDialog = rootView.findViewById(R.id.title_dialog);
                    if (titleTextDialog != null) {
                        // Arguments are positional, and two pairs share a type. Swapping
                        // okButtonDialog with cancelButtonDialog, or titleTextDialog with
                        // contentTextDialog, would compile but bind the wrong views. The cast
                        // requires the view passed to bind to be a LinearLayout.
                        return new DialogLogoutBinding((LinearLayout) rootView, cancelButtonDialog, contentTextDialog, okButtonDialog, titleTextDialog);
                    }
                }
            }
        }
        // getResourceName turns the integer in id into its package:type/entry name, so the message
        // shows which of the four views is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
