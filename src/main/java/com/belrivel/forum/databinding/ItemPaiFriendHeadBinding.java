/*
 * Binds the item_pai_friend_head layout, whose RelativeLayout root holds a CyclePaiViewPager and a
 * CircleIndicator. bind looks up those two children by id and stops with a NullPointerException
 * naming the first id that is absent. It then exposes the root twice, as the private rootView
 * behind getRoot and as the public rootLayout field.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.CyclePaiViewPager;
import com.qianfanyun.base.wedgit.CircleIndicator;

public final class ItemPaiFriendHeadBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CyclePaiViewPager cycleViewpager;

    @NonNull
    public final CircleIndicator indicatorDefault;

    /**
     * Same object as rootView, not a separate child; it is taken from the root directly, so it
     * needs no id lookup.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    private ItemPaiFriendHeadBinding(@NonNull RelativeLayout rootView,
                                     @NonNull CyclePaiViewPager cycleViewpager,
                                     @NonNull CircleIndicator indicatorDefault,
                                     @NonNull RelativeLayout rootLayout) {
        this.rootView = rootView;
        this.cycleViewpager = cycleViewpager;
        this.indicatorDefault = indicatorDefault;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPaiFriendHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPaiFriendHeadBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_pai_friend_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPaiFriendHeadBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by resource name.
        int id;
        // Lookups run in field order, so when both children are absent the message names
        // cycleViewpager, the first one checked.
        missingId: {
            id = R.id.cycleViewpager;
            CyclePaiViewPager cycleViewpager = rootView.findViewById(id);
            if (cycleViewpager == null) {
                break missingId;
            }

            id = R.id.indicator_default;
            CircleIndicator indicatorDefault = rootView.findViewById(id);
            if (indicatorDefault == null) {
                break missingId;
            }

            // The root is cast rather than searched for, so rootLayout is bound even if the root
            // element carries no id; a root that is not a RelativeLayout throws ClassCastException
            // here.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            return new ItemPaiFriendHeadBinding((RelativeLayout) rootView, cycleViewpager, indicatorDefault,
                    rootLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
