/*
 * Binds the views of the item_chat_history_fresh_top layout to typed fields, so callers can reach
 * them without their own lookups. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up twelve child views by id and builds the immutable holder only if every one
 * is found; the first id with no view ends the call with an exception that names it. getRoot
 * returns the same FrameLayout that bind received, so each holder stays tied to the tree it was
 * built from.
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
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.qianfanyun.qfui.rlayout.RRelativeLayout;

public final class ItemChatHistoryFreshTopBinding implements ViewBinding {
    /**
     * The layout's top view; bind casts the view it is given to FrameLayout and stores it here
     * unchanged.
     */
    @NonNull
    private final FrameLayout rootLayout;

    /**
     * Looked up from R.id.ll_at; fansLayout, likeLayout and replyLayout come from ll_fans, ll_like
     * and ll_reply in the same way.
     */
    @NonNull
    public final LinearLayout atLayout;

    @NonNull
    public final LinearLayout fansLayout;

    @NonNull
    public final LinearLayout likeLayout;

    @NonNull
    public final LinearLayout replyLayout;

    /**
     * Looked up from R.id.rl_at and typed as RRelativeLayout, like fansContainer, while the like
     * and reply containers are plain RelativeLayout; if a view's class in the layout changes, its
     * type here must change too, or assigning the findViewById result throws ClassCastException at
     * run time.
     */
    @NonNull
    public final RRelativeLayout atContainer;

    @NonNull
    public final RRelativeLayout fansContainer;

    @NonNull
    public final RelativeLayout likeContainer;

    @NonNull
    public final RelativeLayout replyContainer;

    /**
     * Looked up from R.id.tv_mark_at; the other three mark texts come from tv_mark_fans,
     * tv_mark_like and tv_mark_reply.
     */
    @NonNull
    public final TextView atMarkText;

    @NonNull
    public final TextView fansMarkText;

    @NonNull
    public final TextView likeMarkText;

    @NonNull
    public final TextView replyMarkText;

    /**
     * Private, so a holder can only come from bind, after every view has been checked for null.
     */
    private ItemChatHistoryFreshTopBinding(@NonNull FrameLayout rootLayout,
            @NonNull LinearLayout atLayout, @NonNull LinearLayout fansLayout,
            @NonNull LinearLayout likeLayout, @NonNull LinearLayout replyLayout,
            @NonNull RRelativeLayout atContainer, @NonNull RRelativeLayout fansContainer,
            @NonNull RelativeLayout likeContainer, @NonNull RelativeLayout replyContainer,
            @NonNull TextView atMarkText, @NonNull TextView fansMarkText,
            @NonNull TextView likeMarkText, @NonNull TextView replyMarkText) {
        this.rootLayout = rootLayout;
        this.atLayout = atLayout;
        this.fansLayout = fansLayout;
        this.likeLayout = likeLayout;
        this.replyLayout = replyLayout;
        this.atContainer = atContainer;
        this.fansContainer = fansContainer;
        this.likeContainer = likeContainer;
        this.replyContainer = replyContainer;
        this.atMarkText = atMarkText;
        this.fansMarkText = fansMarkText;
        this.likeMarkText = likeMarkText;
        this.replyMarkText = replyMarkText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemChatHistoryFreshTopBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not turned into layout params and
        // nothing is attached; the caller must add the root to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatHistoryFreshTopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root rather than
        // the parent; a non-null parent is still used to build the root's layout params.
        View root = inflater.inflate(R.layout.item_chat_history_fresh_top, parent, false);
        // When attachToParent is true, parent must not be null, because addView is then called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatHistoryFreshTopBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Each lookup sets id before searching and leaves this labeled block on a null result, so
        // the code after the block runs only for a missing view. The lookups run in a fixed order:
        // if both ll_at and rl_like are absent, the message names ll_at.
        missingId: {
            id = R.id.ll_at;
            LinearLayout atLayout = rootView.findViewById(id);
            if (atLayout == null) {
                break missingId;
            }

            id = R.id.ll_fans;
            LinearLayout fansLayout = rootView.findViewById(id);
            if (fansLayout == null) {
                break missingId;
            }

            id = R.id.ll_like;
            LinearLayout likeLayout = rootView.findViewById(id);
            if (likeLayout == null) {
                break missingId;
            }

            id = R.id.ll_reply;
            LinearLayout replyLayout = rootView.findViewById(id);
            if (replyLayout == null) {
                break missingId;
            }

            id = R.id.rl_at;
            RRelativeLayout atContainer = rootView.findViewById(id);
            if (atContainer == null) {
                break missingId;
            }

            id = R.id.rl_fans;
            RRelativeLayout fansContainer = rootView.findViewById(id);
            if (fansContainer == null) {
                break missingId;
            }

            id = R.id.rl_like;
            RelativeLayout likeContainer = rootView.findViewById(id);
            if (likeContainer == null) {
                break missingId;
            }

            id = R.id.rl_reply;
            RelativeLayout replyContainer = rootView.findViewById(id);
            if (replyContainer == null) {
                break missingId;
            }

            id = R.id.tv_mark_at;
            TextView atMarkText = rootView.findViewById(id);
            if (atMarkText == null) {
                break missingId;
            }

            id = R.id.tv_mark_fans;
            TextView fansMarkText = rootView.findViewById(id);
            if (fansMarkText == null) {
                break missingId;
            }

            id = R.id.tv_mark_like;
            TextView likeMarkText = rootView.findViewById(id);
            if (likeMarkText == null) {
                break missingId;
            }

            id = R.id.tv_mark_reply;
            TextView replyMarkText = rootView.findViewById(id);
            if (replyMarkText == null) {
                break missingId;
            }

            // The FrameLayout cast is reached only after all twelve lookups succeed, so a root of
            // another class throws ClassCastException here instead of the missing-view exception.
            return new ItemChatHistoryFreshTopBinding((FrameLayout) rootView, atLayout, fansLayout,
                    likeLayout, replyLayout, atContainer, fansContainer, likeContainer,
                    replyContainer, atMarkText, fansMarkText, likeMarkText, replyMarkText);
        }
        // getResourceName gives the package:type/entry form, so when tv_mark_reply is the absent
        // view the message ends in id/tv_mark_reply.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
