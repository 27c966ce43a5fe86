/*
 * Connects the fields of RankAdapter.ViewHolder to their views: the constructor looks up each view
 * by id in the row and stores it, and unbind clears them again. Every lookup is required, so a row
 * layout that lacks one of these ids makes construction fail with an exception naming the field.
 */
package com.belrivel.forum.activity.Forum.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrivel.forum.R;
import com.qianfanyun.base.wedgit.UserLevelLayout;

public class RankAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields are filled; unbind sets it to null to mark the bindings as cleared.
     */
    private RankAdapter.ViewHolder target;

    @UiThread
    public RankAdapter$ViewHolder_ViewBinding(RankAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
        target.sdv_image = Utils.findRequiredViewAsType(source, R.id.sdv_image, "field 'sdv_image'", ImageView.class);
        target.imv_vip = Utils.findRequiredViewAsType(source, R.id.imv_vip, "field 'imv_vip'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_follow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tv_follow'", TextView.class);
        target.user_level = Utils.findRequiredViewAsType(source, R.id.user_level, "field 'user_level'", UserLevelLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RankAdapter.ViewHolder target = this.target;
        // unbind works only once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_num = null;
        target.sdv_image = null;
        target.imv_vip = null;
        target.tv_name = null;
        target.tv_follow = null;
        target.user_level = null;
    }
}
