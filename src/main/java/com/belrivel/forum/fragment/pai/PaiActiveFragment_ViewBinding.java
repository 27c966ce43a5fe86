/*
 * Fills PaiActiveFragment's recyclerView field with the QfPullRefreshRecycleView found under
 * R.id.recyclerView, and clears it on unbind. The lookup is required, so a missing or differently
 * typed view fails when the binding is built.
 */
package com.belrivel.forum.fragment.pai;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.QfPullRefreshRecycleView;

public class PaiActiveFragment_ViewBinding implements Unbinder {
    private PaiActiveFragment target;

    @UiThread
    public PaiActiveFragment_ViewBinding(PaiActiveFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", QfPullRefreshRecycleView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws because target has already been set to null.
        PaiActiveFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
