/*
 * Connects the label layout and finish button of CharacterTagsActivity to the layout and sends
 * clicks on the finish button to the activity's onClick. The button's view is also stored in
 * rlFinishView, so unbind can detach its listener. DebouncingOnClickListener filters rapid repeat
 * clicks, so a quick double tap does not run onClick twice.
 */
package com.belrivel.forum.activity.My;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.labelLayout.LabelLayout;

public class CharacterTagsActivity_ViewBinding implements Unbinder {
    private CharacterTagsActivity target;

    /**
     * Kept apart from target.rl_finish because unbind clears that field but still needs the view
     * to remove its listener.
     */
    private View rlFinishView;

    @UiThread
    public CharacterTagsActivity_ViewBinding(CharacterTagsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CharacterTagsActivity_ViewBinding(final CharacterTagsActivity target, View source) {
        this.target = target;

        View view;
        target.lab_tags = Utils.findRequiredViewAsType(source, R.id.lab_tags, "field 'lab_tags'", LabelLayout.class);
        // Looked up as a plain View first, so the same view can be cast to the field type and also
        // receive the click listener.
        view = Utils.findRequiredView(source, R.id.rl_finish, "field 'rl_finish' and method 'onClick'");
        target.rl_finish = Utils.castView(view, R.id.rl_finish, "field 'rl_finish'", LinearLayout.class);
        rlFinishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CharacterTagsActivity target = this.target;
        // A second unbind throws, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lab_tags = null;
        target.rl_finish = null;

        // Removing the listener drops the activity reference that the listener holds through
        // target.
        rlFinishView.setOnClickListener(null);
        rlFinishView = null;
    }
}
