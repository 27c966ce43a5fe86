/*
 * Butter Knife view binding for ShortVideoListFragment: the constructor finds the two views in
 * source by id and writes them into the fragment's fields, and unbind clears those fields.
 */
package com.belrivel.forum.fragment.pai;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.belrivel.forum.R;

import butterknife.internal.Utils;

public class ShortVideoListFragment_ViewBinding implements Unbinder {
    private ShortVideoListFragment target;

    @UiThread
    public ShortVideoListFragment_ViewBinding(ShortVideoListFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when the id is missing from the layout, so the layout must
        // contain both views.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShortVideoListFragment target = this.target;
        // A null target means unbind already ran, so a second call throws instead of silently
        // doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.swipeRefreshLayout = null;
        target.recyclerView = null;
    }
}
