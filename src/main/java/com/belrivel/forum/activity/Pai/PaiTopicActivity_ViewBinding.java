/*
 * Assigns each @BindView field of PaiTopicActivity by finding its view by id under a root view and
 * casting it to the field's type, then sets the same fields back to null on unbind. A view that is
 * missing or has the wrong type throws from ButterKnife's lookup, and the description string names
 * the field in that error. A second unbind throws IllegalStateException.
 */
package com.belrivel.forum.activity.Pai;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.QfPullRefreshRecycleView;

import butterknife.internal.Utils;

public class PaiTopicActivity_ViewBinding implements Unbinder {
  /**
   * Holds the target until unbind; a null value means the bindings are already cleared.
   */
  private PaiTopicActivity activity;

  @UiThread
  public PaiTopicActivity_ViewBinding(PaiTopicActivity activity) {
    // With no root given, the search starts from the window's decor view, which covers the layout
    // set in init.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public PaiTopicActivity_ViewBinding(PaiTopicActivity activity, View source) {
    this.activity = activity;
    activity.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    activity.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    activity.imvFinish = Utils.findRequiredViewAsType(source, R.id.imv_finish, "field 'imvFinish'", ImageView.class);
    activity.qfPullRefreshRecycleView = Utils.findRequiredViewAsType(source, R.id.recyclerView_pai_topic, "field 'qfPullRefreshRecycleView'", QfPullRefreshRecycleView.class);
    activity.rlSearchTopic = Utils.findRequiredViewAsType(source, R.id.rl_search_topic, "field 'rlSearchTopic'", RelativeLayout.class);
    activity.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    activity.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    activity.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    activity.imvClear = Utils.findRequiredViewAsType(source, R.id.imv_clear, "field 'imvClear'", ImageView.class);
    activity.searchRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_recyclerView, "field 'searchRecyclerView'", QfPullRefreshRecycleView.class);
    activity.tvSearchTopic = Utils.findRequiredViewAsType(source, R.id.tv_search_topic, "field 'tvSearchTopic'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaiTopicActivity activity = this.activity;
    // Guards against a second unbind.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    // The activity reference is cleared before its fields, so any later unbind call fails at the
    // guard above.
    this.activity = null;
    activity.toolbar = null;
    activity.tvTitle = null;
    activity.imvFinish = null;
    activity.qfPullRefreshRecycleView = null;
    activity.rlSearchTopic = null;
    activity.rlSearch = null;
    activity.tvSearch = null;
    activity.etSearch = null;
    activity.imvClear = null;
    activity.searchRecyclerView = null;
    activity.tvSearchTopic = null;
  }
}
