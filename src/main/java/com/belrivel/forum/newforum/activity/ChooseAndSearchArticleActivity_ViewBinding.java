/*
 * Looks up the four views ChooseAndSearchArticleActivity uses, stores them in its public fields,
 * and clears them again on unbind. No click listeners are attached here, because the activity sets
 * its own in init.
 */
package com.belrivel.forum.newforum.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.QfPullRefreshRecycleView;
import com.belrivel.forum.wedgit.SearchForumBar;
import com.qfui.titlebar.TitleBar;

public class ChooseAndSearchArticleActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value marks the binding as cleared.
     */
    private ChooseAndSearchArticleActivity target;

    @UiThread
    public ChooseAndSearchArticleActivity_ViewBinding(ChooseAndSearchArticleActivity chooseAndSearchArticleActivity) {
        // The decor view root means the content view must be set first, as init does before
        // binding.
        this(chooseAndSearchArticleActivity, chooseAndSearchArticleActivity.getWindow().getDecorView());
    }

    @UiThread
    public ChooseAndSearchArticleActivity_ViewBinding(ChooseAndSearchArticleActivity chooseAndSearchArticleActivity, View view) {
        this.target = chooseAndSearchArticleActivity;
        // Each lookup throws if the id is missing or the view has another type, and the message
        // names the field.
        chooseAndSearchArticleActivity.searchForumBar = Utils.findRequiredViewAsType(view, R.id.search_forum_Bar, "field 'searchForumBar'", SearchForumBar.class);
        chooseAndSearchArticleActivity.recyclerViewSearch = Utils.findRequiredViewAsType(view, R.id.recyclerView_search, "field 'recyclerViewSearch'", QfPullRefreshRecycleView.class);
        chooseAndSearchArticleActivity.llRoot = Utils.findRequiredViewAsType(view, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
        chooseAndSearchArticleActivity.title_bar = Utils.findRequiredViewAsType(view, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseAndSearchArticleActivity chooseAndSearchArticleActivity = this.target;
        // A second unbind finds target null and throws the exception below.
        if (chooseAndSearchArticleActivity != null) {
            this.target = null;
            chooseAndSearchArticleActivity.searchForumBar = null;
            chooseAndSearchArticleActivity.recyclerViewSearch = null;
            chooseAndSearchArticleActivity.llRoot = null;
            chooseAndSearchArticleActivity.title_bar = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
