/*
 * Wraps an inflated new_post_content_layout tree in an object whose final fields point at thirteen
 * of its child views, so callers can reach them without repeated lookups. Both inflate overloads
 * build the tree and pass it to bind. bind finds each child by ID in a fixed order and either
 * constructs the binding or throws an exception naming the first ID it could not find. The root, a
 * RelativeLayout, is returned by getRoot.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.qianfanyun.base.wedgit.UserLevelLayout;
import com.qianfanyun.base.wedgit.YcNineImageLayout.YcNineGridView;

/**
 * Every field is final and set once in the private constructor, so a binding keeps referring to
 * the same view objects for its whole life, even if those views are later removed from the tree.
 */
public final class NewPostContentLayoutBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final YcNineGridView nineGridView;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final LinearLayout contentContainer;

    @NonNull
    public final LinearLayout paiContent;

    @NonNull
    public final LinearLayout paiRoot;

    @NonNull
    public final RelativeLayout paiContentArea;

    @NonNull
    public final RelativeLayout totalContentTip;

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView signature;

    @NonNull
    public final TextView watchMore;

    @NonNull
    public final UserLevelLayout userLevel;

    @NonNull
    public final WebView webView;

    /**
     * Private, so instances come only from bind, which has already rejected every null child
     * before calling this.
     */
    private NewPostContentLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull YcNineGridView nineGridView, @NonNull ImageView avatar,
            @NonNull LinearLayout contentContainer, @NonNull LinearLayout paiContent,
            @NonNull LinearLayout paiRoot, @NonNull RelativeLayout paiContentArea,
            @NonNull RelativeLayout totalContentTip, @NonNull TextView content,
            @NonNull TextView name, @NonNull TextView signature, @NonNull TextView watchMore,
            @NonNull UserLevelLayout userLevel, @NonNull WebView webView) {
        this.rootView = rootView;
        this.nineGridView = nineGridView;
        this.avatar = avatar;
        this.contentContainer = contentContainer;
        this.paiContent = paiContent;
        this.paiRoot = paiRoot;
        this.paiContentArea = paiContentArea;
        this.totalContentTip = totalContentTip;
        this.content = content;
        this.name = name;
        this.signature = signature;
        this.watchMore = watchMore;
        this.userLevel = userLevel;
        this.webView = webView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewPostContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater has no container to build LayoutParams from, so the
        // root's layout_ attributes are not applied until the caller adds it somewhere with params
        // of its own.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewPostContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the layout's own root rather than the
        // parent. A non-null parent is still used to create suitable LayoutParams for that root.
        View root = inflater.inflate(R.layout.new_post_content_layout, parent, false);
        // Attaching by hand keeps root pointing at the inflated view. If attachToParent is true
        // and parent is null, parent.addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewPostContentLayoutBinding bind(@NonNull View rootView) {
        // Holds the ID currently being looked up, so after a break it still names the view that
        // came back null.
        int id;
        // Each failed lookup breaks out of this labelled block, skips the constructor, and falls
        // through to the throw below. Reaching the return means all thirteen lookups succeeded.
        missingId: {
            id = R.id.autosudoku_ll;
            // If a view with this ID exists but has another type, the cast throws
            // ClassCastException instead of the missing-view error.
            YcNineGridView nineGridView = (YcNineGridView) rootView.findViewById(id);
            if (nineGridView == null) {
                break missingId;
            }

            id = R.id.ca_avatar;
            ImageView avatar = (ImageView) rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.ll_content_container;
            LinearLayout contentContainer = (LinearLayout) rootView.findViewById(id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.ll_pai_content;
            LinearLayout paiContent = (LinearLayout) rootView.findViewById(id);
            if (paiContent == null) {
                break missingId;
            }

            id = R.id.pai_root;
            LinearLayout paiRoot = (LinearLayout) rootView.findViewById(id);
            if (paiRoot == null) {
                break missingId;
            }

            id = R.id.rl_pai_content;
            RelativeLayout paiContentArea = (RelativeLayout) rootView.findViewById(id);
            if (paiContentArea == null) {
                break missingId;
            }

            id = R.id.rl_show_total_content_tip;
            RelativeLayout totalContentTip = (RelativeLayout) rootView.findViewById(id);
            if (totalContentTip == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView content = (TextView) rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView name = (TextView) rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            id = R.id.tv_signature;
            TextView signature = (TextView) rootView.findViewById(id);
            if (signature == null) {
                break missingId;
            }

            id = R.id.tv_watch_more;
            TextView watchMore = (TextView) rootView.findViewById(id);
            if (watchMore == null) {
                break missingId;
            }

            id = R.id.user_level;
            UserLevelLayout userLevel = (UserLevelLayout) rootView.findViewById(id);
            if (userLevel == null) {
                break missingId;
            }

            id = R.id.webview;
            WebView webView = (WebView) rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }

            // rootView is cast, not looked up. A root that is not a RelativeLayout therefore fails
            // here with ClassCastException, even after every child was found.
            return new NewPostContentLayoutBinding((RelativeLayout) rootView, nineGridView, avatar,
                    contentContainer, paiContent, paiRoot, paiContentArea, totalContentTip, content,
                    name, signature, watchMore, userLevel, webView);
        }
        // For example, if tv_name is absent, id still equals R.id.tv_name at this point, and
        // getResourceName expands it to the package:type/entry form shown in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
