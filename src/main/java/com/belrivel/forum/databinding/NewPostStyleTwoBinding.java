/*
 * Binds the new_post_style_two layout, a NestedScrollView root, to seven child views looked up by
 * ID and to the root itself as scrollView. inflate creates the tree and passes it to bind. bind
 * checks the children one by one in a fixed order, constructs the binding only when all are
 * present, and otherwise throws naming the first absent ID.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

/**
 * All fields are final, so a binding is a fixed snapshot of which views the tree held when bind
 * ran.
 */
public final class NewPostStyleTwoBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final ImageView appIcon;

    @NonNull
    public final ImageView bottomQrImage;

    @NonNull
    public final ImageView topQrImage;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LinearLayout outClickLayout;

    @NonNull
    public final LinearLayout postContentLayout;

    @NonNull
    public final LinearLayout topLayout;

    /**
     * Holds the same object as rootView; bind assigns the root here instead of searching for a
     * child.
     */
    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Private constructor: callers must go through bind, which guarantees none of its arguments is
     * null.
     */
    private NewPostStyleTwoBinding(@NonNull NestedScrollView rootView, @NonNull ImageView appIcon,
            @NonNull ImageView bottomQrImage, @NonNull ImageView topQrImage,
            @NonNull LinearLayout contentLayout, @NonNull LinearLayout outClickLayout,
            @NonNull LinearLayout postContentLayout, @NonNull LinearLayout topLayout,
            @NonNull NestedScrollView scrollView) {
        this.rootView = rootView;
        this.appIcon = appIcon;
        this.bottomQrImage = bottomQrImage;
        this.topQrImage = topQrImage;
        this.contentLayout = contentLayout;
        this.outClickLayout = outClickLayout;
        this.postContentLayout = postContentLayout;
        this.topLayout = topLayout;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static NewPostStyleTwoBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no container. The root's layout_ attributes are not turned
        // into LayoutParams until it is added with params elsewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewPostStyleTwoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the inflated NestedScrollView as the value handed to bind, even
        // when a parent is given.
        View root = inflater.inflate(R.layout.new_post_style_two, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewPostStyleTwoBinding bind(@NonNull View rootView) {
        // Tracks the ID being searched, so the error path can report which one failed.
        int id;
        // The first null lookup breaks to the throw below. A view of the wrong type under a
        // matching ID fails its cast instead.
        missingId: {
            id = R.id.app_icon;
            ImageView appIcon = (ImageView) rootView.findViewById(id);
            if (appIcon == null) {
                break missingId;
            }

            id = R.id.iv_poster_bottom_qr;
            ImageView bottomQrImage = (ImageView) rootView.findViewById(id);
            if (bottomQrImage == null) {
                break missingId;
            }

            id = R.id.iv_poster_top_qr;
            ImageView topQrImage = (ImageView) rootView.findViewById(id);
            if (topQrImage == null) {
                break missingId;
            }

            id = R.id.ll_content;
            LinearLayout contentLayout = (LinearLayout) rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.ll_out_click;
            LinearLayout outClickLayout = (LinearLayout) rootView.findViewById(id);
            if (outClickLayout == null) {
                break missingId;
            }

            id = R.id.ll_post_content;
            LinearLayout postContentLayout = (LinearLayout) rootView.findViewById(id);
            if (postContentLayout == null) {
                break missingId;
            }

            id = R.id.ll_top;
            LinearLayout topLayout = (LinearLayout) rootView.findViewById(id);
            if (topLayout == null) {
                break missingId;
            }

            // Placed after every lookup and reading no ID, so it cannot cause the missing-view
            // error, only a ClassCastException for a root of another type.
            NestedScrollView scrollView = (NestedScrollView) rootView;

            return new NewPostStyleTwoBinding((NestedScrollView) rootView, appIcon, bottomQrImage,
                    topQrImage, contentLayout, outClickLayout, postContentLayout, topLayout,
                    scrollView);
        }
        // If ll_top were the only ID absent, all six earlier lookups pass, id ends as R.id.ll_top,
        // and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
