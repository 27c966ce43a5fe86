/*
 * Binds AddFormLinkActivity's views and click handling for ButterKnife, and undoes that binding.
 * The constructor looks up each required view in the given root and stores it in the activity's
 * public field. For the four clickable views it also attaches a debouncing listener that forwards
 * the click to onViewClicked. The two EditTexts are only looked up. unbind clears the same fields
 * and listeners, and it may run only once.
 */
package com.belrivel.forum.newforum.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrivel.forum.R;
import com.qianfanyun.qfui.rlayout.RRelativeLayout;

public class AddFormLinkActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind uses a null value here to detect a second
     * call.
     */
    private AddFormLinkActivity target;
    /**
     * Kept so unbind can remove the click listener it added; the next three fields serve the same
     * role for the other clickable views.
     */
    private View viewCancel;
    private View viewComplete;
    private View viewSearchBar;
    private View viewToMyArticle;

    @UiThread
    public AddFormLinkActivity_ViewBinding(AddFormLinkActivity target) {
        // Uses the window's decor view as the root, so the layout must already be set.
        // AddFormLinkActivity.init calls setContentView before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddFormLinkActivity_ViewBinding(final AddFormLinkActivity target, View view) {
        this.target = target;
        // findRequiredView throws if the id is not in the layout, and the description string names
        // the field and method in that error. castView then checks that the view has the expected
        // type.
        View cancelView = Utils.findRequiredView(view, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(cancelView, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        this.viewCancel = cancelView;
        // The debouncing listener filters repeated clicks before forwarding them. All four
        // handlers share onViewClicked, which tells the views apart by id.
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View completeView = Utils.findRequiredView(view, R.id.tv_complete, "field 'tvComplete' and method 'onViewClicked'");
        target.tvComplete = Utils.castView(completeView, R.id.tv_complete, "field 'tvComplete'", TextView.class);
        this.viewComplete = completeView;
        completeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View searchBarView = Utils.findRequiredView(view, R.id.rl_search_bar, "field 'rlSearchBar' and method 'onViewClicked'");
        target.rlSearchBar = Utils.castView(searchBarView, R.id.rl_search_bar, "field 'rlSearchBar'", RRelativeLayout.class);
        this.viewSearchBar = searchBarView;
        searchBarView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View toMyArticleView = Utils.findRequiredView(view, R.id.tv_to_my_article, "field 'tvToMyArticle' and method 'onViewClicked'");
        target.tvToMyArticle = Utils.castView(toMyArticleView, R.id.tv_to_my_article, "field 'tvToMyArticle'", TextView.class);
        this.viewToMyArticle = toMyArticleView;
        toMyArticleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // These inputs have no click handling, so they are found and type-checked in a single
        // call.
        target.etMyAddress = Utils.findRequiredViewAsType(view, R.id.et_my_address, "field 'etMyAddress'", EditText.class);
        target.etDescribeContent = Utils.findRequiredViewAsType(view, R.id.et_describe_content, "field 'etDescribeContent'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddFormLinkActivity target = this.target;
        // A null target means unbind already ran, and the call ends in the exception below.
        if (target != null) {
            this.target = null;
            target.tvCancel = null;
            target.tvComplete = null;
            target.rlSearchBar = null;
            target.tvToMyArticle = null;
            target.etMyAddress = null;
            target.etDescribeContent = null;
            // Each click listener is removed as well as the field cleared, so the views no longer
            // reach the activity through their handlers.
            this.viewCancel.setOnClickListener(null);
            this.viewCancel = null;
            this.viewComplete.setOnClickListener(null);
            this.viewComplete = null;
            this.viewSearchBar.setOnClickListener(null);
            this.viewSearchBar = null;
            this.viewToMyArticle.setOnClickListener(null);
            this.viewToMyArticle = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
