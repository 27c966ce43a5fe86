/*
 * Binds RankListActivity's views: the two-argument constructor finds each required view by id
 * under the source root and writes it into the matching public field of the activity. It attaches
 * click listeners to the ll_no2, ll_no3 and fl_no1 containers that forward to the activity's
 * onClick. Those three views are kept in private fields so that unbind can detach their listeners
 * after nulling every view field on the activity. Construction must follow setContentView, and
 * unbind can be called only once.
 */
package com.belrivel.forum.activity.Forum;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.CustomScrollView;
import com.qianfanyun.base.wedgit.CustomRecyclerView;

public class RankListActivity_ViewBinding implements Unbinder {
  private RankListActivity target;

  private View viewLlNo2;

  private View viewLlNo3;

  private View viewFlNo1;

  @UiThread
  public RankListActivity_ViewBinding(RankListActivity target) {
    // Searches from the window's decor view, which holds the content set by setContentView; if
    // that layout is not set yet, the required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankListActivity_ViewBinding(final RankListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field in its message, if the id is absent from the source
    // tree or the view is not of the requested class, so a layout mismatch shows up at bind time
    // rather than as a later null.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.publish_forum_toolbar, "field 'toolbar'", Toolbar.class);
    target.srf_refresh = Utils.findRequiredViewAsType(source, R.id.srf_refresh, "field 'srf_refresh'", SwipeRefreshLayout.class);
    target.rv_rank_content = Utils.findRequiredViewAsType(source, R.id.rv_rank_content, "field 'rv_rank_content'", CustomRecyclerView.class);
    target.sv_content = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'sv_content'", CustomScrollView.class);
    target.ivNo1 = Utils.findRequiredViewAsType(source, R.id.iv_no1, "field 'ivNo1'", ImageView.class);
    target.ivNo2 = Utils.findRequiredViewAsType(source, R.id.iv_no2, "field 'ivNo2'", ImageView.class);
    target.ivNo3 = Utils.findRequiredViewAsType(source, R.id.iv_no3, "field 'ivNo3'", ImageView.class);
    target.tv_no2_title = Utils.findRequiredViewAsType(source, R.id.tv_no2_title, "field 'tv_no2_title'", TextView.class);
    target.tv_no1_title = Utils.findRequiredViewAsType(source, R.id.tv_no1_title, "field 'tv_no1_title'", TextView.class);
    target.tv_no3_title = Utils.findRequiredViewAsType(source, R.id.tv_no3_title, "field 'tv_no3_title'", TextView.class);
    target.tv_no2_follow = Utils.findRequiredViewAsType(source, R.id.tv_no2_follow, "field 'tv_no2_follow'", TextView.class);
    target.tv_no1_follow = Utils.findRequiredViewAsType(source, R.id.tv_no1_follow, "field 'tv_no1_follow'", TextView.class);
    target.tv_no3_follow = Utils.findRequiredViewAsType(source, R.id.tv_no3_follow, "field 'tv_no3_follow'", TextView.class);
    target.ll_no_reward = Utils.findRequiredViewAsType(source, R.id.ll_no_reward, "field 'll_no_reward'", LinearLayout.class);
    target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tv_reward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'tv_reward'", TextView.class);
    target.fl_user_head2 = Utils.findRequiredViewAsType(source, R.id.fl_user_head2, "field 'fl_user_head2'", FrameLayout.class);
    // These three views are not stored on the activity because only their clicks matter. The
    // listener wrapper drops a repeated click that lands before the main thread re-enables clicks,
    // so a quick double tap opens one profile screen.
    view = Utils.findRequiredView(source, R.id.ll_no2, "method 'onClick'");
    viewLlNo2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_no3, "method 'onClick'");
    viewLlNo3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_no1, "method 'onClick'");
    viewFlNo1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RankListActivity target = this.target;
    // Throws on a second call, because the first call set target to null; the local copy keeps the
    // activity reachable for the nulling below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.srf_refresh = null;
    target.rv_rank_content = null;
    target.sv_content = null;
    target.ivNo1 = null;
    target.ivNo2 = null;
    target.ivNo3 = null;
    target.tv_no2_title = null;
    target.tv_no1_title = null;
    target.tv_no3_title = null;
    target.tv_no2_follow = null;
    target.tv_no1_follow = null;
    target.tv_no3_follow = null;
    target.ll_no_reward = null;
    target.rl_finish = null;
    target.ivImage = null;
    target.tv_reward = null;
    target.fl_user_head2 = null;

    // Removing the listeners drops the anonymous classes' references to the activity, so these
    // views no longer call onClick after unbinding.
    viewLlNo2.setOnClickListener(null);
    viewLlNo2 = null;
    viewLlNo3.setOnClickListener(null);
    viewLlNo3 = null;
    viewFlNo1.setOnClickListener(null);
    viewFlNo1 = null;
  }
}
