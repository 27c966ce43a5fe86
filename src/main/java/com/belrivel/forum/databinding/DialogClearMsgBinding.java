/*
 * Binds the dialog_clear_msg layout to its two required buttons, btn_cancel and btn_clear_msg,
 * under a LinearLayout root. A holder is built only through bind, which inflate calls after
 * creating the tree. A missing button aborts with a NullPointerException naming its id.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

/**
 * Bindings for {@link R.layout#dialog_clear_msg}
 */
public final class DialogClearMsgBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Button clearMsgButton;

    private DialogClearMsgBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton,
            @NonNull Button clearMsgButton) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.clearMsgButton = clearMsgButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogClearMsgBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach: the returned root is detached, and the caller must add it to a
        // window or container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogClearMsgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_clear_msg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogClearMsgBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id in id.
        int id;
        missingId: {
            id = R.id.btn_cancel;
            // btn_cancel is checked first, so if both buttons are missing, only btn_cancel appears
            // in the message.
            Button cancelButton = (Button) rootView.findViewById(id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.btn_clear_msg;
            Button clearMsgButton = (Button) rootView.findViewById(id);
            if (clearMsgButton == null) {
                break missingId;
            }

            // Both lookups succeeded here; the holder stores the same view objects found above.
            return new DialogClearMsgBinding((LinearLayout) rootView, cancelButton, clearMsgButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
