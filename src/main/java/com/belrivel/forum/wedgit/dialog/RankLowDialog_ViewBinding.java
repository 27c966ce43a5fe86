/*
 * Binds RankLowDialog's two buttons and its description text. The one-argument constructor
 * searches the dialog window's decor view, and the two-argument form searches any given view; each
 * lookup is checked for presence and type. unbind nulls the fields and can run only once, because
 * a second call throws IllegalStateException.
 */
package com.belrivel.forum.wedgit.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrivel.forum.R;

public class RankLowDialog_ViewBinding implements Unbinder {
    private RankLowDialog target;

    @UiThread
    public RankLowDialog_ViewBinding(RankLowDialog target) {
        // getWindow().getDecorView() makes the whole window the search root, so the dialog's
        // content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RankLowDialog_ViewBinding(RankLowDialog target, View source) {
        this.target = target;

        target.btn_left = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btn_left'", Button.class);
        target.btn_right = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btn_right'", Button.class);
        target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RankLowDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn_left = null;
        target.btn_right = null;
        target.tv_des = null;
    }
}
