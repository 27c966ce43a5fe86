/*
 * Connects the place-choosing activity's view fields to the views in its layout, then clears them
 * again. Each constructor looks up every id under a root view and assigns the cast view to the
 * activity's public field. unbind sets those same fields back to null and works only once.
 */
package com.belrivel.forum.activity.Pai;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrivel.forum.R;

public class PaiPublishChoosePoiActivity_ViewBinding implements Unbinder {
    private PaiPublishChoosePoiActivity target;

    @androidx.annotation.UiThread
    public PaiPublishChoosePoiActivity_ViewBinding(PaiPublishChoosePoiActivity target) {
        // The window's decor view is the root, so each id is searched across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @androidx.annotation.UiThread
    public PaiPublishChoosePoiActivity_ViewBinding(PaiPublishChoosePoiActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or the view has another type; the
        // quoted field name goes into that error's message.
        target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
        target.flRoot = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'flRoot'", FrameLayout.class);
        target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.choosepoi_recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.choose_title = Utils.findRequiredViewAsType(source, R.id.choosepoi_title, "field 'choose_title'", TextView.class);
        target.framelayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'framelayout'", FrameLayout.class);
        target.btn_zoom_in = Utils.findRequiredViewAsType(source, R.id.btn_zoom_in, "field 'btn_zoom_in'", ImageButton.class);
        target.btn_zoom_out = Utils.findRequiredViewAsType(source, R.id.btn_zoom_out, "field 'btn_zoom_out'", ImageButton.class);
        target.btn_reset_location = Utils.findRequiredViewAsType(source, R.id.btn_reset_location, "field 'btn_reset_location'", ImageButton.class);
    }

    @androidx.annotation.CallSuper
    @Override
    public void unbind() {
        PaiPublishChoosePoiActivity target = this.target;
        // A second call throws, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting the fields to null drops the activity's references to the views, so code that
        // runs later sees null instead of an unbound view.
        target.tvText = null;
        target.flRoot = null;
        target.rl_finish = null;
        target.recyclerView = null;
        target.choose_title = null;
        target.framelayout = null;
        target.btn_zoom_in = null;
        target.btn_zoom_out = null;
        target.btn_reset_location = null;
    }
}
