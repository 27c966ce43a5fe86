/*
 * Connects SetCoverActivity's annotated fields to views in its layout and routes the Complete and
 * Cancel taps to onViewClicked, then undoes all of it in unbind. The one-argument constructor
 * searches the activity window's decor view, so it must run after the content view is set; the
 * two-argument form does the lookups and fails fast on a missing id. The two click views are kept
 * so unbind can detach their listeners, and target doubles as the marker that the binding is still
 * live.
 */
package com.belrivel.forum.newforum.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.belrivel.forum.R;
import com.belrivel.forum.newforum.widget.ChooseCoverStyleRecycleView;
import com.belrivel.forum.newforum.widget.SetCoverRecycleView;
import com.qianfanyun.qfui.rlayout.RLinearLayout;
import com.qianfanyun.qfui.rlayout.RRelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SetCoverActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run, which is how a second unbind is rejected.
     */
    private SetCoverActivity target;

    /**
     * Kept only so unbind can remove the listeners installed on these views.
     */
    private View tvCompleteView;
    private View tvCancelView;

    @UiThread
    public SetCoverActivity_ViewBinding(SetCoverActivity target) {
        // Views are looked up under the decor view, so the layout must already be set; init calls
        // setContentView before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetCoverActivity_ViewBinding(final SetCoverActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not the stated class; the quoted
        // text names the field in that error.
        target.rl_video_style = Utils.findRequiredViewAsType(source, R.id.rl_video_style, "field 'rl_video_style'", RelativeLayout.class);
        target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.title, "field 'tv_title'", TextView.class);
        target.tv_data = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tv_data'", TextView.class);
        target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
        target.tv_user_name_single = Utils.findRequiredViewAsType(source, R.id.tv_user_name_single, "field 'tv_user_name_single'", TextView.class);
        target.recyclerViewMulity = Utils.findRequiredViewAsType(source, R.id.recyclerView_mulity, "field 'recyclerViewMulity'", RecyclerView.class);
        target.singleVideoCover = Utils.findRequiredViewAsType(source, R.id.single_video_cover, "field 'singleVideoCover'", ImageView.class);
        target.single_image_cover = Utils.findRequiredViewAsType(source, R.id.single_image_cover, "field 'single_image_cover'", ImageView.class);
        target.rl_single_pic = Utils.findRequiredViewAsType(source, R.id.rl_single_pic, "field 'rl_single_pic'", RRelativeLayout.class);
        target.single_pic_title = Utils.findRequiredViewAsType(source, R.id.single_pic_title, "field 'single_pic_title'", TextView.class);
        target.iv_single_play_icon = Utils.findRequiredViewAsType(source, R.id.iv_single_play_icon, "field 'iv_single_play_icon'", ImageView.class);
        target.rl_mulity_or_nopic = Utils.findRequiredViewAsType(source, R.id.rl_mulity_or_nopic, "field 'rl_mulity_or_nopic'", RLinearLayout.class);
        target.setCoverRecycleview = Utils.findRequiredViewAsType(source, R.id.set_cover_recycleview, "field 'setCoverRecycleview'", SetCoverRecycleView.class);
        target.rl_set_cover = Utils.findRequiredViewAsType(source, R.id.rl_set_cover, "field 'rl_set_cover'", RRelativeLayout.class);
        target.tv_set_cover = Utils.findRequiredViewAsType(source, R.id.tv_set_cover, "field 'tv_set_cover'", TextView.class);
        target.rv_choose_style = Utils.findRequiredViewAsType(source, R.id.rv_choose_style, "field 'rv_choose_style'", ChooseCoverStyleRecycleView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_complete, "method 'onViewClicked'");
        tvCompleteView = view;
        // DebouncingOnClickListener ignores further clicks until the current one is handled, so a
        // quick double tap on Complete does not call back twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        tvCancelView = view;
        // Cancel goes to the same method, which tells the two apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SetCoverActivity target = this.target;
        // A second unbind fails here because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views so none are used after
        // unbind.
        target.rl_video_style = null;
        target.rlTitleBar = null;
        target.tv_title = null;
        target.tv_data = null;
        target.tv_user_name = null;
        target.tv_user_name_single = null;
        target.recyclerViewMulity = null;
        target.singleVideoCover = null;
        target.single_image_cover = null;
        target.rl_single_pic = null;
        target.single_pic_title = null;
        target.iv_single_play_icon = null;
        target.rl_mulity_or_nopic = null;
        target.setCoverRecycleview = null;
        target.rl_set_cover = null;
        target.tv_set_cover = null;
        target.rv_choose_style = null;

        // The listeners are removed so the views no longer hold the activity through the anonymous
        // click classes that capture target.
        tvCompleteView.setOnClickListener(null);
        tvCompleteView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
    }
}
