/*
 * Binds MapAddrSearchActivity's search bar and result list fields to their views by id and clears
 * them on unbind.
 */
package com.belrivel.forum.activity.Chat;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.SearchForumBar;

public class MapAddrSearchActivity_ViewBinding implements Unbinder {
  private MapAddrSearchActivity target;

  @UiThread
  public MapAddrSearchActivity_ViewBinding(MapAddrSearchActivity target) {
    // The decor view is the lookup root, so both ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapAddrSearchActivity_ViewBinding(MapAddrSearchActivity target, View source) {
    this.target = target;

    target.searchForumBar = Utils.findRequiredViewAsType(source, R.id.search_forum_Bar, "field 'searchForumBar'", SearchForumBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapAddrSearchActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing both fields releases the activity's references to the bound views.
    target.searchForumBar = null;
    target.recyclerView = null;
  }
}
