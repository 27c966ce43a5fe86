/*
 * Fills the fragment's five view fields from the source layout through ButterKnife's required
 * lookups, which fail when an id is missing or the view has a different type, and nulls them again
 * in unbind. Unbinding works once: a second call finds the target cleared and throws
 * IllegalStateException.
 */
package com.belrivel.forum.fragment.pangolin;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.MainTabBar.MainTabBar;

import butterknife.internal.Utils;

public class BottomNovelOrVideoFragment_ViewBinding implements Unbinder {
    private BottomNovelOrVideoFragment target;

    @UiThread
    public BottomNovelOrVideoFragment_ViewBinding(BottomNovelOrVideoFragment target, View source) {
        this.target = target;

        // The quoted field name is used in the error raised when a lookup fails.
        target.root = Utils.findRequiredViewAsType(source, R.id.ll_cloud, "field 'root'", LinearLayout.class);
        target.fl_novel = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fl_novel'", FrameLayout.class);
        target.fl_video = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'fl_video'", FrameLayout.class);
        target.fl_grid_video = Utils.findRequiredViewAsType(source, R.id.grid_frame, "field 'fl_grid_video'", FrameLayout.class);
        target.mainTabBar = Utils.findRequiredViewAsType(source, R.id.mainTabBar_cloud, "field 'mainTabBar'", MainTabBar.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        BottomNovelOrVideoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.root = null;
        target.fl_novel = null;
        target.fl_video = null;
        target.fl_grid_video = null;
        target.mainTabBar = null;
    }
}
