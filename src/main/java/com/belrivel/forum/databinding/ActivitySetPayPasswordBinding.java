/*
 * Ties the activity_set_pay_password layout to typed references, so callers can use its views
 * without their own lookups. Both inflate overloads inflate the layout and pass its root to bind.
 * bind checks fourteen required ids in a fixed order and builds an instance only when all are
 * found. Otherwise it throws a NullPointerException naming the first missing id. The root is kept
 * twice: as the private rootView returned by getRoot, and as the public container field.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

/**
 * The constructor is private, so bind is the only way to get an instance. Every field is final and
 * set once from bind's results.
 */
public final class ActivitySetPayPasswordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The same object as rootView, taken from the root by cast rather than found by id.
     */
    @NonNull
    public final LinearLayout container;

    /**
     * Looked up as a RelativeLayout, so the view with this id must be that class or a subclass.
     * Any other class throws a ClassCastException in bind.
     */
    @NonNull
    public final RelativeLayout btnBack;

    @NonNull
    public final Button btnCode;

    @NonNull
    public final Button btnNext;

    @NonNull
    public final EditText etPasswordAgain;

    @NonNull
    public final EditText etPasswordNew;

    @NonNull
    public final EditText etPicCode;

    @NonNull
    public final EditText etVerifyCode;

    @NonNull
    public final ImageView ivPicCode;

    @NonNull
    public final LinearLayout llChangePic;

    @NonNull
    public final LinearLayout llPicCode;

    @NonNull
    public final TextView paiParticipateTitle;

    /**
     * Looked up as the androidx.appcompat Toolbar, so the view with this id must be that class or
     * a subclass.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvChangeMobile;

    @NonNull
    public final TextView tvTips;

    /**
     * Only stores its arguments. bind, the one caller, has null-checked every view it passes.
     */
    private ActivitySetPayPasswordBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout container, @NonNull RelativeLayout btnBack,
            @NonNull Button btnCode, @NonNull Button btnNext, @NonNull EditText etPasswordAgain,
            @NonNull EditText etPasswordNew, @NonNull EditText etPicCode,
            @NonNull EditText etVerifyCode, @NonNull ImageView ivPicCode,
            @NonNull LinearLayout llChangePic, @NonNull LinearLayout llPicCode,
            @NonNull TextView paiParticipateTitle, @NonNull Toolbar toolbar,
            @NonNull TextView tvChangeMobile, @NonNull TextView tvTips) {
        this.rootView = rootView;
        this.container = container;
        this.btnBack = btnBack;
        this.btnCode = btnCode;
        this.btnNext = btnNext;
        this.etPasswordAgain = etPasswordAgain;
        this.etPasswordNew = etPasswordNew;
        this.etPicCode = etPicCode;
        this.etVerifyCode = etVerifyCode;
        this.ivPicCode = ivPicCode;
        this.llChangePic = llChangePic;
        this.llPicCode = llPicCode;
        this.paiParticipateTitle = paiParticipateTitle;
        this.toolbar = toolbar;
        this.tvChangeMobile = tvChangeMobile;
        this.tvTips = tvTips;
    }

    /**
     * Returns the view that was passed to bind, the same object held in container.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySetPayPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes have no parent to build layout params
        // from, and the caller must add the root itself.
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent requires a non-null parent, because addView is called on it.
     */
    @NonNull
    public static ActivitySetPayPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, so the returned view is the layout's own root, which
        // bind must search. A non-null parent is still used to build the root's layout params.
        View root = inflater.inflate(R.layout.activity_set_pay_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findViewById searches rootView and all its descendants. Lookups run in field order, so only
     * the first missing id is reported.
     */
    @NonNull
    public static ActivitySetPayPasswordBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId: {
            // The cast runs before any lookup, so a root that is not a LinearLayout throws a
            // ClassCastException before any id is checked. id is read only after a break, and each
            // break follows an assignment, so id is set whenever the message is built.
            LinearLayout container = (LinearLayout) rootView;

            // For example, if btn_back is found but btn_code is not, the next break leaves id at
            // R.id.btn_code, and the message names btn_code.
            id = R.id.btn_back;
            RelativeLayout btnBack = rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_code;
            Button btnCode = rootView.findViewById(id);
            if (btnCode == null) {
                break missingId;
            }

            id = R.id.btn_next;
            Button btnNext = rootView.findViewById(id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.et_password_again;
            EditText etPasswordAgain = rootView.findViewById(id);
            if (etPasswordAgain == null) {
                break missingId;
            }

            id = R.id.et_password_new;
            EditText etPasswordNew = rootView.findViewById(id);
            if (etPasswordNew == null) {
                break missingId;
            }

            id = R.id.et_pic_code;
            EditText etPicCode = rootView.findViewById(id);
            if (etPicCode == null) {
                break missingId;
            }

            id = R.id.et_verify_code;
            EditText etVerifyCode = rootView.findViewById(id);
            if (etVerifyCode == null) {
                break missingId;
            }

            id = R.id.iv_pic_code;
            ImageView ivPicCode = rootView.findViewById(id);
            if (ivPicCode == null) {
                break missingId;
            }

            id = R.id.ll_change_pic;
            LinearLayout llChangePic = rootView.findViewById(id);
            if (llChangePic == null) {
                break missingId;
            }

            id = R.id.ll_pic_code;
            LinearLayout llPicCode = rootView.findViewById(id);
            if (llPicCode == null) {
                break missingId;
            }

            id = R.id.pai_participate_title;
            TextView paiParticipateTitle = rootView.findViewById(id);
            if (paiParticipateTitle == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_change_mobile;
            TextView tvChangeMobile = rootView.findViewById(id);
            if (tvChangeMobile == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = rootView.findViewById(id);
            if (tvTips == null) {
                break missingId;
            }

            // Reached only after all fourteen lookups succeeded. The first two arguments are the
            // same object.
            return new ActivitySetPayPasswordBinding((LinearLayout) rootView, container, btnBack,
                    btnCode, btnNext, etPasswordAgain, etPasswordNew, etPicCode, etVerifyCode,
                    ivPicCode, llChangePic, llPicCode, paiParticipateTitle, toolbar,
                    tvChangeMobile, tvTips);
        }
        // getResourceName gives the full package:type/entry name, and the throw ends bind, so bind
        // never returns null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
