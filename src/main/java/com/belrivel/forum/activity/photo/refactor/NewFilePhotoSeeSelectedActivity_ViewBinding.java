/*
 * Binds the views of NewFilePhotoSeeSelectedActivity's layout to the activity's fields by resource
 * id, and clears them again. The one-argument constructor looks the views up under the activity
 * window's decor view. The two-argument constructor does the lookups in any root view it is given.
 * unbind() nulls every bound field once and throws on any later call, so it must follow a
 * constructor call and run only a single time.
 */
package com.belrivel.forum.activity.photo.refactor;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.MultiTouchViewPager;
import com.qianfanyun.qfui.rlayout.RTextView;

public class NewFilePhotoSeeSelectedActivity_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and nulled by unbind(), so a null value marks the bindings as already
     * cleared.
     */
    private NewFilePhotoSeeSelectedActivity target;

    @UiThread
    public NewFilePhotoSeeSelectedActivity_ViewBinding(NewFilePhotoSeeSelectedActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set or the required lookups below will throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewFilePhotoSeeSelectedActivity_ViewBinding(NewFilePhotoSeeSelectedActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is not found under source or the view is not of the given
        // class, and the quoted text names the field in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
        target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
        target.btn_commit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btn_commit'", Button.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", MultiTouchViewPager.class);
        target.tv_current_select = Utils.findRequiredViewAsType(source, R.id.tv_current_select, "field 'tv_current_select'", TextView.class);
        target.rel_select = Utils.findRequiredViewAsType(source, R.id.rel_select, "field 'rel_select'", RelativeLayout.class);
        target.cb_seclect = Utils.findRequiredViewAsType(source, R.id.cb_seclect, "field 'cb_seclect'", CheckBox.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
        target.ll_orginal_pic = Utils.findRequiredViewAsType(source, R.id.ll_orginal_pic, "field 'll_orginal_pic'", LinearLayout.class);
        target.iv_show_orginal = Utils.findRequiredViewAsType(source, R.id.iv_show_orginal, "field 'iv_show_orginal'", ImageView.class);
        target.tv_edit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tv_edit'", RTextView.class);
        target.tv_select = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tv_select'", TextView.class);
        target.rl_select = Utils.findRequiredViewAsType(source, R.id.rl_select, "field 'rl_select'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the fields can still be cleared after this.target is set to null.
        NewFilePhotoSeeSelectedActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before the fields makes a second unbind() fail at the check above
        // instead of running again.
        this.target = null;

        // Dropping the view references keeps the activity from holding the old view hierarchy
        // after unbinding.
        target.toolbar = null;
        target.rl_finish = null;
        target.btn_commit = null;
        target.viewpager = null;
        target.tv_current_select = null;
        target.rel_select = null;
        target.cb_seclect = null;
        target.recyclerView = null;
        target.ll_bottom = null;
        target.ll_orginal_pic = null;
        target.iv_show_orginal = null;
        target.tv_edit = null;
        target.tv_select = null;
        target.rl_select = null;
    }
}
