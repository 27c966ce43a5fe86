/*
 * Fills the keyword text, delete icon and row container of SearchHistoryAdapter.MyViewHolder from
 * the row view by id, and unbind clears all three. Every lookup is required, so a row layout that
 * lacks one of the ids fails at construction with an exception naming the field.
 */
package com.belrivel.forum.activity.Forum.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrivel.forum.R;

public class SearchHistoryAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private SearchHistoryAdapter.MyViewHolder target;

    @UiThread
    public SearchHistoryAdapter$MyViewHolder_ViewBinding(SearchHistoryAdapter.MyViewHolder target,
                                                         View source) {
        this.target = target;

        target.tx_keyword = Utils.findRequiredViewAsType(source, R.id.search_history_tx, "field 'tx_keyword'", TextView.class);
        target.btn_del = Utils.findRequiredViewAsType(source, R.id.search_history_img_del, "field 'btn_del'", ImageView.class);
        // The container is the view that takes keyword taps in SearchHistoryAdapter.
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchHistoryAdapter.MyViewHolder target = this.target;
        // A second unbind throws, since the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tx_keyword = null;
        target.btn_del = null;
        target.container = null;
    }
}
