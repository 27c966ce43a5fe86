/*
 * Looks up the search screen's views inside a root view and stores them in the activity's fields,
 * and clears those fields again on unbind. The one-argument constructor searches the window's
 * decor view, so the layout must already be set on the activity. Every lookup except one is
 * required and throws an exception naming the field if the id is missing or the view has another
 * type. Unbind may run only once per binding object.
 */
package com.belrivel.forum.activity.Forum;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.SearchForumBar;
import com.quadalio.module.commonview.moduletopview.ClassicModuleTopView;

import butterknife.internal.Utils;

public class ForumSearchActivity_ViewBinding implements Unbinder {
  private ForumSearchActivity target;

  @UiThread
  public ForumSearchActivity_ViewBinding(ForumSearchActivity target) {
    // Delegates with the decor view as root, so call this only after the content view has been
    // inflated into the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForumSearchActivity_ViewBinding(ForumSearchActivity target, View source) {
    this.target = target;

    target.searchForumBar = Utils.findRequiredViewAsType(source, R.id.search_forum_Bar, "field 'searchForumBar'", SearchForumBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_search, "field 'recyclerView'", RecyclerView.class);
    target.web_layout = Utils.findRequiredViewAsType(source, R.id.web_layout, "field 'web_layout'", FrameLayout.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.rl_no_history_data = Utils.findRequiredViewAsType(source, R.id.rl_no_history_data, "field 'rl_no_history_data'", RelativeLayout.class);
    target.video_fullView = Utils.findRequiredViewAsType(source, R.id.video_fullView, "field 'video_fullView'", FrameLayout.class);
    target.webviewLayout = Utils.findRequiredViewAsType(source, R.id.webviewLayout, "field 'webviewLayout'", FrameLayout.class);
    target.rootCloudCon = Utils.findRequiredViewAsType(source, R.id.root_cloud_con, "field 'rootCloudCon'", LinearLayout.class);
    target.topCloudCon = Utils.findRequiredViewAsType(source, R.id.top_cloud_con, "field 'topCloudCon'", ClassicModuleTopView.class);
    // Unlike the other fields, this one uses plain findViewById, so a layout without line_novel
    // leaves the field null instead of throwing.
    target.lineNovel = source.findViewById(R.id.line_novel);
    target.rvNovelCloudCon = Utils.findRequiredViewAsType(source, R.id.rv_novel_cloud_con, "field 'rvNovelCloudCon'", RecyclerView.class);
    target.tvEmptyNovelCloudCon = Utils.findRequiredViewAsType(source, R.id.tv_empty_novel_cloud_con, "field 'tvEmptyNovelCloudCon'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForumSearchActivity target = this.target;
    // Clearing target before the fields are nulled makes a second unbind throw instead of quietly
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view reference lets the views be collected even while the activity object
    // itself is still referenced.
    target.searchForumBar = null;
    target.recyclerView = null;
    target.web_layout = null;
    target.progressbar = null;
    target.ll_root = null;
    target.rl_no_history_data = null;
    target.video_fullView = null;
    target.webviewLayout = null;
    target.rootCloudCon = null;
    target.topCloudCon = null;
    target.lineNovel = null;
    target.rvNovelCloudCon = null;
    target.tvEmptyNovelCloudCon = null;
  }
}
