/*
 * Attaches the five child views of a works entry row to PersonWorksItemAdapter.ItemViewHolder,
 * which creates this binding through ButterKnife.bind in its constructor. The constructor must
 * finish before the holder touches its fields. unbind sets every field and the stored holder to
 * null, and it refuses a second call with IllegalStateException.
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

public class PersonWorksItemAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private PersonWorksItemAdapter.ItemViewHolder target;

    @UiThread
    public PersonWorksItemAdapter$ItemViewHolder_ViewBinding(PersonWorksItemAdapter.ItemViewHolder target, View view) {
        super();
        this.target = target;
        // space is taken as a plain View without a type check, while the other four are cast to
        // their declared widget classes; a missing id fails the lookup when the row is created.
        target.space = Utils.findRequiredView(view, R.id.space_person_home, "field \'space\'");
        target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_content_person_home, "field \'tvTitle\'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(view, R.id.num_content_person_home, "field \'tvNum\'", TextView.class);
        target.iv = Utils.findRequiredViewAsType(view, R.id.iv_content_person_home, "field \'iv\'", ImageView.class);
        target.ivSub = Utils.findRequiredViewAsType(view, R.id.iv_pay_person_home, "field \'ivSub\'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonWorksItemAdapter.ItemViewHolder target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        target.space = null;
        target.tvTitle = null;
        target.tvNum = null;
        target.iv = null;
        target.ivSub = null;
    }
}
