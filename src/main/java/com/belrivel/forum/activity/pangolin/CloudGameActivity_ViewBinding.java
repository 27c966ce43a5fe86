/*
 * Binds CloudGameActivity's four view fields from the same layout ids that ArticleActivity uses
 * and nulls them on unbind. It adds no listeners, so the activity wires its own finish button.
 */
package com.belrivel.forum.activity.pangolin;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrivel.forum.R;

public class CloudGameActivity_ViewBinding implements Unbinder {
    private CloudGameActivity target;

    @UiThread
    public CloudGameActivity_ViewBinding(CloudGameActivity target) {
        // The decor view is the search root, so init must call setContentView before
        // ButterKnife.bind, as it does.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CloudGameActivity_ViewBinding(CloudGameActivity target, View source) {
        this.target = target;

        // Any missing or mistyped id throws here, with the field name in the message, and stops
        // init.
        target.root = Utils.findRequiredViewAsType(source, R.id.root_article, "field 'root'", LinearLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar_article, "field 'toolbar'", Toolbar.class);
        target.rl_finish = Utils.findRequiredViewAsType(source, R.id.finish_article, "field 'rl_finish'", RelativeLayout.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_article, "field 'titleTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CloudGameActivity target = this.target;
        // A repeated unbind throws instead of passing silently, because the target was set to null
        // the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.root = null;
        target.toolbar = null;
        target.rl_finish = null;
        target.titleTv = null;
    }
}
