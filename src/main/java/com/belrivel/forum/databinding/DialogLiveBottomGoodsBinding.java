/*
 * Connects the dialog_live_bottom_goods layout to typed, final view fields. The root is a
 * MaxHeightLinearLayout from the app's widget package. inflate builds the tree without attaching
 * it and hands the root to bind. bind finds eight children by ID in a fixed order and stops at the
 * first one absent. The root is also exposed as rlLiveBottomGoods, so the binding holds nine
 * public fields plus the private root. Callers get a binding only when every lookup succeeds;
 * otherwise an exception names the missing ID.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.Button.VariableStateButton;
import com.belrivel.forum.wedgit.MaxHeightLinearLayout;

public final class DialogLiveBottomGoodsBinding implements ViewBinding {
    @NonNull
    private final MaxHeightLinearLayout rootView;

    @NonNull
    public final VariableStateButton btnBootomGoods;

    @NonNull
    public final TextView closeDialogLiveBottomGoods;

    @NonNull
    public final ImageView ivBootomGoods;

    @NonNull
    public final LinearLayout llEmptyDialogLiveBottomGoods;

    @NonNull
    public final TextView nameDialogLiveBottomGoods;

    @NonNull
    public final RelativeLayout rlInfoDialogLiveBottomGoods;

    /**
     * Refers to the same object as rootView. bind fills it from the root itself, not from a
     * lookup, so it is never null once bind returns.
     */
    @NonNull
    public final MaxHeightLinearLayout rlLiveBottomGoods;

    @NonNull
    public final RecyclerView rvDialogLiveBottomGoods;

    @NonNull
    public final TextView titleDialogLiveBottomGoods;

    /**
     * Takes every reference already checked by bind. rootView and rlLiveBottomGoods are both
     * passed the same view.
     */
    private DialogLiveBottomGoodsBinding(@NonNull MaxHeightLinearLayout rootView,
            @NonNull VariableStateButton btnBootomGoods,
            @NonNull TextView closeDialogLiveBottomGoods, @NonNull ImageView ivBootomGoods,
            @NonNull LinearLayout llEmptyDialogLiveBottomGoods,
            @NonNull TextView nameDialogLiveBottomGoods,
            @NonNull RelativeLayout rlInfoDialogLiveBottomGoods,
            @NonNull MaxHeightLinearLayout rlLiveBottomGoods,
            @NonNull RecyclerView rvDialogLiveBottomGoods,
            @NonNull TextView titleDialogLiveBottomGoods) {
        this.rootView = rootView;
        this.btnBootomGoods = btnBootomGoods;
        this.closeDialogLiveBottomGoods = closeDialogLiveBottomGoods;
        this.ivBootomGoods = ivBootomGoods;
        this.llEmptyDialogLiveBottomGoods = llEmptyDialogLiveBottomGoods;
        this.nameDialogLiveBottomGoods = nameDialogLiveBottomGoods;
        this.rlInfoDialogLiveBottomGoods = rlInfoDialogLiveBottomGoods;
        this.rlLiveBottomGoods = rlLiveBottomGoods;
        this.rvDialogLiveBottomGoods = rvDialogLiveBottomGoods;
        this.titleDialogLiveBottomGoods = titleDialogLiveBottomGoods;
    }

    @Override
    @NonNull
    public MaxHeightLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLiveBottomGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLiveBottomGoodsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent only for layout parameters, and attachToRoot stays false so
        // it returns the layout root. With attachToParent true, the parent must be non-null or
        // addView throws.
        View root = inflater.inflate(R.layout.dialog_live_bottom_goods, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLiveBottomGoodsBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup shares this block. A null at any step breaks out with id still set to that
        // step's ID, and the remaining lookups are skipped.
        missingId: {
            id = R.id.btn_bootom_goods;
            // The result is cast to VariableStateButton, so a view with this ID of another class
            // fails with ClassCastException rather than the missing-view error.
            VariableStateButton btnBootomGoods = rootView.findViewById(id);
            if (btnBootomGoods == null) {
                break missingId;
            }

            id = R.id.close_dialog_live_bottom_goods;
            TextView closeDialogLiveBottomGoods = rootView.findViewById(id);
            if (closeDialogLiveBottomGoods == null) {
                break missingId;
            }

            id = R.id.iv_bootom_goods;
            ImageView ivBootomGoods = rootView.findViewById(id);
            if (ivBootomGoods == null) {
                break missingId;
            }

            id = R.id.ll_empty_dialog_live_bottom_goods;
            LinearLayout llEmptyDialogLiveBottomGoods = rootView.findViewById(id);
            if (llEmptyDialogLiveBottomGoods == null) {
                break missingId;
            }

            id = R.id.name_dialog_live_bottom_goods;
            TextView nameDialogLiveBottomGoods = rootView.findViewById(id);
            if (nameDialogLiveBottomGoods == null) {
                break missingId;
            }

            id = R.id.rl_info_dialog_live_bottom_goods;
            RelativeLayout rlInfoDialogLiveBottomGoods = rootView.findViewById(id);
            if (rlInfoDialogLiveBottomGoods == null) {
                break missingId;
            }

            // Cast from the root instead of a findViewById call, so there is no null check and id
            // is not updated. If the root is not a MaxHeightLinearLayout, ClassCastException is
            // thrown here, before the remaining two lookups run.
            MaxHeightLinearLayout rlLiveBottomGoods = (MaxHeightLinearLayout) rootView;

            id = R.id.rv_dialog_live_bottom_goods;
            // Any RecyclerView found here still has no adapter or layout manager set by this
            // binding; the caller configures it.
            RecyclerView rvDialogLiveBottomGoods = rootView.findViewById(id);
            if (rvDialogLiveBottomGoods == null) {
                break missingId;
            }

            id = R.id.title_dialog_live_bottom_goods;
            TextView titleDialogLiveBottomGoods = rootView.findViewById(id);
            if (titleDialogLiveBottomGoods == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeed and the root cast at the start of the
            // block has passed.
            return new DialogLiveBottomGoodsBinding((MaxHeightLinearLayout) rootView, btnBootomGoods,
                    closeDialogLiveBottomGoods, ivBootomGoods, llEmptyDialogLiveBottomGoods,
                    nameDialogLiveBottomGoods, rlInfoDialogLiveBottomGoods, rlLiveBottomGoods,
                    rvDialogLiveBottomGoods, titleDialogLiveBottomGoods);
        }
        // id holds the last ID assigned before the break. For example, if
        // rv_dialog_live_bottom_goods is absent after the six earlier lookups succeeded, that name
        // is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
