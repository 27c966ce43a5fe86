/*
 * Binds the new_post_style_three layout, a NestedScrollView root, to five children found by ID and
 * to the root itself as scrollView. The inflate overloads build the tree and always finish in
 * bind. bind either returns a binding with every field non-null or throws naming the first ID
 * whose view is absent.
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
 * Holds final references only; nothing here changes after bind returns.
 */
public final class NewPostStyleThreeBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final ImageView bottomQrImage;

    @NonNull
    public final LinearLayout outClickLayout;

    @NonNull
    public final LinearLayout postContentLayout;

    /**
     * Not a separate child: bind fills it with the root, so it and getRoot return the same object.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView bottomTitle;

    @NonNull
    public final TextView tip;

    private NewPostStyleThreeBinding(@NonNull NestedScrollView rootView,
            @NonNull ImageView bottomQrImage, @NonNull LinearLayout outClickLayout,
            @NonNull LinearLayout postContentLayout, @NonNull NestedScrollView scrollView,
            @NonNull TextView bottomTitle, @NonNull TextView tip) {
        this.rootView = rootView;
        this.bottomQrImage = bottomQrImage;
        this.outClickLayout = outClickLayout;
        this.postContentLayout = postContentLayout;
        this.scrollView = scrollView;
        this.bottomTitle = bottomTitle;
        this.tip = tip;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static NewPostStyleThreeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root keeps no LayoutParams derived from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewPostStyleThreeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the return value the inflated root, which bind needs for its casts.
        View root = inflater.inflate(R.layout.new_post_style_three, parent, false);
        // Attaching separately means a true flag requires a non-null parent; otherwise addView
        // throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewPostStyleThreeBinding bind(@NonNull View rootView) {
        int id;
        // Labelled block: any null lookup breaks out to the throw, and only a full pass reaches
        // the constructor.
        missingId: {
            id = R.id.iv_poster_bottom_qr;
            ImageView bottomQrImage = (ImageView) rootView.findViewById(id);
            if (bottomQrImage == null) {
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

            // id is not reassigned here. That does no harm, because each later lookup sets id
            // before it could break.
            NestedScrollView scrollView = (NestedScrollView) rootView;

            id = R.id.tv_bottom_title;
            TextView bottomTitle = (TextView) rootView.findViewById(id);
            if (bottomTitle == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tip = (TextView) rootView.findViewById(id);
            if (tip == null) {
                break missingId;
            }

            return new NewPostStyleThreeBinding((NestedScrollView) rootView, bottomQrImage,
                    outClickLayout, postContentLayout, scrollView, bottomTitle, tip);
        }
        // id still holds the last ID tried. For example, a missing tv_tip yields a message ending
        // in that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
