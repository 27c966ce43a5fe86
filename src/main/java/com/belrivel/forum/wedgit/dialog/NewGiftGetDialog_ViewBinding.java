/*
 * ButterKnife binding for NewGiftGetDialog. It finds five required views by id under the given
 * root and writes them into the dialog's public fields; unbind clears all five and rejects a
 * second call.
 */
package com.belrivel.forum.wedgit.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrivel.forum.R;

public class NewGiftGetDialog_ViewBinding implements Unbinder {
    private NewGiftGetDialog target;

    @UiThread
    public NewGiftGetDialog_ViewBinding(NewGiftGetDialog target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the quoted field if its id is absent or the view
        // has the wrong class.
        target.imvClose = Utils.findRequiredViewAsType(source, R.id.imv_close, "field 'imvClose'", ImageView.class);
        target.imvGift = Utils.findRequiredViewAsType(source, R.id.imv_gift, "field 'imvGift'", ImageView.class);
        target.txGoldNum = Utils.findRequiredViewAsType(source, R.id.tx_gold_num, "field 'txGoldNum'", TextView.class);
        // The id btn_login_get is bound to the field imvEnterShop and checked as a Button.
        target.imvEnterShop = Utils.findRequiredViewAsType(source, R.id.btn_login_get, "field 'imvEnterShop'", Button.class);
        target.llGold = Utils.findRequiredViewAsType(source, R.id.ll_gold, "field 'llGold'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        NewGiftGetDialog target = this.target;
        // target is set to null on the first unbind, so a repeated call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imvClose = null;
        target.imvGift = null;
        target.txGoldNum = null;
        target.imvEnterShop = null;
        target.llGold = null;
    }
}
