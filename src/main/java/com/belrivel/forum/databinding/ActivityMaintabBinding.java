/*
 * Binds R.layout.activity_maintab, whose RelativeLayout root holds a bottom tab bar, a frame
 * container, a launcher image and a login guide block with two text views and a line view. bind
 * checks seven IDs below the root in order and takes the eighth field, rllContainer, from the root
 * itself, so that one is never reported missing. The first absent ID ends bind with a
 * NullPointerException, and the inflate overloads only create the tree and hand it to bind.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.WindowInsertFrameLayout;
import com.samluys.tablib.QFBottomTabLayout;

public final class ActivityMaintabBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final QFBottomTabLayout bottomTabLayout;

    @NonNull
    public final WindowInsertFrameLayout flMaintab;

    @NonNull
    public final RoundedImageView ivLauncher;

    @NonNull
    public final RelativeLayout rlGuideLogin;

    /**
     * Not looked up: bind assigns the root view here, so rllContainer and getRoot() return the
     * same object.
     */
    @NonNull
    public final RelativeLayout rllContainer;

    @NonNull
    public final TextView tvGuideText;

    @NonNull
    public final TextView tvLogin;

    /**
     * Typed as plain View, so any view class at view_line satisfies the lookup.
     */
    @NonNull
    public final View viewLine;

    private ActivityMaintabBinding(@NonNull RelativeLayout rootView,
            @NonNull QFBottomTabLayout bottomTabLayout, @NonNull WindowInsertFrameLayout flMaintab,
            @NonNull RoundedImageView ivLauncher, @NonNull RelativeLayout rlGuideLogin,
            @NonNull RelativeLayout rllContainer, @NonNull TextView tvGuideText,
            @NonNull TextView tvLogin, @NonNull View viewLine) {
        this.rootView = rootView;
        this.bottomTabLayout = bottomTabLayout;
        this.flMaintab = flMaintab;
        this.ivLauncher = ivLauncher;
        this.rlGuideLogin = rlGuideLogin;
        this.rllContainer = rllContainer;
        this.tvGuideText = tvGuideText;
        this.tvLogin = tvLogin;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMaintabBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment; the RelativeLayout root gets no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMaintabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the RelativeLayout root that bind casts;
        // when attachToParent is set, the addView below attaches it and throws
        // NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.activity_maintab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMaintabBinding bind(@NonNull View rootView) {
        // Leaves the labelled block at the first required view that is missing.
        int id;
        missingId: {
            id = R.id.bottomTabLayout;
            QFBottomTabLayout bottomTabLayout = rootView.findViewById(id);
            if (bottomTabLayout == null) {
                break missingId;
            }

            id = R.id.fl_maintab;
            WindowInsertFrameLayout flMaintab = rootView.findViewById(id);
            if (flMaintab == null) {
                break missingId;
            }

            id = R.id.iv_launcher;
            RoundedImageView ivLauncher = rootView.findViewById(id);
            if (ivLauncher == null) {
                break missingId;
            }

            id = R.id.rl_guide_login;
            RelativeLayout rlGuideLogin = rootView.findViewById(id);
            if (rlGuideLogin == null) {
                break missingId;
            }

            // This cast sits mid-sequence, so a root that is not a RelativeLayout throws
            // ClassCastException here once the first four lookups have passed, before the
            // remaining three IDs are checked.
            RelativeLayout rllContainer = (RelativeLayout) rootView;

            id = R.id.tv_guide_text;
            TextView tvGuideText = rootView.findViewById(id);
            if (tvGuideText == null) {
                break missingId;
            }

            id = R.id.tv_login;
            TextView tvLogin = rootView.findViewById(id);
            if (tvLogin == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = rootView.findViewById(id);
            if (viewLine == null) {
                break missingId;
            }

            // Casts rootView again for the root field; it is the same reference as rllContainer.
            return new ActivityMaintabBinding((RelativeLayout) rootView, bottomTabLayout, flMaintab,
                    ivLauncher, rlGuideLogin, rllContainer, tvGuideText, tvLogin, viewLine);
        }
        // Reports by resource name, so a missing tv_login after the earlier lookups pass yields a
        // message containing tv_login.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
