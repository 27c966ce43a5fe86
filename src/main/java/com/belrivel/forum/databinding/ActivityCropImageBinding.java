/*
 * Binds activity_crop_image: a LinearLayout root with a Button, a ClipImageLayout and a
 * RelativeLayout below it, exposed as final fields. inflate builds the tree and hands it to bind,
 * which finds the three children by id in order and throws naming the first one absent.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.belrivel.forum.activity.My.view.ClipImageLayout;

public final class ActivityCropImageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button okButton;

    @NonNull
    public final ClipImageLayout clipImageLayout;

    @NonNull
    public final RelativeLayout finishLayout;

    /**
     * bind is the only caller and passes views it has already checked for null.
     */
    private ActivityCropImageBinding(@NonNull LinearLayout rootView, @NonNull Button okButton,
            @NonNull ClipImageLayout clipImageLayout, @NonNull RelativeLayout finishLayout) {
        this.rootView = rootView;
        this.okButton = okButton;
        this.clipImageLayout = clipImageLayout;
        this.finishLayout = finishLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent serves only to give the root layout params; attaching is left to addView, so a
     * true attachToParent needs a non-null parent.
     */
    @NonNull
    public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_crop_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCropImageBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // E.g. with btn_ok present and id_clipImageLayout absent, the block exits with id set to
        // R.id.id_clipImageLayout and rl_finish is never searched.
        missingId: {
            id = R.id.btn_ok;
            Button okButton = rootView.findViewById(id);
            if (okButton == null) {
                break missingId;
            }

            id = R.id.id_clipImageLayout;
            ClipImageLayout clipImageLayout = rootView.findViewById(id);
            if (clipImageLayout == null) {
                break missingId;
            }

            id = R.id.rl_finish;
            RelativeLayout finishLayout = rootView.findViewById(id);
            if (finishLayout == null) {
                break missingId;
            }

            // The root is cast only after all three lookups, so a missing child is reported ahead
            // of a wrong root type.
            return new ActivityCropImageBinding((LinearLayout) rootView, okButton, clipImageLayout,
                    finishLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
