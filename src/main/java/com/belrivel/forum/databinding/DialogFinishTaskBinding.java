/*
 * Binds the dialog_finish_task layout, holding a button, a close image and three text views under
 * a LinearLayout root. inflate creates the view tree and delegates to bind, which looks up
 * btn_bottom, imv_close, tv_des, tv_success and tv_task_name in that order. bind either returns a
 * fully set holder or throws a NullPointerException carrying the resource name of the first id it
 * could not find, so callers never see a null field.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

/**
 * Bindings for {@link R.layout#dialog_finish_task}
 */
public final class DialogFinishTaskBinding implements ViewBinding {

    /**
     * Returned by getRoot, typed as LinearLayout; the other fields are all descendants found from
     * it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button bottomButton;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView successText;

    @NonNull
    public final TextView taskNameText;

    private DialogFinishTaskBinding(@NonNull LinearLayout rootView, @NonNull Button bottomButton,
            @NonNull ImageView closeImage, @NonNull TextView descriptionText,
            @NonNull TextView successText, @NonNull TextView taskNameText) {
        this.rootView = rootView;
        this.bottomButton = bottomButton;
        this.closeImage = closeImage;
        this.descriptionText = descriptionText;
        this.successText = successText;
        this.taskNameText = taskNameText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFinishTaskBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFinishTaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only supplies layout params to the inflater; attaching is a separate
        // addView call below, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.dialog_finish_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFinishTaskBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id in id.
        int id;
        missingId: {
            id = R.id.btn_bottom;
            Button bottomButton = (Button) rootView.findViewById(id);
            if (bottomButton == null) {
                break missingId;
            }

            id = R.id.imv_close;
            // imv_close is cast to ImageView; a view of another type under this id throws
            // ClassCastException rather than the missing-id error.
            ImageView closeImage = (ImageView) rootView.findViewById(id);
            if (closeImage == null) {
                break missingId;
            }

            id = R.id.tv_des;
            TextView descriptionText = (TextView) rootView.findViewById(id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.tv_success;
            TextView successText = (TextView) rootView.findViewById(id);
            if (successText == null) {
                break missingId;
            }

            id = R.id.tv_task_name;
            TextView taskNameText = (TextView) rootView.findViewById(id);
            if (taskNameText == null) {
                break missingId;
            }

            // The five children are passed in the order the private constructor declares them, and
            // the root cast requires a LinearLayout.
            return new DialogFinishTaskBinding((LinearLayout) rootView, bottomButton, closeImage,
                    descriptionText, successText, taskNameText);
        }
        // Example: if only tv_success is missing, id ends as R.id.tv_success after three
        // successful lookups, and tv_task_name is not checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
