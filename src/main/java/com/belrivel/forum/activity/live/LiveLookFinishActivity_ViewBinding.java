/*
 * Connects five views of the live-finish screen to the activity's single onClick handler. Each
 * view gets a ButterKnife debouncing listener and is kept in a field so that unbind can detach it
 * again. unbind clears the target and every listener and view reference. Calling it a second time
 * throws IllegalStateException.
 */
package com.belrivel.forum.activity.live;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.belrivel.forum.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class LiveLookFinishActivity_ViewBinding implements Unbinder {
  private LiveLookFinishActivity target;

  private View viewIvBack;

  private View viewBtnBack;

  private View viewBtnUser;

  private View viewBtnFollow;

  private View viewBtnGoReserveList;

  @UiThread
  public LiveLookFinishActivity_ViewBinding(LiveLookFinishActivity target) {
    // With no root given, the window's decor view is used, so every id is looked up in the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveLookFinishActivity_ViewBinding(final LiveLookFinishActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the description text is used only
    // in that error message.
    view = Utils.findRequiredView(source, R.id.iv_back_livelookfinish, "method 'onClick'");
    viewIvBack = view;
    // The debouncing listener drops rapid repeat clicks. Every click that passes goes to
    // target.onClick, which tells the buttons apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back_livelookfinish, "method 'onClick'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_user_livelookfinish, "method 'onClick'");
    viewBtnUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_follow_livelookfinish, "method 'onClick'");
    viewBtnFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_go_reservetlist, "method 'onClick'");
    viewBtnGoReserveList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // This guard makes a second unbind fail instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing each listener drops the anonymous classes, which hold the target, so the views no
    // longer keep the activity reachable.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnUser.setOnClickListener(null);
    viewBtnUser = null;
    viewBtnFollow.setOnClickListener(null);
    viewBtnFollow = null;
    viewBtnGoReserveList.setOnClickListener(null);
    viewBtnGoReserveList = null;
  }
}
