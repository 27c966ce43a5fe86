/*
 * Wraps one inflated item_bak_follows_detail layout and keeps direct references to its eight child
 * views, so callers do not repeat id lookups. Both inflate overloads build the view tree,
 * optionally add it to a parent, and hand it to bind. bind resolves every child by id and stops at
 * the first one it cannot find, reporting that id by name. All fields are final and set only by
 * the private constructor, so a binding can only come from bind or inflate.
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
import com.qianfanyun.base.wedgit.UserLevelLayout;

public final class ItemBakFollowsDetailBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot, which gives it back typed as RelativeLayout as the
     * ViewBinding contract requires.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView followParticipate;

    @NonNull
    public final ImageView headImage;

    @NonNull
    public final ImageView vipImage;

    @NonNull
    public final TextView bakName;

    @NonNull
    public final TextView sign;

    @NonNull
    public final TextView username;

    @NonNull
    public final UserLevelLayout userLevel;

    private ItemBakFollowsDetailBinding(@NonNull RelativeLayout rootLayout,
            @NonNull View divider, @NonNull ImageView followParticipate,
            @NonNull ImageView headImage, @NonNull ImageView vipImage,
            @NonNull TextView bakName, @NonNull TextView sign, @NonNull TextView username,
            @NonNull UserLevelLayout userLevel) {
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.followParticipate = followParticipate;
        this.headImage = headImage;
        this.vipImage = vipImage;
        this.bakName = bakName;
        this.sign = sign;
        this.username = username;
        this.userLevel = userLevel;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemBakFollowsDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the returned root is detached and gets no layout
        // params derived from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBakFollowsDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params from the root's layout
        // attributes. Attaching is always left to the explicit addView below.
        View root = inflater.inflate(R.layout.item_bak_follows_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBakFollowsDetailBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Each lookup stores its id before searching, and a null result breaks out of this block
        // with id still naming that view. Because the lookups run in this fixed order, only the
        // first missing view is reported. For example, if tv_bak_name and tv_sign are both absent,
        // the message names tv_bak_name.
        missingId: {
            id = R.id.divier;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.follow_participate;
            // A view that has this id but is of another class throws ClassCastException here, not
            // the missing-view exception.
            ImageView followParticipate = (ImageView) rootView.findViewById(id);
            if (followParticipate == null) {
                break missingId;
            }

            id = R.id.img_head;
            ImageView headImage = (ImageView) rootView.findViewById(id);
            if (headImage == null) {
                break missingId;
            }

            id = R.id.imv_vip;
            ImageView vipImage = (ImageView) rootView.findViewById(id);
            if (vipImage == null) {
                break missingId;
            }

            id = R.id.tv_bak_name;
            TextView bakName = (TextView) rootView.findViewById(id);
            if (bakName == null) {
                break missingId;
            }

            id = R.id.tv_sign;
            TextView sign = (TextView) rootView.findViewById(id);
            if (sign == null) {
                break missingId;
            }

            id = R.id.tv_username;
            TextView username = (TextView) rootView.findViewById(id);
            if (username == null) {
                break missingId;
            }

            id = R.id.user_level;
            UserLevelLayout userLevel = (UserLevelLayout) rootView.findViewById(id);
            if (userLevel == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded. The root cast requires the layout's
            // top element to be a RelativeLayout.
            return new ItemBakFollowsDetailBinding((RelativeLayout) rootView, divider,
                    followParticipate, headImage, vipImage, bakName, sign, username, userLevel);
        }
        // Converts the numeric id into its resource name, of the form package:id/entry, so the
        // exception message can be read.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
