/*
 * Binds the fragment's rv_content field, on construction, to the view with id rv_content inside
 * the given root, failing unless such a view of that type exists; unbind clears both that field
 * and the held fragment.
 */
package com.belrivel.forum.fragment.forum;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.QfPullRefreshRecycleView;

public class ForumPlateHotFragment_ViewBinding implements Unbinder {
    private ForumPlateHotFragment target;

    @UiThread
    public ForumPlateHotFragment_ViewBinding(ForumPlateHotFragment target, View source) {
        this.target = target;

        target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", QfPullRefreshRecycleView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ForumPlateHotFragment target = this.target;
        // A second unbind throws, since the target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_content = null;
    }
}
