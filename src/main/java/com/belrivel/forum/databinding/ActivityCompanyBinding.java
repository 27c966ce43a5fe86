/*
 * Binds the activity_company layout, a RelativeLayout root holding a VariableStateButton, several
 * ImageViews and RImageViews, TextViews, a CustomRecyclerView, a ScrollableLayout, a
 * QFSlidingTabLayout, a ViewPager and assorted containers, all exposed as final fields. Both
 * inflate overloads build the tree and pass it to bind, which looks up 23 children by id in a
 * fixed order and throws on the first one absent. The root itself is exposed twice, through
 * getRoot and as contentLayout. Fields are assigned once in the private constructor and never
 * reassigned.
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
import androidx.viewpager.widget.ViewPager;

import com.belrivel.forum.R;
import com.belrivel.forum.myscrolllayout.ScrollableLayout;
import com.belrivel.forum.wedgit.Button.VariableStateButton;
import com.qianfanyun.base.wedgit.CustomRecyclerView;
import com.qianfanyun.qfui.rlayout.RImageView;
import com.qianfanyun.qfui.tablelayout.QFSlidingTabLayout;

public final class ActivityCompanyBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final VariableStateButton careTopButton;

    /**
     * Not a separate child: bind fills it with the cast root, so it is the same RelativeLayout
     * that getRoot returns.
     */
    @NonNull
    public final RelativeLayout contentLayout;

    /**
     * Typed as plain View, so bind accepts any widget that carries the divider_bottom id.
     */
    @NonNull
    public final View dividerBottom;

    @NonNull
    public final FrameLayout shopContainer;

    @NonNull
    public final ImageView arrowLeftIcon;

    @NonNull
    public final ImageView moreIcon;

    @NonNull
    public final RImageView activeCompanyImage;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ImageView blackMsgImage;

    @NonNull
    public final RImageView giftCompanyImage;

    @NonNull
    public final RImageView sayHiCompanyImage;

    @NonNull
    public final LinearLayout blacklistLayout;

    @NonNull
    public final RelativeLayout finishLayout;

    @NonNull
    public final RelativeLayout shareLayout;

    @NonNull
    public final LinearLayout titleLayout;

    @NonNull
    public final CustomRecyclerView headerRecyclerView;

    @NonNull
    public final ScrollableLayout scrollableLayout;

    /**
     * Also a plain View, so any widget type with id space_company satisfies bind.
     */
    @NonNull
    public final View spaceCompany;

    @NonNull
    public final QFSlidingTabLayout tabLayout;

    @NonNull
    public final TextView blackMsgText;

    @NonNull
    public final TextView titleBakNameText;

    @NonNull
    public final TextView titleUsernameText;

    @NonNull
    public final LinearLayout activeCompanyView;

    @NonNull
    public final ViewPager viewPager;

    /**
     * The 25 arguments must arrive in this order; bind is the only caller and passes them already
     * checked for null.
     */
    private ActivityCompanyBinding(@NonNull RelativeLayout rootView,
            @NonNull VariableStateButton careTopButton, @NonNull RelativeLayout contentLayout,
            @NonNull View dividerBottom, @NonNull FrameLayout shopContainer,
            @NonNull ImageView arrowLeftIcon, @NonNull ImageView moreIcon,
            @NonNull RImageView activeCompanyImage, @NonNull ImageView avatarImage,
            @NonNull ImageView blackMsgImage, @NonNull RImageView giftCompanyImage,
            @NonNull RImageView sayHiCompanyImage, @NonNull LinearLayout blacklistLayout,
            @NonNull RelativeLayout finishLayout, @NonNull RelativeLayout shareLayout,
            @NonNull LinearLayout titleLayout, @NonNull CustomRecyclerView headerRecyclerView,
            @NonNull ScrollableLayout scrollableLayout, @NonNull View spaceCompany,
            @NonNull QFSlidingTabLayout tabLayout, @NonNull TextView blackMsgText,
            @NonNull TextView titleBakNameText, @NonNull TextView titleUsernameText,
            @NonNull LinearLayout activeCompanyView, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.careTopButton = careTopButton;
        this.contentLayout = contentLayout;
        this.dividerBottom = dividerBottom;
        this.shopContainer = shopContainer;
        this.arrowLeftIcon = arrowLeftIcon;
        this.moreIcon = moreIcon;
        this.activeCompanyImage = activeCompanyImage;
        this.avatarImage = avatarImage;
        this.blackMsgImage = blackMsgImage;
        this.giftCompanyImage = giftCompanyImage;
        this.sayHiCompanyImage = sayHiCompanyImage;
        this.blacklistLayout = blacklistLayout;
        this.finishLayout = finishLayout;
        this.shareLayout = shareLayout;
        this.titleLayout = titleLayout;
        this.headerRecyclerView = headerRecyclerView;
        this.scrollableLayout = scrollableLayout;
        this.spaceCompany = spaceCompany;
        this.tabLayout = tabLayout;
        this.blackMsgText = blackMsgText;
        this.titleBakNameText = titleBakNameText;
        this.titleUsernameText = titleUsernameText;
        this.activeCompanyView = activeCompanyView;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Form with no parent: the root gets no layout params from a parent and is not attached
     * anywhere.
     */
    @NonNull
    public static ActivityCompanyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater sees the parent only to build layout params and never attaches; attachment
     * happens through addView, so attachToParent true with a null parent throws there.
     */
    @NonNull
    public static ActivityCompanyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_company, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Usable on a tree inflated elsewhere, provided its root is a RelativeLayout and all 23 ids
     * are found by findViewById, which also matches the root view itself.
     */
    @NonNull
    public static ActivityCompanyBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Lookups run in field order; on the first null the block is left with id holding that
        // view's id, so a tree missing both iv_avatar and tabs reports only iv_avatar.
        missingId: {
            id = R.id.bt_care_top;
            // findViewById's generic result is cast on assignment, so a view with this id but an
            // unrelated class fails with ClassCastException rather than the missing-view error.
            VariableStateButton careTopButton = rootView.findViewById(id);
            if (careTopButton == null) {
                break missingId;
            }

            // Placed after the first lookup, so a missing bt_care_top is reported before a wrong
            // root type could raise ClassCastException.
            RelativeLayout contentLayout = (RelativeLayout) rootView;

            id = R.id.divider_bottom;
            View dividerBottom = rootView.findViewById(id);
            if (dividerBottom == null) {
                break missingId;
            }

            id = R.id.fl_shop_container;
            FrameLayout shopContainer = rootView.findViewById(id);
            if (shopContainer == null) {
                break missingId;
            }

            id = R.id.icon_arrow_left;
            ImageView arrowLeftIcon = rootView.findViewById(id);
            if (arrowLeftIcon == null) {
                break missingId;
            }

            id = R.id.icon_more;
            ImageView moreIcon = rootView.findViewById(id);
            if (moreIcon == null) {
                break missingId;
            }

            id = R.id.iv_active_company;
            RImageView activeCompanyImage = rootView.findViewById(id);
            if (activeCompanyImage == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            ImageView avatarImage = rootView.findViewById(id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.iv_black_msg;
            ImageView blackMsgImage = rootView.findViewById(id);
            if (blackMsgImage == null) {
                break missingId;
            }

            id = R.id.iv_gift_company;
            RImageView giftCompanyImage = rootView.findViewById(id);
            if (giftCompanyImage == null) {
                break missingId;
            }

            id = R.id.iv_sayhi_company;
            RImageView sayHiCompanyImage = rootView.findViewById(id);
            if (sayHiCompanyImage == null) {
                break missingId;
            }

            id = R.id.ll_blacklist;
            LinearLayout blacklistLayout = rootView.findViewById(id);
            if (blacklistLayout == null) {
                break missingId;
            }

            id = R.id.rl_finish;
            RelativeLayout finishLayout = rootView.findViewById(id);
            if (finishLayout == null) {
                break missingId;
            }

            id = R.id.rl_share;
            RelativeLayout shareLayout = rootView.findViewById(id);
            if (shareLayout == null) {
                break missingId;
            }

            // The view carrying this id must be a LinearLayout or a subclass; any other type fails
            // at this assignment.
            id = R.id.rl_title;
            LinearLayout titleLayout = rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.rv_header;
            CustomRecyclerView headerRecyclerView = rootView.findViewById(id);
            if (headerRecyclerView == null) {
                break missingId;
            }

            // Resolved before tabs and viewpager, so if it is absent those later ids are never
            // checked and only this one is reported.
            id = R.id.scrollableLayout;
            ScrollableLayout scrollableLayout = rootView.findViewById(id);
            if (scrollableLayout == null) {
                break missingId;
            }

            id = R.id.space_company;
            View spaceCompany = rootView.findViewById(id);
            if (spaceCompany == null) {
                break missingId;
            }

            id = R.id.tabs;
            QFSlidingTabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tv_black_msg;
            TextView blackMsgText = rootView.findViewById(id);
            if (blackMsgText == null) {
                break missingId;
            }

            id = R.id.tv_title_bakname;
            TextView titleBakNameText = rootView.findViewById(id);
            if (titleBakNameText == null) {
                break missingId;
            }

            id = R.id.tv_title_username;
            TextView titleUsernameText = rootView.findViewById(id);
            if (titleUsernameText == null) {
                break missingId;
            }

            id = R.id.view_active_company;
            LinearLayout activeCompanyView = rootView.findViewById(id);
            if (activeCompanyView == null) {
                break missingId;
            }

            // Last lookup; only after it succeeds is the binding built.
            id = R.id.viewpager;
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // Argument order must match the constructor's parameters; many share a type
            // (ImageView, RImageView, RelativeLayout, LinearLayout, TextView, View), so a swapped
            // pair would still compile but bind the wrong views.
            return new ActivityCompanyBinding((RelativeLayout) rootView, careTopButton,
                    contentLayout, dividerBottom, shopContainer, arrowLeftIcon, moreIcon,
                    activeCompanyImage, avatarImage, blackMsgImage, giftCompanyImage,
                    sayHiCompanyImage, blacklistLayout, finishLayout, shareLayout, titleLayout,
                    headerRecyclerView, scrollableLayout, spaceCompany, tabLayout, blackMsgText,
                    titleBakNameText, titleUsernameText, activeCompanyView, viewPager);
        }
        // Reached only through a break; getResourceName gives the stored id's package:type/entry
        // form so the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
