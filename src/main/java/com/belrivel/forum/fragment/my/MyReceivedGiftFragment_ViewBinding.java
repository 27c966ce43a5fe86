/*
 * Butter Knife binding for MyReceivedGiftFragment. The constructor looks up each annotated view in
 * the given root by ID and writes it into the fragment's public fields, and unbind clears them
 * again. Binding must happen before the fragment touches those fields, and each binding can be
 * unbound only once.
 */
package com.belrivel.forum.fragment.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.belrivel.forum.R;

import butterknife.internal.Utils;

public class MyReceivedGiftFragment_ViewBinding implements Unbinder {
    private MyReceivedGiftFragment target;

    @UiThread
    public MyReceivedGiftFragment_ViewBinding(MyReceivedGiftFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an ID is absent or its view has a different type, so
        // the layout must contain all ten views with matching classes.
        target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", RecyclerView.class);
        target.srf_refresh = Utils.findRequiredViewAsType(source, R.id.srf_refresh, "field 'srf_refresh'", SwipeRefreshLayout.class);
        target.rl_layout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rl_layout'", RelativeLayout.class);
        target.tv_alone_num = Utils.findRequiredViewAsType(source, R.id.tv_alone_num, "field 'tv_alone_num'", TextView.class);
        target.tv_all_num = Utils.findRequiredViewAsType(source, R.id.tv_all_num, "field 'tv_all_num'", TextView.class);
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
        target.tv_money_text = Utils.findRequiredViewAsType(source, R.id.tv_money_text, "field 'tv_money_text'", TextView.class);
        target.tv_gold = Utils.findRequiredViewAsType(source, R.id.tv_gold, "field 'tv_gold'", TextView.class);
        target.tv_gold_text = Utils.findRequiredViewAsType(source, R.id.tv_gold_text, "field 'tv_gold_text'", TextView.class);
        target.ll_alone_num = Utils.findRequiredViewAsType(source, R.id.ll_alone_num, "field 'll_alone_num'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyReceivedGiftFragment target = this.target;
        // Clearing target first makes a second unbind throw IllegalStateException rather than
        // touch the fragment again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the fragment's references to the views once the binding is
        // released.
        target.rv_content = null;
        target.srf_refresh = null;
        target.rl_layout = null;
        target.tv_alone_num = null;
        target.tv_all_num = null;
        target.tv_money = null;
        target.tv_money_text = null;
        target.tv_gold = null;
        target.tv_gold_text = null;
        target.ll_alone_num = null;
    }
}
