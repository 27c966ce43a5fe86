/*
 * ButterKnife binding for NewGiftDialog. It looks up four required views by id under the given
 * root and assigns them to the dialog's public fields; unbind nulls those fields and may run only
 * once.
 */
package com.belrivel.forum.wedgit.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrivel.forum.R;

public class NewGiftDialog_ViewBinding implements Unbinder {
    private NewGiftDialog target;

    @UiThread
    public NewGiftDialog_ViewBinding(NewGiftDialog target, View source) {
        this.target = target;

        // Lookup throws if the id is missing or the view has another type. The quoted text names
        // the field in that error.
        target.btnLoginGet = Utils.findRequiredViewAsType(source, R.id.btn_login_get, "field 'btnLoginGet'", Button.class);
        target.imv_close = Utils.findRequiredViewAsType(source, R.id.imv_close, "field 'imv_close'", ImageView.class);
        target.tv_gold_num = Utils.findRequiredViewAsType(source, R.id.tv_gold_num, "field 'tv_gold_num'", TextView.class);
        target.tv_gold_name = Utils.findRequiredViewAsType(source, R.id.tv_gold_name, "field 'tv_gold_name'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        NewGiftDialog target = this.target;
        // A second unbind finds target already null and throws instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are nulled so the dialog no longer holds views from a layout that has been
        // torn down.
        target.btnLoginGet = null;
        target.imv_close = null;
        target.tv_gold_num = null;
        target.tv_gold_name = null;
    }
}
