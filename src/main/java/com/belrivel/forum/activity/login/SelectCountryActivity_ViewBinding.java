/*
 * Connects SelectCountryActivity's view fields to its layout by id and routes clicks on the back
 * button, search overlay and cancel to the activity's onClick. unbind reverses all of it. The
 * one-argument constructor uses the window's decor view as the lookup root, so the content view
 * must already be set.
 */
package com.belrivel.forum.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.IndexableListView;

public class SelectCountryActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then fails the guard and throws.
   */
  private SelectCountryActivity target;

  /**
   * The clickable views are kept separately so their listeners can be removed after the target's
   * fields are cleared.
   */
  private View btnBackView;

  private View searchContainerView;

  private View cancelView;

  @UiThread
  public SelectCountryActivity_ViewBinding(SelectCountryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCountryActivity_ViewBinding(final SelectCountryActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    // findRequiredView throws if the id is missing; the message names both the field and the click
    // method that need it.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btn_back' and method 'onClick'");
    target.btn_back = Utils.castView(view, R.id.btn_back, "field 'btn_back'", RelativeLayout.class);
    btnBackView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap on back does not call
    // finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ilv_content = Utils.findRequiredViewAsType(source, R.id.ilv_content, "field 'ilv_content'", IndexableListView.class);
    view = Utils.findRequiredView(source, R.id.ll_search_country, "field 'll_search_country' and method 'onClick'");
    target.ll_search_country = Utils.castView(view, R.id.ll_search_country, "field 'll_search_country'", LinearLayout.class);
    searchContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rl_search = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rl_search'", RelativeLayout.class);
    target.edit_country_name = Utils.findRequiredViewAsType(source, R.id.edit_country_name, "field 'edit_country_name'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    cancelView = view;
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
    // Clearing this.target first makes unbind a one-time operation.
    SelectCountryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.btn_back = null;
    target.ilv_content = null;
    target.ll_search_country = null;
    target.rl_search = null;
    target.edit_country_name = null;
    target.recyclerView = null;
    target.cancel = null;

    // Removing the listeners drops the views' references to the activity held by the anonymous
    // click handlers.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    searchContainerView.setOnClickListener(null);
    searchContainerView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
