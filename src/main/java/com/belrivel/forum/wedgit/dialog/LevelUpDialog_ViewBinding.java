/*
 * Finds LevelUpDialog's two buttons and two text views in the source view by id and stores them in
 * the dialog's fields. Any missing or wrongly typed view makes this fail. unbind clears the same
 * fields and can be called only once per binding.
 */
package com.belrivel.forum.wedgit.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import com.belrivel.forum.R;
import app.lib.core.dialog.BaseDialog;
import app.chat.notify.Navigator;

/**
 * Binds the views of LevelUpDialog (ButterKnife's generated form; the first commit lacks it).
 */
public class LevelUpDialog_ViewBinding implements Unbinder {
    private LevelUpDialog target;

    @UiThread
    public LevelUpDialog_ViewBinding(final LevelUpDialog target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when the id is absent or the view is not the requested
        // class. The quoted field name goes into that message.
        target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", Button.class);
        target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", Button.class);
        target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
        target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LevelUpDialog target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the binding no longer holds the dialog even before the fields are
        // reset.
        this.target = null;

        target.btnLeft = null;
        target.btnRight = null;
        target.tvLevel = null;
        target.tvRank = null;
    }
}
