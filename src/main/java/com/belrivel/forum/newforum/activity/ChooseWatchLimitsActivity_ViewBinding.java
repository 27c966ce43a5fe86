/*
 * Connects ChooseWatchLimitsActivity to its layout. The constructor finds five required views in
 * source and stores them in the activity's fields. It also sends clicks on the finish and complete
 * texts to the activity's onViewClicked. unbind undoes both and may run only once per binding; the
 * two clickable views are kept here so their listeners can be removed then.
 */
package com.belrivel.forum.newforum.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.belrivel.forum.R;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.newforum.utils.ForumPublishDataManager;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.entity.forum.newforum.ShowRangeBean;
import com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter;
import app.common.DataCallback;
import app.base.core.ui.click.NoDoubleClickListener;
import app.dialog2.SingleButtonDialog;
import java.util.List;

/**
 * Binds the views and clicks of ChooseWatchLimitsActivity (ButterKnife's generated form; the first commit lacks it).
 */
public class ChooseWatchLimitsActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a second unbind is detected.
     */
    private ChooseWatchLimitsActivity target;
    private View view_tv_complete;
    private View view_tv_finish;

    @UiThread
    public ChooseWatchLimitsActivity_ViewBinding(final ChooseWatchLimitsActivity target, View source) {
        this.target = target;
        View view;
        // findRequiredView throws when the id is missing from source, naming the field in its
        // message, so a layout without either text fails here rather than at first use.
        view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish'");
        target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
        view_tv_finish = view;
        view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete'");
        target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
        view_tv_complete = view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = view_tv_complete;
        // Both texts share onViewClicked, which has to tell them apart by the view it is given.
        // DebouncingOnClickListener ignores clicks that follow one another too quickly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = view_tv_finish;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // this.target is cleared before the fields, so a second call throws IllegalStateException
        // instead of touching the views again.
        ChooseWatchLimitsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvFinish = null;
        target.tvComplete = null;
        target.recyclerView = null;
        target.rlTitleBar = null;
        target.tvTitle = null;
        // Removing the listeners drops the views' references to the activity, which were held
        // through the click callbacks.
        view_tv_complete.setOnClickListener(null);
        view_tv_complete = null;
        view_tv_finish.setOnClickListener(null);
        view_tv_finish = null;
    }
}
