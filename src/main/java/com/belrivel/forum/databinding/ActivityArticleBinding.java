/*
 * Turns the activity_article layout into typed view references. inflate builds the view tree, and
 * bind checks for the close area, the fragment container, the title text and the toolbar,
 * returning a binding or throwing with the first missing id. The root must be a LinearLayout and
 * is exposed both through getRoot and as rootLayout.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

/**
 * ActivityArticleBinding 类是文章页面视图绑定（ViewBinding）类
 */

public final class ActivityArticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout finishArticleLayout;//点击关闭文章页面

  @NonNull
  public final FrameLayout fragmentContainer;//展示碎片的容器

  @NonNull
  public final LinearLayout rootLayout;//根布局

  @NonNull
  public final TextView titleText;//标题

  @NonNull
  public final Toolbar toolbar;//头部工具栏

  /**
   * Reached only from bind, after every view has passed its null check.
   */
  private ActivityArticleBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout finishArticleLayout, @NonNull FrameLayout fragmentContainer,
      @NonNull LinearLayout rootLayout, @NonNull TextView titleText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.finishArticleLayout = finishArticleLayout;
    this.fragmentContainer = fragmentContainer;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root, which bind needs; attaching
    // to the parent is done separately.
    View root = inflater.inflate(R.layout.activity_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // Here the root cast happens after the first two lookups, so a missing finish_article or
      // fragment_container is reported before a wrongly typed root could fail the cast.
      id = R.id.finish_article;
      RelativeLayout finishArticleLayout = rootView.findViewById(id);
      if (finishArticleLayout == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      LinearLayout rootLayout = (LinearLayout) rootView;

      // The ids checked here are title_article and tool_bar_article, so a layout that carries only
      // plain title or toolbar ids fails at these checks.
      id = R.id.title_article;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tool_bar_article;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityArticleBinding((LinearLayout) rootView, finishArticleLayout,
          fragmentContainer, rootLayout, titleText, toolbar);
    }
    // Reached only through a break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
