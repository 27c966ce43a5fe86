/*
 * Gives typed access to the views of the edit-picture list layout. Both inflate overloads build
 * the layout and pass its root to bind, which finds each required child by ID and creates one
 * holder. bind also accepts a root that was inflated elsewhere. A missing child stops binding with
 * an exception that names it, so a binding that is returned never holds a null field.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.EditPicViewPager;

/**
 * com.belrivel.forum.databinding.ActivityNewEditPicListBinding 编辑图片列表页面的视图绑定
 */
public final class ActivityNewEditPicListBinding implements ViewBinding {
  /**
   * Same object as contentLayout, because bind casts the root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final TextView tvCurrentSelect;

  @NonNull
  public final EditPicViewPager viewpager;

  private ActivityNewEditPicListBinding(@NonNull LinearLayout rootView, @NonNull Button btnCommit,
      @NonNull LinearLayout contentLayout, @NonNull RelativeLayout rlFinish,
      @NonNull TextView tvCurrentSelect, @NonNull EditPicViewPager viewpager) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.contentLayout = contentLayout;
    this.rlFinish = rlFinish;
    this.tvCurrentSelect = tvCurrentSelect;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewEditPicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewEditPicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is left to the next step, so the
    // root is added once.
    View root = inflater.inflate(R.layout.activity_new_edit_pic_list, parent, false);
    // If attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewEditPicListBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block and its ID is reported.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the missing view. If rl_finish
    // and viewpager are both missing, only rl_finish is reported, because it is checked first.
    missingId: {
      id = R.id.btn_commit;
      Button btnCommit = rootView.findViewById(id);
      if (btnCommit == null) {
        break missingId;
      }

      // The root is the content layout itself, so no lookup happens. A root that is not a
      // LinearLayout fails this cast with ClassCastException instead of the missing-view message.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.rl_finish;
      RelativeLayout rlFinish = rootView.findViewById(id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.tv_current_select;
      TextView tvCurrentSelect = rootView.findViewById(id);
      if (tvCurrentSelect == null) {
        break missingId;
      }

      id = R.id.viewpager;
      EditPicViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivityNewEditPicListBinding((LinearLayout) rootView, btnCommit, contentLayout,
          rlFinish, tvCurrentSelect, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
