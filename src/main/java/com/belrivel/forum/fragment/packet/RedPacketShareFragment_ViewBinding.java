/*
 * Fills RedPacketShareFragment's recyclerView and swipeRefreshLayout fields from a root view, and
 * clears them again on unbind. Each lookup is required, so a layout without either id fails when
 * the binding is built.
 */
package com.belrivel.forum.fragment.packet;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrivel.forum.R;

public class RedPacketShareFragment_ViewBinding implements Unbinder {
    private RedPacketShareFragment target;

    @UiThread
    public RedPacketShareFragment_ViewBinding(RedPacketShareFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws because target is already null. Nulling the fields is why the
        // fragment's callbacks check swipeRefreshLayout for null.
        RedPacketShareFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.swipeRefreshLayout = null;
    }
}
