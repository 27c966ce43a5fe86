/*
 * Fills in and clears the five view fields of TagDetailActivity. The constructors look up each
 * view by id under a root view and assign it, with a label string naming the field for the error
 * when a view is missing or has the wrong type. unbind nulls the stored target first and then
 * every field, so the activity no longer holds its views.
 */
package com.belrivel.forum.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.belrivel.forum.R;

import butterknife.internal.Utils;

public class TagDetailActivity_ViewBinding implements Unbinder {
    private TagDetailActivity target;

    @UiThread
    public TagDetailActivity_ViewBinding(TagDetailActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set
        // by setContentView when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TagDetailActivity_ViewBinding(TagDetailActivity target, View source) {
        this.target = target;

        target.backIv = Utils.findRequiredViewAsType(source, R.id.back_tag_detail, "field 'backIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tag_detail, "field 'titleTv'", TextView.class);
        target.shareIv = Utils.findRequiredViewAsType(source, R.id.share_tag_detail, "field 'shareIv'", ImageView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv_tag_detail, "field 'rv'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sw_tag_detail, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TagDetailActivity target = this.target;
        // The target is cleared before the fields, so a second unbind call throws instead of
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backIv = null;
        target.titleTv = null;
        target.shareIv = null;
        target.rv = null;
        target.swipeRefreshLayout = null;
    }
}
