/*
 * Binds the activity_video_recommend layout, whose root is a LinearLayout, to final typed fields.
 * The inflate overloads inflate the layout, optionally add it to a parent, and pass it to bind.
 * bind looks up four child ids in order and either builds the instance or throws an exception
 * naming the first one that is absent.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class ActivityVideoRecommendBinding implements ViewBinding {

  @NonNull private final LinearLayout rootView;

  @NonNull public final RecyclerView recyclerView;

  @NonNull public final ImageView rlFinish;

  @NonNull public final Toolbar toolBar;

  @NonNull public final TextView tvToolbarTitle;

  /**
   * The same object as rootView. Its cast in bind comes after every lookup, so a root of the wrong
   * type is only detected once all four views have been found.
   */
  @NonNull public final LinearLayout container;

  private ActivityVideoRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ImageView rlFinish, @NonNull Toolbar toolBar,
      @NonNull TextView tvToolbarTitle, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.rlFinish = rlFinish;
    this.toolBar = toolBar;
    this.tvToolbarTitle = tvToolbarTitle;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false, so inflate returns the layout's
    // root. The addView below then does the attaching, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_video_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoRecommendBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the last assigned id is missing.
    int id;
    // The lookups run in this order: recyclerView, rl_finish, tool_bar, tv_toolbar_title. For
    // example, if rl_finish and tool_bar are both absent, the message names only rl_finish,
    // because the search stops there.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      ImageView rlFinish = rootView.findViewById(id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // This cast assigns no id. A root that is not a LinearLayout throws a ClassCastException
      // here rather than the missing-view NullPointerException.
      LinearLayout container = (LinearLayout) rootView;

      return new ActivityVideoRecommendBinding((LinearLayout) rootView, recyclerView, rlFinish,
          toolBar, tvToolbarTitle, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
