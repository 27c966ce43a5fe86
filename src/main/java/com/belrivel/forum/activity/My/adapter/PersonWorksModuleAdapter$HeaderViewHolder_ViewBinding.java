/*
 * Connects the three children of the works module row, a top view and two lists, to
 * PersonWorksModuleAdapter.HeaderViewHolder, whose constructor calls ButterKnife.bind and so
 * creates this object. The lookups must succeed before that constructor goes on to set
 * visibilities. unbind clears all three fields once and throws IllegalStateException on a repeat
 * call.
 */
package com.belrivel.forum.activity.My.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.belrivel.forum.R;
import com.quadalio.module.commonview.moduletopview.ClassicModuleTopView;

import butterknife.internal.Utils;

public class PersonWorksModuleAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
    private PersonWorksModuleAdapter.HeaderViewHolder target;

    @UiThread
    public PersonWorksModuleAdapter$HeaderViewHolder_ViewBinding(PersonWorksModuleAdapter.HeaderViewHolder target, View view) {
        super();
        this.target = target;
        target.topView = Utils.findRequiredViewAsType(view, R.id.topView_item_above_picture, "field \'topView\'", ClassicModuleTopView.class);
        target.otherRv = Utils.findRequiredViewAsType(view, R.id.rv_item_above_picture, "field \'otherRv\'", RecyclerView.class);
        // rv is the list that carries the works entries; the holder only hides the other two.
        target.rv = Utils.findRequiredViewAsType(view, R.id.rv_item, "field \'rv\'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonWorksModuleAdapter.HeaderViewHolder target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        target.topView = null;
        target.otherRv = null;
        target.rv = null;
    }
}
