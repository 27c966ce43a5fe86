/*
 * ButterKnife binding for PhotoDialog. It looks up the cancel row, the camera and album rows and
 * the left label by id, either under a given view or under the dialog window's decor view, and
 * assigns them to the public fields; unbind nulls them once.
 */
package com.belrivel.forum.wedgit.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrivel.forum.R;

public class PhotoDialog_ViewBinding implements Unbinder {
    private PhotoDialog target;

    @UiThread
    public PhotoDialog_ViewBinding(PhotoDialog target) {
        // With no view given, the search root is the window's decor view, which contains whatever
        // content view was set on the dialog.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PhotoDialog_ViewBinding(PhotoDialog target, View source) {
        this.target = target;

        // A missing id or wrong view class throws, and the quoted field name appears in the
        // message.
        target.linear_cancel = Utils.findRequiredViewAsType(source, R.id.linear_cancel, "field 'linear_cancel'", LinearLayout.class);
        target.relative_camera = Utils.findRequiredViewAsType(source, R.id.relative_camera, "field 'relative_camera'", RelativeLayout.class);
        target.relative_album = Utils.findRequiredViewAsType(source, R.id.relative_album, "field 'relative_album'", RelativeLayout.class);
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PhotoDialog target = this.target;
        // The first unbind clears target; a second call throws instead of nulling again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linear_cancel = null;
        target.relative_camera = null;
        target.relative_album = null;
        target.tvLeft = null;
    }
}
