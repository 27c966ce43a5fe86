/*
 * Holds typed references to the views of the dialog_add_photo layout, so callers can reach them
 * without their own lookups. Both inflate overloads create the view tree and pass it to bind. bind
 * can also be used on a tree inflated elsewhere. It looks up six required children by id in a
 * fixed order and builds the holder only when all of them are found. If any child is absent, bind
 * throws instead of returning a partly filled holder, so every public field is non-null after
 * construction.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

/**
 * Bindings for {@link R.layout#dialog_add_photo}
 */
public final class DialogAddPhotoBinding implements ViewBinding {

    /**
     * The top view of the tree, kept private and handed out only by getRoot, typed as the
     * LinearLayout that bind casts the root to.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView openPhotoGalleryText;

    @NonNull
    public final LinearLayout takePictureLayout;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView firstHintText;

    @NonNull
    public final TextView firstPhotoText;

    private DialogAddPhotoBinding(@NonNull LinearLayout rootView,
            @NonNull TextView openPhotoGalleryText, @NonNull LinearLayout takePictureLayout,
            @NonNull TextView cancelText, @NonNull TextView firstText,
            @NonNull TextView firstHintText, @NonNull TextView firstPhotoText) {
        this.rootView = rootView;
        this.openPhotoGalleryText = openPhotoGalleryText;
        this.takePictureLayout = takePictureLayout;
        this.cancelText = cancelText;
        this.firstText = firstText;
        this.firstHintText = firstHintText;
        this.firstPhotoText = firstPhotoText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAddPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAddPhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false, so attaching happens below as a separate step while the
        // parent still supplies layout params; attachToParent true requires a non-null parent,
        // since addView is called on it.
        View root = inflater.inflate(R.layout.dialog_add_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAddPhotoBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id in id.
        int id;
        missingId: {
            // Lookups run in this order and stop at the first absent view, so only that one is
            // reported; findViewById searches the root and all its descendants.
            id = R.id.btn_open_photo_gallery;
            TextView openPhotoGalleryText = (TextView) rootView.findViewById(id);
            if (openPhotoGalleryText == null) {
                break missingId;
            }

            id = R.id.btn_take_picture;
            LinearLayout takePictureLayout = (LinearLayout) rootView.findViewById(id);
            if (takePictureLayout == null) {
                break missingId;
            }

            id = R.id.cancel;
            TextView cancelText = (TextView) rootView.findViewById(id);
            if (cancelText == null) {
                break missingId;
            }

            id = R.id.tv_first;
            TextView firstText = (TextView) rootView.findViewById(id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.tv_first_hint;
            TextView firstHintText = (TextView) rootView.findViewById(id);
            if (firstHintText == null) {
                break missingId;
            }

            id = R.id.tv_first_photo;
            TextView firstPhotoText = (TextView) rootView.findViewById(id);
            if (firstPhotoText == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws ClassCastException; a child of
            // the wrong type likewise fails at its own cast above.
            return new DialogAddPhotoBinding((LinearLayout) rootView, openPhotoGalleryText,
                    takePictureLayout, cancelText, firstText, firstHintText, firstPhotoText);
        }
        // Example: with only btn_take_picture absent, the first lookup passes and id still holds
        // R.id.btn_take_picture, so the message ends with that entry's full resource name, of the
        // form package:id/btn_take_picture.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
