/*
 * Binds the dialog_custom_title_scrollbar layout: two buttons, a scroll view and two text views
 * below a LinearLayout root. inflate creates the tree and passes it to bind, which looks up the
 * five children in order and throws on the first one that is missing. rootLayout is not looked up:
 * it is the root view itself, so rootLayout and getRoot() refer to the same object.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

/**
 * Bindings for {@link R.layout#dialog_custom_title_scrollbar}
 */
public final class DialogCustomTitleScrollbarBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Button okButton;

    /**
     * Same instance as rootView, exposed publicly under another name; it is never null, because it
     * comes from the root argument rather than from a lookup.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ScrollView privacyScrollView;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView dialogTitleText;

    private DialogCustomTitleScrollbarBinding(@NonNull LinearLayout rootView,
            @NonNull Button cancelButton, @NonNull Button okButton,
            @NonNull LinearLayout rootLayout, @NonNull ScrollView privacyScrollView,
            @NonNull TextView contentText, @NonNull TextView dialogTitleText) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.okButton = okButton;
        this.rootLayout = rootLayout;
        this.privacyScrollView = privacyScrollView;
        this.contentText = contentText;
        this.dialogTitleText = dialogTitleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCustomTitleScrollbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCustomTitleScrollbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from parent if one is given; the view is attached only in the next
        // step, and only with a non-null parent.
        View root = inflater.inflate(R.layout.dialog_custom_title_scrollbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCustomTitleScrollbarBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id in id.
        int id;
        missingId: {
            id = R.id.btn_cancel;
            Button cancelButton = (Button) rootView.findViewById(id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.btn_ok;
            Button okButton = (Button) rootView.findViewById(id);
            if (okButton == null) {
                break missingId;
            }

            // Taken from the root instead of from findViewById, so it needs no null check and
            // cannot trigger the missing-id path; the cast throws ClassCastException if the root
            // is not a LinearLayout.
            LinearLayout rootLayout = (LinearLayout) rootView;

            id = R.id.sv_privacy;
            // findViewById searches the whole subtree, so nesting, such as views placed inside
            // this scroll view, does not affect the lookups that follow.
            ScrollView privacyScrollView = (ScrollView) rootView.findViewById(id);
            if (privacyScrollView == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView contentText = (TextView) rootView.findViewById(id);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.tv_dialog_title;
            TextView dialogTitleText = (TextView) rootView.findViewById(id);
            if (dialogTitleText == null) {
                break missingId;
            }

            // The root is cast a second time here; both casts see the same object, so rootLayout
            // equals rootView.
            return new DialogCustomTitleScrollbarBinding((LinearLayout) rootView, cancelButton,
                    okButton, rootLayout, privacyScrollView, contentText, dialogTitleText);
        }
        // Example: if tv_content is absent, the two buttons and sv_privacy pass, id is left at
        // R.id.tv_content, and tv_dialog_title is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
