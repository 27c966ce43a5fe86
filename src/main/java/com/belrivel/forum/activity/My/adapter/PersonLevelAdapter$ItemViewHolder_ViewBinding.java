/*
 * Binds the two children of a level tag row, a text view and an image view, to
 * PersonLevelAdapter.ItemViewHolder; ButterKnife.bind in that holder's constructor creates this
 * object. unbind nulls both fields and the stored holder, and it throws IllegalStateException if
 * called a second time.
 */
package com.belrivel.forum.activity.My.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.belrivel.forum.R;

import butterknife.internal.Utils;

public class PersonLevelAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private PersonLevelAdapter.ItemViewHolder target;

    @UiThread
    public PersonLevelAdapter$ItemViewHolder_ViewBinding(PersonLevelAdapter.ItemViewHolder target, View view) {
        super();
        this.target = target;
        // Each lookup throws if the id is missing or the view has another type, so both ids must
        // stay in the row layout that PersonLevelAdapter inflates.
        target.tv = Utils.findRequiredViewAsType(view, R.id.tv_level_person, "field 'tv'", TextView.class);
        target.iv = Utils.findRequiredViewAsType(view, R.id.iv_level_person, "field 'iv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonLevelAdapter.ItemViewHolder target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        target.tv = null;
        target.iv = null;
    }
}
