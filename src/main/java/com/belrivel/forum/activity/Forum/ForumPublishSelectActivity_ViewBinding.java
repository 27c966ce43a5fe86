/*
 * Connects ForumPublishSelectActivity's annotated fields and click method to its views. The
 * constructor looks up the title and both recycler views by id under the given root, which is the
 * window's decor view when only the activity is passed. It also gives rl_finish a debouncing click
 * listener that calls the activity's onClick. unbind undoes this and throws IllegalStateException
 * when called a second time.
 */
package com.belrivel.forum.activity.Forum;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrivel.forum.R;

public class ForumPublishSelectActivity_ViewBinding implements Unbinder {
  private ForumPublishSelectActivity target;

  /**
   * Kept so that unbind can remove the listener from the same rl_finish view.
   */
  private View view2131298746;

  @UiThread
  public ForumPublishSelectActivity_ViewBinding(ForumPublishSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForumPublishSelectActivity_ViewBinding(final ForumPublishSelectActivity target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws when the id is missing or the view has the wrong type,
    // naming the field in its message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.parent_forum_recyclerview = Utils.findRequiredViewAsType(source, R.id.parent_fourm_recyclerview, "field 'parent_forum_recyclerview'", RecyclerView.class);
    target.child_forum_recyclerview = Utils.findRequiredViewAsType(source, R.id.child_forum_recyclerview, "field 'child_forum_recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
    view2131298746 = view;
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
    ForumPublishSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later unbind call takes the exception path above.
    this.target = null;

    target.tvTitle = null;
    target.parent_forum_recyclerview = null;
    target.child_forum_recyclerview = null;

    view2131298746.setOnClickListener(null);
    view2131298746 = null;
  }
}
