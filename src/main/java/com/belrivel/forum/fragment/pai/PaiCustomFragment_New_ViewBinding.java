/*
 * Fills PaiCustomFragment_New's recyclerView field with the RecyclerView found under
 * R.id.recyclerView, and clears it on unbind. The lookup is required, so a missing or differently
 * typed view fails when the binding is built.
 */
package com.belrivel.forum.fragment.pai;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrivel.forum.R;

public class PaiCustomFragment_New_ViewBinding implements Unbinder {
    private PaiCustomFragment_New target;

    @UiThread
    public PaiCustomFragment_New_ViewBinding(PaiCustomFragment_New target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws because target has already been set to null.
        PaiCustomFragment_New target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
