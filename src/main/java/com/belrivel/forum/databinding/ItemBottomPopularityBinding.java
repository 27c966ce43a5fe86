/*
 * Binds item_bottom_popularity, a LinearLayout row with eleven required child views whose ids end
 * in dialog_live_bottom_popularity. The children are top and bottom spacers, avatar and vip icons,
 * name and price texts, a number badge made of a frame, an icon and a text, an avatar container,
 * and a UserLevelLayout. inflate produces the tree, optionally adds it to a parent, and hands it
 * to bind. bind resolves the eleven ids in a fixed order and, on the first null, reports its
 * resource name in a NullPointerException. The private constructor only stores references, so
 * every field is guaranteed non-null once a binding exists.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.qianfanyun.base.wedgit.UserLevelLayout;

public final class ItemBottomPopularityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Held as a plain View, like topSpace, so bind accepts any view class under either spacer id.
     */
    @NonNull
    public final View bottomSpace;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView vipIcon;

    @NonNull
    public final TextView nameText;

    /**
     * numberLayout, numberIcon and numberText come from the numfl, numiv and numtv ids as three
     * independent lookups from the root. This code does not require the icon and the text to be
     * children of the frame.
     */
    @NonNull
    public final FrameLayout numberLayout;

    @NonNull
    public final ImageView numberIcon;

    @NonNull
    public final TextView numberText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final RelativeLayout avatarLayout;

    @NonNull
    public final View topSpace;

    /**
     * Read from user_level_dialog_live_bottom_popularity. The cast requires the UserLevelLayout
     * class from com.qianfanyun.base.wedgit or a subclass of it.
     */
    @NonNull
    public final UserLevelLayout userLevel;

    /**
     * Several parameters share the View, ImageView or TextView types, so callers must pass them in
     * this exact order. A swapped pair compiles but binds the wrong views.
     */
    private ItemBottomPopularityBinding(@NonNull LinearLayout rootLayout,
            @NonNull View bottomSpace, @NonNull ImageView icon, @NonNull ImageView vipIcon,
            @NonNull TextView nameText, @NonNull FrameLayout numberLayout,
            @NonNull ImageView numberIcon, @NonNull TextView numberText,
            @NonNull TextView priceText, @NonNull RelativeLayout avatarLayout,
            @NonNull View topSpace, @NonNull UserLevelLayout userLevel) {
        this.rootLayout = rootLayout;
        this.bottomSpace = bottomSpace;
        this.icon = icon;
        this.vipIcon = vipIcon;
        this.nameText = nameText;
        this.numberLayout = numberLayout;
        this.numberIcon = numberIcon;
        this.numberText = numberText;
        this.priceText = priceText;
        this.avatarLayout = avatarLayout;
        this.topSpace = topSpace;
        this.userLevel = userLevel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemBottomPopularityBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the returned root has no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBottomPopularityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. Attaching, when requested, is done by the
        // explicit addView below, before bind runs.
        View root = inflater.inflate(R.layout.item_bottom_popularity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBottomPopularityBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // id is set before each of the eleven lookups. For example, if the first seven views exist
        // but numtv_dialog_live_bottom_popularity does not, the break leaves id there, and the
        // message names that entry. The price, avatar, spacer and level lookups are never reached.
        missingId: {
            id = R.id.bottomspace_dialog_live_bottom_popularity;
            View bottomSpace = rootView.findViewById(id);
            if (bottomSpace == null) {
                break missingId;
            }

            id = R.id.iv_dialog_live_bottom_popularity;
            ImageView icon = (ImageView) rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.iv_vip_dialog_live_bottom_popularity;
            ImageView vipIcon = (ImageView) rootView.findViewById(id);
            if (vipIcon == null) {
                break missingId;
            }

            id = R.id.name_dialog_live_bottom_popularity;
            TextView nameText = (TextView) rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.numfl_dialog_live_bottom_popularity;
            FrameLayout numberLayout = (FrameLayout) rootView.findViewById(id);
            if (numberLayout == null) {
                break missingId;
            }

            id = R.id.numiv_dialog_live_bottom_popularity;
            ImageView numberIcon = (ImageView) rootView.findViewById(id);
            if (numberIcon == null) {
                break missingId;
            }

            id = R.id.numtv_dialog_live_bottom_popularity;
            TextView numberText = (TextView) rootView.findViewById(id);
            if (numberText == null) {
                break missingId;
            }

            id = R.id.price_dialog_live_bottom_popularity;
            TextView priceText = (TextView) rootView.findViewById(id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.rl_avatar_dialog_live_bottom_popularity;
            RelativeLayout avatarLayout = (RelativeLayout) rootView.findViewById(id);
            if (avatarLayout == null) {
                break missingId;
            }

            id = R.id.topspace_dialog_live_bottom_popularity;
            View topSpace = rootView.findViewById(id);
            if (topSpace == null) {
                break missingId;
            }

            id = R.id.user_level_dialog_live_bottom_popularity;
            UserLevelLayout userLevel = (UserLevelLayout) rootView.findViewById(id);
            if (userLevel == null) {
                break missingId;
            }

            // Reached only after all eleven lookups returned non-null views. The root cast
            // requires the layout's top element to be a LinearLayout.
            return new ItemBottomPopularityBinding((LinearLayout) rootView, bottomSpace, icon,
                    vipIcon, nameText, numberLayout, numberIcon, numberText, priceText,
                    avatarLayout, topSpace, userLevel);
        }
        // getResourceName gives the package:id/entry form, so the exception identifies the failed
        // view by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
