/*
 * Fills the single text field of SearchHistoryAdapter.FootHolder from the footer view by id, and
 * unbind clears it again. The lookup is required, so a layout without that id fails at
 * construction, and a second unbind throws.
 */
package com.belrivel.forum.activity.Forum.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrivel.forum.R;

public class SearchHistoryAdapter$FootHolder_ViewBinding implements Unbinder {
    private SearchHistoryAdapter.FootHolder target;

    @UiThread
    public SearchHistoryAdapter$FootHolder_ViewBinding(SearchHistoryAdapter.FootHolder target, View source) {
        this.target = target;

        target.tx_foot = Utils.findRequiredViewAsType(source, R.id.search_history_tx_foot, "field 'tx_foot'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchHistoryAdapter.FootHolder target = this.target;
        // target serves as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tx_foot = null;
    }
}
