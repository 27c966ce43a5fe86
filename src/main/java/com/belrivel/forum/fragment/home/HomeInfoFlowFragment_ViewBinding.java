/*
 * Attaches HomeInfoFlowFragment's refresh layout and RecyclerView from its inflated layout, and
 * detaches them on unbind.
 */
package com.belrivel.forum.fragment.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrivel.forum.R;

public class HomeInfoFlowFragment_ViewBinding implements Unbinder {
    private HomeInfoFlowFragment target;

    @UiThread
    public HomeInfoFlowFragment_ViewBinding(HomeInfoFlowFragment target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is absent or the view is of another
        // type, so both fields are non-null once construction succeeds.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws. target is cleared before the fields, so this binding cannot be
        // used again.
        HomeInfoFlowFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.swipeRefreshLayout = null;
        target.recyclerView = null;
    }
}
