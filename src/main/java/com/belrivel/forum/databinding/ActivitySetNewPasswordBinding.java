/*
 * Ties the activity_set_new_password layout to typed references, so callers can reach its views
 * without doing their own lookups. Both inflate overloads inflate the layout and hand its root to
 * bind. bind looks up the required ids in a fixed order and builds an instance only when every one
 * is found. The first absent id ends the lookups and is reported in a thrown NullPointerException.
 * The root serves twice: once as the private root and once as the public linearLayout field.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.Button.VariableStateButton;
import com.belrivel.forum.wedgit.WarningView;

/**
 * Exposes thirteen views besides the root. The constructor is private, so bind is the only way to
 * get an instance.
 */
public final class ActivitySetNewPasswordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final VariableStateButton btnSetPassword;

    @NonNull
    public final TextView des;

    /**
     * Typed as plain View, so any widget carrying this id passes bind without a
     * ClassCastException. The same holds for dividerPassword.
     */
    @NonNull
    public final View dividerConfirmPassword;

    @NonNull
    public final View dividerPassword;

    @NonNull
    public final EditText etConfirmPassword;

    @NonNull
    public final EditText etConfirmPasswordPay;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final EditText etPasswordPay;

    /**
     * The same object as rootView, not a child found by id. bind takes it from the root by cast.
     */
    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tvConfirmPassword;

    @NonNull
    public final TextView tvPassword;

    @NonNull
    public final WarningView warningview;

    /**
     * Only stores its arguments. bind, its one caller, checks each found view for null first.
     */
    private ActivitySetNewPasswordBinding(@NonNull LinearLayout rootView,
            @NonNull VariableStateButton btnSetPassword, @NonNull TextView des,
            @NonNull View dividerConfirmPassword, @NonNull View dividerPassword,
            @NonNull EditText etConfirmPassword, @NonNull EditText etConfirmPasswordPay,
            @NonNull EditText etPassword, @NonNull EditText etPasswordPay,
            @NonNull LinearLayout linearLayout, @NonNull TextView title,
            @NonNull TextView tvConfirmPassword, @NonNull TextView tvPassword,
            @NonNull WarningView warningview) {
        this.rootView = rootView;
        this.btnSetPassword = btnSetPassword;
        this.des = des;
        this.dividerConfirmPassword = dividerConfirmPassword;
        this.dividerPassword = dividerPassword;
        this.etConfirmPassword = etConfirmPassword;
        this.etConfirmPasswordPay = etConfirmPasswordPay;
        this.etPassword = etPassword;
        this.etPasswordPay = etPasswordPay;
        this.linearLayout = linearLayout;
        this.title = title;
        this.tvConfirmPassword = tvConfirmPassword;
        this.tvPassword = tvPassword;
        this.warningview = warningview;
    }

    /**
     * Returns the view that was passed to bind, which is the same object held in linearLayout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySetNewPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes have nothing to build layout params from,
        // and the caller must add the root itself.
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, since addView is called on it. The inflater
     * itself never attaches, so bind always gets the layout's own root.
     */
    @NonNull
    public static ActivitySetNewPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_set_new_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup searches rootView and its descendants. A result whose class differs from its
     * variable's type fails with a ClassCastException rather than being reported as missing.
     */
    @NonNull
    public static ActivitySetNewPasswordBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        // id is reassigned before each lookup, so when a break leaves the block, id names the view
        // that was not found.
        missingId: {
            id = R.id.btn_set_password;
            VariableStateButton btnSetPassword = rootView.findViewById(id);
            if (btnSetPassword == null) {
                break missingId;
            }

            id = R.id.des;
            TextView des = rootView.findViewById(id);
            if (des == null) {
                break missingId;
            }

            id = R.id.divider_confirm_password;
            View dividerConfirmPassword = rootView.findViewById(id);
            if (dividerConfirmPassword == null) {
                break missingId;
            }

            id = R.id.divider_password;
            View dividerPassword = rootView.findViewById(id);
            if (dividerPassword == null) {
                break missingId;
            }

            id = R.id.et_confirm_password;
            EditText etConfirmPassword = rootView.findViewById(id);
            if (etConfirmPassword == null) {
                break missingId;
            }

            id = R.id.et_confirm_password_pay;
            EditText etConfirmPasswordPay = rootView.findViewById(id);
            if (etConfirmPasswordPay == null) {
                break missingId;
            }

            id = R.id.et_password;
            EditText etPassword = rootView.findViewById(id);
            if (etPassword == null) {
                break missingId;
            }

            id = R.id.et_password_pay;
            EditText etPasswordPay = rootView.findViewById(id);
            if (etPasswordPay == null) {
                break missingId;
            }

            // Needs no lookup and sets no id. A root that is not a LinearLayout throws a
            // ClassCastException here, before title is checked.
            LinearLayout linearLayout = (LinearLayout) rootView;

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_confirm_password;
            TextView tvConfirmPassword = rootView.findViewById(id);
            if (tvConfirmPassword == null) {
                break missingId;
            }

            id = R.id.tv_password;
            TextView tvPassword = rootView.findViewById(id);
            if (tvPassword == null) {
                break missingId;
            }

            id = R.id.warningview;
            WarningView warningview = rootView.findViewById(id);
            if (warningview == null) {
                break missingId;
            }

            // Reached only after all twelve lookups succeeded. rootView and linearLayout go in as
            // the same object.
            return new ActivitySetNewPasswordBinding((LinearLayout) rootView, btnSetPassword, des,
                    dividerConfirmPassword, dividerPassword, etConfirmPassword, etConfirmPasswordPay,
                    etPassword, etPasswordPay, linearLayout, title, tvConfirmPassword, tvPassword,
                    warningview);
        }
        // For example, if title and tv_confirm_password were found but tv_password was not, id
        // holds R.id.tv_password here, and getResourceName turns it into its package:type/entry
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
