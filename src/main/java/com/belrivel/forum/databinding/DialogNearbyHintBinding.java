/*
 * Binds the dialog_nearby_hint layout, exposing its LinearLayout root, two Buttons and an
 * AppCompatCheckBox. inflate inflates the resource and calls bind, which finds the three views by
 * id or throws a NullPointerException naming the first missing one.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class DialogNearbyHintBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnCancel;
    @NonNull
    public final Button btnSure;
    @NonNull
    public final AppCompatCheckBox checkbox;

    private DialogNearbyHintBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel, @NonNull Button btnSure, @NonNull AppCompatCheckBox checkbox) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSure = btnSure;
        this.checkbox = checkbox;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogNearbyHintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNearbyHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the layout root is returned for bind and parent is used only
        // for LayoutParams. attachToParent true needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.dialog_nearby_hint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNearbyHintBinding bind(@NonNull View rootView) {
        // Lookup order is btn_cancel, btn_sure, checkbox. For example, if btn_sure is missing, id
        // is R.id.btn_sure at the failed check, and checkbox is not searched.
        int id = R.id.btn_cancel;
        Button btnCancel = rootView.findViewById(R.id.btn_cancel);
        if (btnCancel != null) {
            id = R.id.btn_sure;
            Button btnSure = rootView.findViewById(R.id.btn_sure);
            if (btnSure != null) {
                id = R.id.checkbox;
                AppCompatCheckBox checkbox = rootView.findViewById(R.id.checkbox);
                if (checkbox != null) {
                    // Both buttons are positional Button arguments, so swapping btnCancel and
                    // btnSure compiles but binds each field to the other view. The cast needs a
                    // LinearLayout root.
                    return new DialogNearbyHintBinding((LinearLayout) rootView, btnCancel, btnSure, checkbox);
                }
            }
        }
        // The resource name, not the raw integer, goes into the message, so a failure reads as the
        // missing id's package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
