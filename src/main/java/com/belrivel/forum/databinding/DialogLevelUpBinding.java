/*
 * Connects the dialog_level_up layout, whose root is a LinearLayout, to two buttons and two text
 * views. inflate turns the layout into views and passes the root to bind. bind resolves btn_left,
 * btn_right, tv_level and tv_rank in that order and throws at the first one missing, so callers
 * never see a binding with an absent view. After that, the fields and getRoot return the same view
 * objects found during bind.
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

public final class DialogLevelUpBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnLeft;

    @NonNull
    public final Button btnRight;

    @NonNull
    public final TextView tvLevel;

    @NonNull
    public final TextView tvRank;

    /**
     * Private, so every instance has passed the lookups in bind.
     */
    private DialogLevelUpBinding(@NonNull LinearLayout rootView, @NonNull Button btnLeft,
            @NonNull Button btnRight, @NonNull TextView tvLevel, @NonNull TextView tvRank) {
        this.rootView = rootView;
        this.btnLeft = btnLeft;
        this.btnRight = btnRight;
        this.tvLevel = tvLevel;
        this.tvRank = tvRank;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLevelUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLevelUpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used here only for layout parameters. Attachment is done below so that
        // bind receives the layout root rather than the parent.
        View root = inflater.inflate(R.layout.dialog_level_up, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLevelUpBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives all four lookups a single shared error exit. id records which
        // lookup was running when the break occurred.
        missingId: {
            id = R.id.btn_left;
            Button btnLeft = rootView.findViewById(id);
            if (btnLeft == null) {
                break missingId;
            }

            id = R.id.btn_right;
            Button btnRight = rootView.findViewById(id);
            if (btnRight == null) {
                break missingId;
            }

            id = R.id.tv_level;
            // A view with this ID that is not a TextView fails the implied cast with
            // ClassCastException rather than taking the missing-view path.
            TextView tvLevel = rootView.findViewById(id);
            if (tvLevel == null) {
                break missingId;
            }

            id = R.id.tv_rank;
            TextView tvRank = rootView.findViewById(id);
            if (tvRank == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new DialogLevelUpBinding((LinearLayout) rootView, btnLeft, btnRight, tvLevel,
                    tvRank);
        }
        // id names the lookup that failed. A missing tv_rank, for instance, is reported only after
        // the three earlier views were found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
