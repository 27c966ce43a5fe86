/*
 * Binds a layout with a linear root holding a floating action button, a tab bar, a view pager and
 * an included tips layout, which gets its own nested binding. Either inflate overload passes the
 * root to bind. bind casts the root, then finds the children in a fixed order and hands the tips
 * view to LayoutTipsBinding.bind. Only after every step succeeds does the private constructor run,
 * so each field refers to a found view or a built nested binding.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.MainTabBar.MainTabBar;

public final class ActivityPaiFriendBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout rootAlias;

    @NonNull
    public final FloatingActionButton floatButton;

    @NonNull
    public final MainTabBar mainTabBar;

    /**
     * A nested binding built from the view with id rl_tips rather than a raw view; its children
     * are reached through this object.
     */
    @NonNull
    public final LayoutTipsBinding tipsBinding;

    @NonNull
    public final ViewPager viewPager;

    private ActivityPaiFriendBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout rootAlias, @NonNull FloatingActionButton floatButton,
            @NonNull MainTabBar mainTabBar, @NonNull LayoutTipsBinding tipsBinding,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.rootAlias = rootAlias;
        this.floatButton = floatButton;
        this.mainTabBar = mainTabBar;
        this.tipsBinding = tipsBinding;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPaiFriendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPaiFriendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params while attachToRoot stays false; the manual add below
        // runs only when attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_pai_friend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPaiFriendBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // The cast comes first here, so a root that is not a LinearLayout throws
            // ClassCastException before any lookup. Since that is not a break, id needs no value
            // on that path.
            LinearLayout rootAlias = (LinearLayout) rootView;

            id = R.id.floatButton;
            FloatingActionButton floatButton = rootView.findViewById(id);
            if (floatButton == null) {
                break missingId;
            }

            id = R.id.mainTabBar;
            MainTabBar mainTabBar = rootView.findViewById(id);
            if (mainTabBar == null) {
                break missingId;
            }

            // If floatButton and mainTabBar exist but rl_tips does not, the block breaks with id
            // equal to R.id.rl_tips and viewpager is never searched.
            id = R.id.rl_tips;
            View viewtipsBinding = rootView.findViewById(id);
            if (viewtipsBinding == null) {
                break missingId;
            }
            // Anything LayoutTipsBinding.bind throws propagates out of this method unchanged
            // rather than through the missing-id path below.
            LayoutTipsBinding tipsBinding = LayoutTipsBinding.bind(viewtipsBinding);

            id = R.id.viewpager;
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            return new ActivityPaiFriendBinding((LinearLayout) rootView, rootAlias, floatButton,
                    mainTabBar, tipsBinding, viewPager);
        }
        // Reached only by a break, so id holds the last id assigned, which is the one whose lookup
        // returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
