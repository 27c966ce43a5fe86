/*
 * Finds each of the twelve views PopularityListActivity marks with BindView and stores it in the
 * activity's public fields, then clears them all on unbind. An instance is built when
 * ButterKnife.bind(this) runs in the activity's init. The view tree must already exist by then, so
 * setContentView has to come first. No listeners are set here, because the activity wires its own
 * clicks in initViews.
 */
package com.belrivel.forum.activity.My;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.PagerSlidingTabStrip;

public class PopularityListActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind. Being null afterwards also marks the binding as already cleared.
   */
  private PopularityListActivity target;

  @UiThread
  public PopularityListActivity_ViewBinding(PopularityListActivity target) {
    // The decor view is searched, so every view added by setContentView can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PopularityListActivity_ViewBinding(PopularityListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the quoted
    // field in the message.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", PagerSlidingTabStrip.class);
    target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", ViewPager.class);
    target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
    target.rl_bottom_layout = Utils.findRequiredViewAsType(source, R.id.rl_bottom_layout, "field 'rl_bottom_layout'", RelativeLayout.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.img_head = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'img_head'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.ll_go_support = Utils.findRequiredViewAsType(source, R.id.ll_go_support, "field 'll_go_support'", LinearLayout.class);
    target.imv_vip = Utils.findRequiredViewAsType(source, R.id.imv_vip, "field 'imv_vip'", ImageView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.tv_nologin_text = Utils.findRequiredViewAsType(source, R.id.tv_nologin_text, "field 'tv_nologin_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopularityListActivity target = this.target;
    // A second unbind finds target already null and throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views, and rl_bottom_layout,
    // tv_right and the rest cannot be used after this.
    target.tabLayout = null;
    target.vp_content = null;
    target.rl_finish = null;
    target.rl_bottom_layout = null;
    target.tv_num = null;
    target.img_head = null;
    target.tv_name = null;
    target.tv_content = null;
    target.ll_go_support = null;
    target.imv_vip = null;
    target.tv_right = null;
    target.tv_nologin_text = null;
  }
}
