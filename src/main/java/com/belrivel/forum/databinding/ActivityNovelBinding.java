/*
 * Binds a layout with a linear root holding a relative layout, a frame container, a title text and
 * a toolbar, and exposes each as a final field. Both inflate overloads funnel into bind, which
 * looks the four children up in a fixed order and stops at the first missing one. Only when all
 * are found does it call the private constructor, so a live instance holds no null view.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class ActivityNovelBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout finishNovel;

    @NonNull
    public final FrameLayout fragmentContainer;

    /**
     * The same object as rootView, kept as a public field so callers can use the root as a
     * LinearLayout.
     */
    @NonNull
    public final LinearLayout rootAlias;

    @NonNull
    public final TextView titleNovel;

    @NonNull
    public final Toolbar toolBarNovel;

    private ActivityNovelBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout finishNovel, @NonNull FrameLayout fragmentContainer,
            @NonNull LinearLayout rootAlias, @NonNull TextView titleNovel,
            @NonNull Toolbar toolBarNovel) {
        this.rootView = rootView;
        this.finishNovel = finishNovel;
        this.fragmentContainer = fragmentContainer;
        this.rootAlias = rootAlias;
        this.titleNovel = titleNovel;
        this.toolBarNovel = toolBarNovel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNovelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNovelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater uses parent only for layout params here; the view is added to parent below
        // only when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_novel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNovelBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Lookups run finish_novel, fragment_container, title_novel, tool_bar_novel. If only
        // title_novel is absent, the first two succeed, id holds R.id.title_novel at the break,
        // and the message names that entry.
        missingId: {
            id = R.id.finish_novel;
            // The generic findViewById result is cast to the declared type on assignment, so a
            // view of another class under this id throws ClassCastException instead of breaking
            // out.
            RelativeLayout finishNovel = rootView.findViewById(id);
            if (finishNovel == null) {
                break missingId;
            }

            id = R.id.fragment_container;
            FrameLayout fragmentContainer = rootView.findViewById(id);
            if (fragmentContainer == null) {
                break missingId;
            }

            // This cast sits between lookups, so a root that is not a LinearLayout fails only
            // after the first two children were found.
            LinearLayout rootAlias = (LinearLayout) rootView;

            id = R.id.title_novel;
            TextView titleNovel = rootView.findViewById(id);
            if (titleNovel == null) {
                break missingId;
            }

            id = R.id.tool_bar_novel;
            Toolbar toolBarNovel = rootView.findViewById(id);
            if (toolBarNovel == null) {
                break missingId;
            }

            return new ActivityNovelBinding((LinearLayout) rootView, finishNovel, fragmentContainer,
                    rootAlias, titleNovel, toolBarNovel);
        }
        // getResourceName turns the numeric id into its full resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
