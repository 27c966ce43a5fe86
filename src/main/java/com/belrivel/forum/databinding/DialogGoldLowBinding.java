/*
 * Connects the dialog_gold_low layout, whose root is a LinearLayout, to three final child fields.
 * The inflate overloads parse the layout and delegate to bind. bind resolves the children by ID in
 * declaration order and throws at the first one not found, so a binding object exists only when
 * all three views do.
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

public final class DialogGoldLowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnLeft;

    @NonNull
    public final Button btnRight;

    @NonNull
    public final TextView tvDes;

    /**
     * Private, so callers must go through inflate or bind, which check every reference before
     * calling it.
     */
    private DialogGoldLowBinding(@NonNull LinearLayout rootView, @NonNull Button btnLeft,
            @NonNull Button btnRight, @NonNull TextView tvDes) {
        this.rootView = rootView;
        this.btnLeft = btnLeft;
        this.btnRight = btnRight;
        this.tvDes = tvDes;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGoldLowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGoldLowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_gold_low, parent, false);
        // The parent was used above only for layout parameters. Attaching happens here, so
        // attachToParent true with a null parent throws at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGoldLowBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block keeps the success path linear; each failed check jumps past the return
        // to the error lines below.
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

            id = R.id.tv_des;
            TextView tvDes = rootView.findViewById(id);
            if (tvDes == null) {
                break missingId;
            }

            // The root cast requires the layout's top element to be a LinearLayout; any other type
            // throws ClassCastException.
            return new DialogGoldLowBinding((LinearLayout) rootView, btnLeft, btnRight, tvDes);
        }
        // id holds the ID of the failing lookup. For example, if tv_des is absent after both
        // buttons were found, its resource name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
