/*
 * Binds a form layout with a relative root holding twelve required children: a state button, a
 * clearable username field, three icon and label pairs, a phone text, a username text, a divider
 * and a relative container. Each inflate overload inflates the layout and hands the root to bind.
 * bind finds every child in a fixed order and throws at the first absent one. The private
 * constructor therefore receives only non-null views, and the instance keeps them in final public
 * fields.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.Button.VariableStateButton;
import com.belrivel.forum.wedgit.ClearableEditText;

public final class ActivityOneclickloginUserInfoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Field names omit the _oneclick_userinfo suffix carried by every resource id in bind, so
     * searching by field name will not find the matching id.
     */
    @NonNull
    public final VariableStateButton btnNext;

    @NonNull
    public final ClearableEditText etUsername;

    @NonNull
    public final ImageView iconBaomi;

    @NonNull
    public final ImageView iconFemale;

    @NonNull
    public final ImageView iconMale;

    @NonNull
    public final RelativeLayout rlFinish;

    @NonNull
    public final TextView tvBaomiLabel;

    @NonNull
    public final TextView tvFemaleLabel;

    @NonNull
    public final TextView tvMaleLabel;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvUsername;

    /**
     * Typed as plain View because bind looks it up as View, so any widget class under that id is
     * accepted.
     */
    @NonNull
    public final View usernameDivider;

    private ActivityOneclickloginUserInfoBinding(@NonNull RelativeLayout rootView,
            @NonNull VariableStateButton btnNext, @NonNull ClearableEditText etUsername,
            @NonNull ImageView iconBaomi, @NonNull ImageView iconFemale,
            @NonNull ImageView iconMale, @NonNull RelativeLayout rlFinish,
            @NonNull TextView tvBaomiLabel, @NonNull TextView tvFemaleLabel,
            @NonNull TextView tvMaleLabel, @NonNull TextView tvPhone, @NonNull TextView tvUsername,
            @NonNull View usernameDivider) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.etUsername = etUsername;
        this.iconBaomi = iconBaomi;
        this.iconFemale = iconFemale;
        this.iconMale = iconMale;
        this.rlFinish = rlFinish;
        this.tvBaomiLabel = tvBaomiLabel;
        this.tvFemaleLabel = tvFemaleLabel;
        this.tvMaleLabel = tvMaleLabel;
        this.tvPhone = tvPhone;
        this.tvUsername = tvUsername;
        this.usernameDivider = usernameDivider;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOneclickloginUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOneclickloginUserInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent shapes the layout params while attachToRoot stays false; the manual addView
        // below runs only when attachToParent is true and then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_oneclicklogin_user_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOneclickloginUserInfoBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Twelve lookups run in the order the fields are declared, each storing its id first. If
        // the three icons exist but rl_finish_oneclick_userinfo does not, the block breaks with id
        // set to that id, and the nine later checks are skipped.
        missingId: {
            id = R.id.btn_next_oneclick_userinfo;
            // findViewById infers VariableStateButton from the assignment, so a view of another
            // class under this id throws ClassCastException instead of reaching the missing-id
            // path.
            VariableStateButton btnNext = rootView.findViewById(id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.et_username_oneclick_userinfo;
            // The same inferred cast applies for ClearableEditText; a plain EditText under this id
            // would fail here.
            ClearableEditText etUsername = rootView.findViewById(id);
            if (etUsername == null) {
                break missingId;
            }

            id = R.id.icon_regist_baomi_oneclick_userinfo;
            ImageView iconBaomi = rootView.findViewById(id);
            if (iconBaomi == null) {
                break missingId;
            }

            id = R.id.icon_regist_female_oneclick_userinfo;
            ImageView iconFemale = rootView.findViewById(id);
            if (iconFemale == null) {
                break missingId;
            }

            id = R.id.icon_regist_male_oneclick_userinfo;
            ImageView iconMale = rootView.findViewById(id);
            if (iconMale == null) {
                break missingId;
            }

            id = R.id.rl_finish_oneclick_userinfo;
            RelativeLayout rlFinish = rootView.findViewById(id);
            if (rlFinish == null) {
                break missingId;
            }

            id = R.id.tv_baomi_label_oneclick_userinfo;
            TextView tvBaomiLabel = rootView.findViewById(id);
            if (tvBaomiLabel == null) {
                break missingId;
            }

            id = R.id.tv_female_label_oneclick_userinfo;
            TextView tvFemaleLabel = rootView.findViewById(id);
            if (tvFemaleLabel == null) {
                break missingId;
            }

            id = R.id.tv_male_label_oneclick_userinfo;
            TextView tvMaleLabel = rootView.findViewById(id);
            if (tvMaleLabel == null) {
                break missingId;
            }

            id = R.id.tv_phone_oneclick_userinfo;
            TextView tvPhone = rootView.findViewById(id);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.tv_username_oneclick_userinfo;
            TextView tvUsername = rootView.findViewById(id);
            if (tvUsername == null) {
                break missingId;
            }

            id = R.id.v_username_divider_oneclick_userinfo;
            // Any view class satisfies this lookup, so only absence, never type, can fail it.
            View usernameDivider = rootView.findViewById(id);
            if (usernameDivider == null) {
                break missingId;
            }

            // The root cast to RelativeLayout happens last, after every child is found, so a
            // wrongly typed root fails with ClassCastException only once the full lookup has
            // passed.
            return new ActivityOneclickloginUserInfoBinding((RelativeLayout) rootView, btnNext,
                    etUsername, iconBaomi, iconFemale, iconMale, rlFinish, tvBaomiLabel,
                    tvFemaleLabel, tvMaleLabel, tvPhone, tvUsername, usernameDivider);
        }
        // Converts the failing numeric id into its full resource name so the exception text
        // identifies the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
