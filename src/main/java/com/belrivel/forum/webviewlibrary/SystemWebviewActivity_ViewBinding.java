/*
 * Fills an activity's view fields from its layout and clears them again. The two-argument
 * constructor resolves twenty-four views under a root view by resource id, casting all but one to
 * a specific widget class. The one-argument constructor uses the activity window's decor view as
 * that root. unbind() nulls every field the constructor set and detaches the activity, and it may
 * be called only once. The layout carries two parallel sets of top-bar controls, suffixed
 * miniProgram and classify, and both sets are required.
 */
package com.belrivel.forum.webviewlibrary;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.binding.webview.DelegateBottomReplayComponent;
import com.belrivel.forum.R;

public class SystemWebviewActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; null after unbind(), which marks this binding as spent.
     */
    private SystemWebviewActivity target;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set; otherwise the required lookups throw.
     */
    @UiThread
    public SystemWebviewActivity_ViewBinding(SystemWebviewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SystemWebviewActivity_ViewBinding(SystemWebviewActivity target, View source) {
        this.target = target;

        // Every lookup below is required: a missing id, or a view of another class, throws with
        // the quoted field name, and binding stops at that view.
        target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
        // The field name and the id differ here, ll_topbar versus layout_topbar, so renaming the
        // layout id means editing this line rather than the field.
        target.ll_topbar = Utils.findRequiredViewAsType(source, R.id.layout_topbar, "field 'll_topbar'", LinearLayout.class);
        target.ll_share_and_close = Utils.findRequiredViewAsType(source, R.id.ll_share_and_close, "field 'll_share_and_close'", LinearLayout.class);
        // Only the untyped lookup is used, so any View subclass is accepted under view_line.
        target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
        target.backIv_miniProgram = Utils.findRequiredViewAsType(source, R.id.backiv_miniProgram, "field 'backIv_miniProgram'", ImageView.class);
        target.backIv_classify = Utils.findRequiredViewAsType(source, R.id.backiv_classify, "field 'backIv_classify'", ImageView.class);
        target.title_miniProgram = Utils.findRequiredViewAsType(source, R.id.titletv_miniProgram, "field 'title_miniProgram'", TextView.class);
        target.title_classify= Utils.findRequiredViewAsType(source, R.id.titletv_classify, "field 'title_classify'", TextView.class);
        target.refleshIv_miniProgram = Utils.findRequiredViewAsType(source, R.id.refleshiv_miniProgram, "field 'refleshIv_miniProgram'", ImageView.class);
        target.deleteIv_miniProgram = Utils.findRequiredViewAsType(source, R.id.deleteiv_miniProgram, "field 'deleteIv_miniProgram'", ImageView.class);
        target.shareIv_miniProgram = Utils.findRequiredViewAsType(source, R.id.shareiv_miniProgram, "field 'shareIv_miniProgram'", ImageView.class);

        // The miniProgram and classify sets each get their own back, title, refresh, delete, share
        // and close views.
        target.closeIv_miniProgram = Utils.findRequiredViewAsType(source, R.id.closeiv_miniProgram, "field 'closeIv_miniProgram'", ImageView.class);

        target.refleshIv_classify = Utils.findRequiredViewAsType(source, R.id.refleshiv_classify, "field 'refleshIv_classify'", ImageView.class);
        target.deleteIv_classify = Utils.findRequiredViewAsType(source, R.id.deleteiv_classify, "field 'deleteIv_classify'", ImageView.class);
        target.shareIv_classify = Utils.findRequiredViewAsType(source, R.id.shareiv_classify, "field 'shareIv_classify'", ImageView.class);

        target.closeIv_classify = Utils.findRequiredViewAsType(source, R.id.closeiv_classify, "field 'closeIv_classify'", ImageView.class);
        target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
        target.rel_root = Utils.findRequiredViewAsType(source, R.id.rel_root, "field 'rel_root'", RelativeLayout.class);
        target.rel_novideo = Utils.findRequiredViewAsType(source, R.id.rel_novideo, "field 'rel_novideo'", RelativeLayout.class);
        target.frame_full_video = Utils.findRequiredViewAsType(source, R.id.frame_full_video, "field 'frame_full_video'", FrameLayout.class);
        target.toolbarMiniProgram = Utils.findRequiredViewAsType(source,R.id.toolbar_miniProgram, "field 'toolbarMiniProgram'",Toolbar.class);

        // The field is typed as DelegateBottomReplayComponent, so the view under
        // bottom_replay_component must be that class or a subclass.
        target.bottom_replay_component = Utils.findRequiredViewAsType(source,R.id.bottom_replay_component, "field 'bottom_replay_component'", DelegateBottomReplayComponent.class);
        // These two fields take their views from ids with unrelated names: ll_share_left feeds
        // backRl_miniProgram and rl_finish feeds backRl_classify.
        target.backRl_miniProgram = Utils.findRequiredViewAsType(source, R.id.ll_share_left, "field 'backRl_miniProgram'", RelativeLayout.class);
        target.backRl_classify = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'backRl_classify'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SystemWebviewActivity target = this.target;
        // Calling unbind() on an already cleared binding throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields are nulled, so the null check above catches
        // any later call.
        this.target = null;

        // This list mirrors the constructor field for field; a view added to the constructor also
        // needs a matching line here, or its reference survives unbind().
        target.ll_main = null;
        target.ll_topbar = null;
        target.ll_share_and_close = null;
        target.view_line = null;
        target.backIv_miniProgram = null;
        target.backIv_classify = null;
        target.title_miniProgram = null;
        target.title_classify = null;
        target.refleshIv_miniProgram = null;
        target.deleteIv_miniProgram = null;
        target.shareIv_miniProgram = null;
        target.closeIv_miniProgram = null;
        target.refleshIv_classify = null;
        target.deleteIv_classify = null;
        target.shareIv_classify = null;
        target.closeIv_classify = null;
        target.progressbar = null;
        target.rel_root = null;
        target.rel_novideo = null;
        target.frame_full_video = null;
        target.toolbarMiniProgram = null;
        target.bottom_replay_component = null;

        target.backRl_miniProgram = null;
        target.backRl_classify = null;

    }
}
