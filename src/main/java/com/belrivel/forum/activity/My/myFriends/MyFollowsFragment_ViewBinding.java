/*
 * Looks up the two views of MyFollowsFragment by id in a source view and assigns them to its
 * public fields. unbind later sets those fields to null. Clearing the stored target makes a second
 * unbind throw.
 */
package com.belrivel.forum.activity.My.myFriends;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.belrivel.forum.R;

import butterknife.internal.Utils;

public class MyFollowsFragment_ViewBinding implements Unbinder {
    private MyFollowsFragment target;

    @UiThread
    public MyFollowsFragment_ViewBinding(MyFollowsFragment target, View source) {
        this.target = target;

        // The field description is used in the error reported if the view is missing or of the
        // wrong type.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyFollowsFragment target = this.target;
        // Calling unbind twice fails fast instead of silently nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRefreshLayout = null;
        target.recyclerView = null;
    }
}
