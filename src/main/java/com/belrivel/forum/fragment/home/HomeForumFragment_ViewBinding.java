/*
 * Connects a HomeForumFragment to the views of its inflated layout and later detaches them. The
 * constructor looks up six required views under source by id and stores each one, cast to its
 * expected type, in the fragment's fields. unbind breaks that link and nulls the same six fields.
 * It may run only once per binding, because a second call finds target already null and throws.
 */
package com.belrivel.forum.fragment.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrivel.forum.R;
import com.qianfanyun.qfui.rlayout.RImageView;

public class HomeForumFragment_ViewBinding implements Unbinder {
  private HomeForumFragment target;

  @UiThread
  public HomeForumFragment_ViewBinding(HomeForumFragment target, View source) {
    this.target = target;

    // Each lookup is required. If an id is missing from the layout or the view has another type,
    // the Utils call fails with a message naming the field, so a layout change must keep these ids
    // and view types.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rl_top_forum = Utils.findRequiredViewAsType(source, R.id.rl_top_forum, "field 'rl_top_forum'", RelativeLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.img_forum = Utils.findRequiredViewAsType(source, R.id.img_forum, "field 'img_forum'", RImageView.class);
    target.tv_forum_name = Utils.findRequiredViewAsType(source, R.id.tv_forum_name, "field 'tv_forum_name'", TextView.class);
    target.tv_describe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tv_describe'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeForumFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before nulling the fields is what makes any later unbind call fail the check
    // above.
    this.target = null;

    target.recyclerView = null;
    target.rl_top_forum = null;
    target.swipeRefreshLayout = null;
    target.img_forum = null;
    target.tv_forum_name = null;
    target.tv_describe = null;
  }
}
