/*
 * Binds FilterTypeFragment's tv_text to the TextView with id tv_text under the source view and
 * sets it back to null on unbind. A second unbind throws, because target has already been cleared.
 */
package com.belrivel.forum.fragment.forum;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.belrivel.forum.R;

import butterknife.internal.Utils;

public class FilterTypeFragment_ViewBinding implements Unbinder {
  private FilterTypeFragment target;

  @UiThread
  public FilterTypeFragment_ViewBinding(FilterTypeFragment target, View source) {
    this.target = target;

    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterTypeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_text = null;
  }
}
