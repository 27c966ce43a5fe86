/*
 * Connects NewEditVideoActivity's view fields to the views of its layout by resource id and clears
 * them on unbind. Each lookup throws if the id is missing or of the wrong type; unbind nulls the
 * activity reference and every field, and throws on a second call.
 */
package com.belrivel.forum.activity.photo.refactor;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.belrivel.forum.R;
import com.belrivel.forum.video.edit.TwoSideSeekBar;
import com.qianfanyun.base.wedgit.playvideo.AliyunRenderView;

import butterknife.internal.Utils;

public class NewEditVideoActivity_ViewBinding implements Unbinder {
    private NewEditVideoActivity target;

    @UiThread
    public NewEditVideoActivity_ViewBinding(NewEditVideoActivity target) {
        // The decor view serves as root so the whole window is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewEditVideoActivity_ViewBinding(NewEditVideoActivity target, View source) {
        this.target = target;

        target.rlFinish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rlFinish'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The field must be the player render view class, since the lookup checks its type.
        target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", AliyunRenderView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", TwoSideSeekBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewEditVideoActivity t = this.target;
        // A cleared binding signals unbind ran already.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is dropped before the fields, leaving the binding unusable afterwards.
        this.target = null;

        t.rlFinish = null;
        t.tvTitle = null;
        t.btnCommit = null;
        t.toolbar = null;
        t.videoView = null;
        t.recyclerView = null;
        t.seekBar = null;
    }
}
