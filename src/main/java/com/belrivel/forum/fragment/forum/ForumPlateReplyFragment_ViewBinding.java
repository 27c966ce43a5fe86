/*
 * Butter Knife binding that fills the fragment's rv_content field from the inflated view and
 * clears it again on unbind.
 */
package com.belrivel.forum.fragment.forum;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.QfPullRefreshRecycleView;

import butterknife.internal.Utils;

public class ForumPlateReplyFragment_ViewBinding implements Unbinder {
  private ForumPlateReplyFragment target;

  @UiThread
  public ForumPlateReplyFragment_ViewBinding(ForumPlateReplyFragment target, View source) {
    this.target = target;

    // A required binding fails at once if the view is missing or has another type, rather than
    // leaving the field null.
    target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", QfPullRefreshRecycleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForumPlateReplyFragment target = this.target;
    // Unbinding twice throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_content = null;
  }
}
