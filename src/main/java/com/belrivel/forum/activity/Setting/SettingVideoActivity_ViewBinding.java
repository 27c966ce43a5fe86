/*
 * Binds SettingVideoActivity's close button, toolbar and toggle. The constructor looks each
 * required view up by id in the given root and assigns it to the activity's public field. unbind
 * clears them, and a second call throws.
 */
package com.belrivel.forum.activity.Setting;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.ToggleButton;

public class SettingVideoActivity_ViewBinding implements Unbinder {
    private SettingVideoActivity target;

    @UiThread
    public SettingVideoActivity_ViewBinding(SettingVideoActivity target) {
        // Uses the window's decor view as the search root, which requires the content view to be
        // set already.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingVideoActivity_ViewBinding(SettingVideoActivity target, View source) {
        this.target = target;

        // Missing ids or wrong view types fail here, and the field name appears in the error.
        target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
        target.btn_video = Utils.findRequiredViewAsType(source, R.id.setting_video_togglebutton, "field 'btn_video'", ToggleButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingVideoActivity target = this.target;
        // Guards against a double unbind, since target is nulled below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_finish = null;
        target.toolbar = null;
        target.btn_video = null;
    }
}
