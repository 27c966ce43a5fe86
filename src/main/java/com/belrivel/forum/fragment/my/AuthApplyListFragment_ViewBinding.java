/*
 * Butter Knife binding that looks up rv_content and ll_empty in the given root view, assigns them
 * to the fragment's fields, and clears those fields again on unbind.
 */
package com.belrivel.forum.fragment.my;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.belrivel.forum.R;

import butterknife.internal.Utils;

public class AuthApplyListFragment_ViewBinding implements Unbinder {
    private AuthApplyListFragment target;

    @UiThread
    public AuthApplyListFragment_ViewBinding(AuthApplyListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the view is missing or has another type, using the
        // quoted field name in the message.
        target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", RecyclerView.class);
        target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AuthApplyListFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_content = null;
        target.ll_empty = null;
    }
}
