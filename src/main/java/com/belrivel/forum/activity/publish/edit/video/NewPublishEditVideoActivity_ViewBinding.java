/*
 * Looks up the six views the video-editing activity uses by id inside a root view, checks that
 * each is present and of the expected type, and stores them in the activity's public fields.
 * unbind clears those fields again. The single-argument constructor uses the activity window's
 * decor view as the root, so the content view must already be set.
 */
package com.belrivel.forum.activity.publish.edit.video;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.camera.UnClickGLSurfaceView;

import butterknife.internal.Utils;

public class NewPublishEditVideoActivity_ViewBinding implements Unbinder {
    private NewPublishEditVideoActivity target;

    @UiThread
    public NewPublishEditVideoActivity_ViewBinding(NewPublishEditVideoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewPublishEditVideoActivity_ViewBinding(NewPublishEditVideoActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is absent or the view has another type, and
        // names the field in the message.
        target.glSurfaceView = Utils.findRequiredViewAsType(source, R.id.glSurfaceView, "field 'glSurfaceView'", UnClickGLSurfaceView.class);
        target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
        target.llCover = Utils.findRequiredViewAsType(source, R.id.ll_cover, "field 'llCover'", LinearLayout.class);
        target.btnNextStep = Utils.findRequiredViewAsType(source, R.id.btn_next_step, "field 'btnNextStep'", Button.class);
        target.tvFilterDesc = Utils.findRequiredViewAsType(source, R.id.tv_filter_desc, "field 'tvFilterDesc'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        NewPublishEditVideoActivity target = this.target;
        // A binding can be cleared only once. target is nulled before the fields are cleared, so a
        // second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.glSurfaceView = null;
        target.rlBack = null;
        target.llFilter = null;
        target.llCover = null;
        target.btnNextStep = null;
        target.tvFilterDesc = null;
    }
}
