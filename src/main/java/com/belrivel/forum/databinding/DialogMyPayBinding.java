/*
 * Holds typed references into the view tree inflated from R.layout.dialog_my_pay: a LinearLayout
 * root, an ImageView and a second LinearLayout. It also holds a PayPwdEditText from the app's
 * widget package and twelve TextViews, ten of them numbered tvText0 to tvText9. The inflate
 * overloads inflate that resource and pass its root to bind, which also works on an existing view.
 * bind looks up fifteen ids in a fixed order and constructs the binding only when each one is
 * found; otherwise it throws a NullPointerException naming the first id that returned null.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.PayPwdEditText;

/**
 * Only bind creates instances, through the private constructor, so every public field refers to a
 * view that was found. The fields are final and keep those references for the binding's lifetime.
 */
public final class DialogMyPayBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivTextDelete;
    @NonNull
    public final LinearLayout llClose;
    /**
     * Typed as PayPwdEditText, so the view with id ppe_pwd must be that class or a subclass.
     * Otherwise the implicit cast after findViewById in bind throws ClassCastException.
     */
    @NonNull
    public final PayPwdEditText ppePwd;
    @NonNull
    public final TextView tvFindPassword;
    @NonNull
    public final TextView tvMoney;
    /**
     * tvText0 to tvText9 are ten separate fields, not an array. Code that handles them as a set
     * has to list each one, and bind looks them up in index order.
     */
    @NonNull
    public final TextView tvText0;
    @NonNull
    public final TextView tvText1;
    @NonNull
    public final TextView tvText2;
    @NonNull
    public final TextView tvText3;
    @NonNull
    public final TextView tvText4;
    @NonNull
    public final TextView tvText5;
    @NonNull
    public final TextView tvText6;
    @NonNull
    public final TextView tvText7;
    @NonNull
    public final TextView tvText8;
    @NonNull
    public final TextView tvText9;

    /**
     * Parameters are positional, and twelve of them are TextViews, so swapping any two of those
     * compiles but binds fields to the wrong views. The order here matches the lookup order in
     * bind.
     */
    private DialogMyPayBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTextDelete,
                               @NonNull LinearLayout llClose, @NonNull PayPwdEditText ppePwd, @NonNull TextView tvFindPassword,
                               @NonNull TextView tvMoney, @NonNull TextView tvText0, @NonNull TextView tvText1,
                               @NonNull TextView tvText2, @NonNull TextView tvText3, @NonNull TextView tvText4,
                               @NonNull TextView tvText5, @NonNull TextView tvText6, @NonNull TextView tvText7,
                               @NonNull TextView tvText8, @NonNull TextView tvText9) {
        this.rootView = rootView;
        this.ivTextDelete = ivTextDelete;
        this.llClose = llClose;
        this.ppePwd = ppePwd;
        this.tvFindPassword = tvFindPassword;
        this.tvMoney = tvMoney;
        this.tvText0 = tvText0;
        this.tvText1 = tvText1;
        this.tvText2 = tvText2;
        this.tvText3 = tvText3;
        this.tvText4 = tvText4;
        this.tvText5 = tvText5;
        this.tvText6 = tvText6;
        this.tvText7 = tvText7;
        this.tvText8 = tvText8;
        this.tvText9 = tvText9;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMyPayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, which is dereferenced to add the view. The
     * one-argument overload always passes null and false.
     */
    @NonNull
    public static DialogMyPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the call returns the layout's root for bind. A non-null
        // parent still lets LayoutInflater build LayoutParams from the root's layout_ attributes.
        View root = inflater.inflate(R.layout.dialog_my_pay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMyPayBinding bind(@NonNull View rootView) {
        // id is set before each findViewById and left unchanged after a null result, so it names
        // the first missing view. Example: if tv_text_4 is absent, the check for it fails with id
        // equal to R.id.tv_text_4. tv_text_5 to tv_text_9 are never searched, and the message
        // names tv_text_4.
        int id = R.id.iv_text_delete;
        ImageView ivTextDelete = rootView.findViewById(R.id.iv_text_delete);
        if (ivTextDelete != null) {
            id = R.id.ll_close;
            LinearLayout llClose = rootView.findViewById(R.id.ll_close);
            if (llClose != null) {
                id = R.id.ppe_pwd;
                PayPwdEditText ppePwd = rootView.findViewById(R.id.ppe_pwd);
                if (ppePwd != null) {
                    id = R.id.tv_find_password;
                    TextView tvFindPassword = rootView.findViewById(R.id.tv_find_password);
                    if (tvFindPassword != null) {
                        id = R.id.tv_money;
                        TextView tvMoney = rootView.findViewById(R.id.tv_money);
                        if (tvMoney != null) {
                            // The ten numbered TextViews are checked from tv_text_0 up to
                            // tv_text_9, after the five views above.
                            id = R.id.tv_text_0;
                            TextView tvText0 = rootView.findViewById(R.id.tv_text_0);
                            if (tvText0 != null) {
                                id = R.id.tv_text_1;
                                TextView tvText1 = rootView.findViewById(R.id.tv_text_1);
                                if (tvText1 != null) {
                                    id = R.id.tv_text_2;
                                    TextView tvText2 = rootView.findViewById(R.id.tv_text_2);
                                    if (tvText2 != null) {
                                        id = R.id.tv_text_3;
                                        TextView tvText3 = rootView.findViewById(R.id.tv_text_3);
                                        if (tvText3 != null) {
                                            id = R.id.tv_text_4;
                                            TextView tvText4 = rootView.findViewById(R.id.tv_text_4);
                                            if (tvText4 != null) {
                                                id = R.id.tv_text_5;
                                                TextView tvText5 = rootView.findViewById(R.id.tv_text_5);
                                                if (tvText5 != null) {
                                                    id = R.id.tv_text_6;
                                                    TextView tvText6 = rootView.findViewById(R.id.tv_text_6);
                                                    if (tvText6 != null) {
                                                        id = R.id.tv_text_7;
                                                        TextView tvText7 = rootView.findViewById(R.id.tv_text_7);
                                                        if (tvText7 != null) {
                                                            id = R.id.tv_text_8;
                                                            TextView tvText8 = rootView.findViewById(R.id.tv_text_8);
                                                            if (tvText8 != null) {
                                                                id = R.id.tv_text_9;
                                                                TextView tvText9 = rootView.findViewById(R.id.tv_text_9);
                                                                if (tvText9 != null) {
                                                                    // Reached only when all fifteen lookups succeeded.
                                                                    // The cast requires the view passed to bind to be a
                                                                    // LinearLayout and throws ClassCastException
                                                                    // otherwise.
                                                                    return new DialogMyPayBinding((LinearLayout) rootView, ivTextDelete, llClose,
                                                                            ppePwd, tvFindPassword, tvMoney, tvText0, tvText1,
                                                                            tvText2, tvText3, tvText4, tvText5, tvText6,
                                                                            tvText7, tvText8, tvText9);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the stored integer into its package:type/entry name, so the
        // message shows which view is absent, for example one ending in id/ll_close.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
