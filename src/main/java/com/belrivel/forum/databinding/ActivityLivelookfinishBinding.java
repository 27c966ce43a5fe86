/*
 * Binds the views of R.layout.activity_livelookfinish to typed fields so callers skip repeated
 * findViewById calls. Both inflate overloads end in bind, which looks up eight required views
 * under the root in a fixed order and throws on the first one absent. The private constructor only
 * stores what bind has found, and every field is final, so an instance always reflects the single
 * tree returned by getRoot.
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
import com.belrivel.forum.wedgit.Button.VariableStateButton;

public final class ActivityLivelookfinishBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, whose return type is narrowed to LinearLayout so
     * callers get the layout root without a cast.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final VariableStateButton btnBackLivelookfinish;

    @NonNull
    public final VariableStateButton btnFollowLivelookfinish;

    @NonNull
    public final VariableStateButton btnGoReservetlist;

    @NonNull
    public final VariableStateButton btnUserLivelookfinish;

    @NonNull
    public final ImageView ivAvatarLivelookfinish;

    @NonNull
    public final ImageView ivBackLivelookfinish;

    @NonNull
    public final TextView tvNameLivelookfinish;

    @NonNull
    public final TextView tvNumLivelookfinish;

    /**
     * Private, so an instance can only come from bind, which has already checked that none of
     * these arguments is null.
     */
    private ActivityLivelookfinishBinding(@NonNull LinearLayout rootView,
            @NonNull VariableStateButton btnBackLivelookfinish,
            @NonNull VariableStateButton btnFollowLivelookfinish,
            @NonNull VariableStateButton btnGoReservetlist,
            @NonNull VariableStateButton btnUserLivelookfinish,
            @NonNull ImageView ivAvatarLivelookfinish, @NonNull ImageView ivBackLivelookfinish,
            @NonNull TextView tvNameLivelookfinish, @NonNull TextView tvNumLivelookfinish) {
        this.rootView = rootView;
        this.btnBackLivelookfinish = btnBackLivelookfinish;
        this.btnFollowLivelookfinish = btnFollowLivelookfinish;
        this.btnGoReservetlist = btnGoReservetlist;
        this.btnUserLivelookfinish = btnUserLivelookfinish;
        this.ivAvatarLivelookfinish = ivAvatarLivelookfinish;
        this.ivBackLivelookfinish = ivBackLivelookfinish;
        this.tvNameLivelookfinish = tvNameLivelookfinish;
        this.tvNumLivelookfinish = tvNumLivelookfinish;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLivelookfinishBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes have no parent LayoutParams to resolve
        // against, and the returned view is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLivelookfinishBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here: parent only supplies layout parameters, and with true
        // inflate would return parent instead of the LinearLayout root that bind casts.
        View root = inflater.inflate(R.layout.activity_livelookfinish, parent, false);
        if (attachToParent) {
            // If attachToParent is true but parent is null this throws NullPointerException before
            // any binding is made.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLivelookfinishBinding bind(@NonNull View rootView) {
        // Leaves the labelled block at the first required view that is missing.
        int id;
        // id is reassigned before every lookup, so after a break it still holds the ID that
        // failed; for example if only tv_name_livelookfinish is absent, six lookups succeed, the
        // seventh breaks with id set to R.id.tv_name_livelookfinish, and tv_num_livelookfinish is
        // never checked.
        missingId: {
            id = R.id.btn_back_livelookfinish;
            VariableStateButton btnBackLivelookfinish = rootView.findViewById(id);
            if (btnBackLivelookfinish == null) {
                break missingId;
            }

            id = R.id.btn_follow_livelookfinish;
            VariableStateButton btnFollowLivelookfinish = rootView.findViewById(id);
            if (btnFollowLivelookfinish == null) {
                break missingId;
            }

            id = R.id.btn_go_reservetlist;
            VariableStateButton btnGoReservetlist = rootView.findViewById(id);
            if (btnGoReservetlist == null) {
                break missingId;
            }

            id = R.id.btn_user_livelookfinish;
            VariableStateButton btnUserLivelookfinish = rootView.findViewById(id);
            if (btnUserLivelookfinish == null) {
                break missingId;
            }

            id = R.id.iv_avatar_livelookfinish;
            ImageView ivAvatarLivelookfinish = rootView.findViewById(id);
            if (ivAvatarLivelookfinish == null) {
                break missingId;
            }

            id = R.id.iv_back_livelookfinish;
            ImageView ivBackLivelookfinish = rootView.findViewById(id);
            if (ivBackLivelookfinish == null) {
                break missingId;
            }

            id = R.id.tv_name_livelookfinish;
            TextView tvNameLivelookfinish = rootView.findViewById(id);
            if (tvNameLivelookfinish == null) {
                break missingId;
            }

            id = R.id.tv_num_livelookfinish;
            TextView tvNumLivelookfinish = rootView.findViewById(id);
            if (tvNumLivelookfinish == null) {
                break missingId;
            }

            // Reached only when all eight lookups returned non-null; the cast assumes the layout
            // root is a LinearLayout and throws ClassCastException otherwise, after the lookups
            // have passed.
            return new ActivityLivelookfinishBinding((LinearLayout) rootView,
                    btnBackLivelookfinish, btnFollowLivelookfinish, btnGoReservetlist,
                    btnUserLivelookfinish, ivAvatarLivelookfinish, ivBackLivelookfinish,
                    tvNameLivelookfinish, tvNumLivelookfinish);
        }
        // Turns the numeric ID into its resource name so the message names the layout entry rather
        // than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
