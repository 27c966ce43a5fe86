/*
 * Binds the new_post_style_one layout, whose root is a NestedScrollView, to six child views found
 * by ID plus a scrollView field. inflate builds the tree and hands it to bind. bind resolves the
 * children in order and stops at the first missing one, throwing an exception that names its ID. A
 * binding exists only for a tree that contains every required ID.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

/**
 * Immutable holder: all references are fixed at construction and never reassigned.
 */
public final class NewPostStyleOneBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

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

    /**
     * The same object as the private rootView. It is reachable both through this public field and
     * through getRoot.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView topTitle;

    /**
     * Private; bind is the only caller and passes only views it has already checked for null.
     */
    private NewPostStyleOneBinding(@NonNull NestedScrollView rootView,
            @NonNull ImageView bottomQrImage, @NonNull ImageView topQrImage,
            @NonNull LinearLayout contentLayout, @NonNull LinearLayout outClickLayout,
            @NonNull LinearLayout postContentLayout, @NonNull NestedScrollView scrollView,
            @NonNull TextView topTitle) {
        this.rootView = rootView;
        this.bottomQrImage = bottomQrImage;
        this.topQrImage = topQrImage;
        this.contentLayout = contentLayout;
        this.outClickLayout = outClickLayout;
        this.postContentLayout = postContentLayout;
        this.scrollView = scrollView;
        this.topTitle = topTitle;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static NewPostStyleOneBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the caller decides where the returned root
        // goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewPostStyleOneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the return value the NestedScrollView itself
        // rather than parent.
        View root = inflater.inflate(R.layout.new_post_style_one, parent, false);
        // A true flag with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewPostStyleOneBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so its value after a break identifies the failing view.
        int id;
        // A break from this block is the only path to the exception. Falling off the end of the
        // lookups reaches the constructor call.
        missingId: {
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

            // Taken from the root instead of a lookup, so this step cannot trigger the
            // missing-view path. A root of another type fails the cast with ClassCastException.
            NestedScrollView scrollView = (NestedScrollView) rootView;

            id = R.id.tv_top_title;
            TextView topTitle = (TextView) rootView.findViewById(id);
            if (topTitle == null) {
                break missingId;
            }

            return new NewPostStyleOneBinding((NestedScrollView) rootView, bottomQrImage, topQrImage,
                    contentLayout, outClickLayout, postContentLayout, scrollView, topTitle);
        }
        // For example, a layout without tv_top_title leaves id at R.id.tv_top_title, and the
        // message carries that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
