/*
 * Binds the views of AnonymousPersonHomeActivity's layout into the activity's fields, and sends
 * taps on the share and finish views to the activity's onClick. unbind undoes all of it. The
 * binding keeps the target and the two clicked views so that unbind can null the fields, detach
 * both listeners and refuse a second call. Every lookup is required and typed, so it must run
 * after the layout is set. A missing id, or a view of the wrong type, fails at bind time instead
 * of leaving a null field.
 */
package com.belrivel.forum.activity.My;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrivel.forum.R;
import com.belrivel.forum.myscrolllayout.ScrollableLayout;
import com.belrivel.forum.wedgit.PagerSlidingTabStrip;

public class AnonymousPersonHomeActivity_ViewBinding implements Unbinder {
  private AnonymousPersonHomeActivity target;

  /**
   * Kept only so unbind can remove their click listeners.
   */
  private View shareView;
  private View finishView;

  @UiThread
  public AnonymousPersonHomeActivity_ViewBinding(AnonymousPersonHomeActivity target) {
    // The window's decor view is the search root, so every id is looked up across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnonymousPersonHomeActivity_ViewBinding(final AnonymousPersonHomeActivity target,
                                                 View source) {
    this.target = target;

    // Reused holder for each view that also gets a click listener.
    View view;
    // The quoted description is used in the exception message when the id is missing or the view
    // has another type.
    target.rv_header = Utils.findRequiredViewAsType(source, R.id.rv_header, "field 'rv_header'",
            RecyclerView.class);
    target.scrollableLayout =
            Utils.findRequiredViewAsType(source, R.id.scrollableLayout, "field 'scrollableLayout'",
            ScrollableLayout.class);
    target.mPagerSlidingTabStrip =
            Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mPagerSlidingTabStrip'",
            PagerSlidingTabStrip.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'",
            ViewPager.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'",
            LinearLayout.class);
    // topSpace and divider_bottom are looked up as plain Views, so any view type satisfies them.
    target.topSpace = Utils.findRequiredView(source, R.id.space_company, "field 'topSpace'");
    target.ll_sayhi = Utils.findRequiredViewAsType(source, R.id.view_active_company, "field 'll_sayhi'",
            LinearLayout.class);
    target.cl_root = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'cl_root'",
            RelativeLayout.class);
    target.divider_bottom = Utils.findRequiredView(source, R.id.divider_bottom, "field " +
            "'divider_bottom'");
    // rl_share is both a field and a click target: it is fetched once as a View, cast for the
    // field, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.rl_share, "field 'rl_share' and method 'onClick'");
    target.rl_share = Utils.castView(view, R.id.rl_share, "field 'rl_share'",
            RelativeLayout.class);
    shareView = view;
    // A DebouncingOnClickListener ignores clicks that arrive before the next frame, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_blacklist = Utils.findRequiredViewAsType(source, R.id.ll_blacklist, "field 'll_blacklist'",
            LinearLayout.class);
    target.iv_black_msg = Utils.findRequiredViewAsType(source, R.id.iv_black_msg, "field 'iv_black_msg'",
            ImageView.class);
    target.tv_black_msg = Utils.findRequiredViewAsType(source, R.id.tv_black_msg, "field 'tv_black_msg'",
            TextView.class);
    target.icon_arrow_left = Utils.findRequiredViewAsType(source, R.id.icon_arrow_left, "field " +
            "'icon_arrow_left'", ImageView.class);
    target.icon_more = Utils.findRequiredViewAsType(source, R.id.icon_more, "field 'icon_more'",
            ImageView.class);
    target.tv_title_username = Utils.findRequiredViewAsType(source, R.id.tv_title_username, "field " +
            "'tv_title_username'", TextView.class);
    target.tv_title_bakname = Utils.findRequiredViewAsType(source, R.id.tv_title_bakname, "field " +
            "'tv_title_bakname'", TextView.class);
    target.flShopContainer =
            Utils.findRequiredViewAsType(source, R.id.fl_shop_container, "field 'flShopContainer'",
            FrameLayout.class);
    // rl_finish has no field in the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AnonymousPersonHomeActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the guard above trip on any later call.
    this.target = null;

    target.rv_header = null;
    target.scrollableLayout = null;
    target.mPagerSlidingTabStrip = null;
    target.mViewPager = null;
    target.rl_title = null;
    target.topSpace = null;
    target.ll_sayhi = null;
    target.cl_root = null;
    target.divider_bottom = null;
    target.rl_share = null;
    target.ll_blacklist = null;
    target.iv_black_msg = null;
    target.tv_black_msg = null;
    target.icon_arrow_left = null;
    target.icon_more = null;
    target.tv_title_username = null;
    target.tv_title_bakname = null;
    target.flShopContainer = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    shareView.setOnClickListener(null);
    shareView = null;
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
