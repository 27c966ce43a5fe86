/*
 * Binds the activity_person_article layout, whose root is a FrameLayout, to eight typed fields:
 * two ImageViews, a LinearLayout, two RelativeLayouts, a RecyclerView, a SwipeRefreshLayout and a
 * TextView. Callers either inflate a fresh tree through inflate or wrap an existing one with bind.
 * In both cases bind checks every required ID and refuses to build a partial holder. getRoot
 * returns the FrameLayout root, which every field lies within.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class ActivityPersonArticleBinding implements ViewBinding {
  /**
   * The FrameLayout passed to bind; every public field was found in its subtree.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView avatarArticle;

  @NonNull
  public final ImageView backArticle;

  @NonNull
  public final LinearLayout llInfoArticle;

  @NonNull
  public final RelativeLayout rlTitleArticle;

  @NonNull
  public final RecyclerView rvArticle;

  @NonNull
  public final SwipeRefreshLayout swArticle;

  @NonNull
  public final RelativeLayout titlelayoutArticle;

  @NonNull
  public final TextView usernameArticle;

  private ActivityPersonArticleBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView avatarArticle, @NonNull ImageView backArticle,
      @NonNull LinearLayout llInfoArticle, @NonNull RelativeLayout rlTitleArticle,
      @NonNull RecyclerView rvArticle, @NonNull SwipeRefreshLayout swArticle,
      @NonNull RelativeLayout titlelayoutArticle, @NonNull TextView usernameArticle) {
    this.rootView = rootView;
    this.avatarArticle = avatarArticle;
    this.backArticle = backArticle;
    this.llInfoArticle = llInfoArticle;
    this.rlTitleArticle = rlTitleArticle;
    this.rvArticle = rvArticle;
    this.swArticle = swArticle;
    this.titlelayoutArticle = titlelayoutArticle;
    this.usernameArticle = usernameArticle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent; the result is unattached, and the root's layout_
    // attributes get no parent to build params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's own root; with true the inflater would hand
    // back parent, which bind would then search and cast.
    View root = inflater.inflate(R.layout.activity_person_article, parent, false);
    // Requires a non-null parent when true; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonArticleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw below, with id still set
    // to the ID that failed. A normal run returns from inside the block and never reaches the
    // throw.
    missingId: {
      id = R.id.avatar_article;
      ImageView avatarArticle = rootView.findViewById(id);
      if (avatarArticle == null) {
        break missingId;
      }

      id = R.id.back_article;
      ImageView backArticle = rootView.findViewById(id);
      if (backArticle == null) {
        break missingId;
      }

      id = R.id.ll_info_article;
      LinearLayout llInfoArticle = rootView.findViewById(id);
      if (llInfoArticle == null) {
        break missingId;
      }

      id = R.id.rl_title_article;
      RelativeLayout rlTitleArticle = rootView.findViewById(id);
      if (rlTitleArticle == null) {
        break missingId;
      }

      id = R.id.rv_article;
      RecyclerView rvArticle = rootView.findViewById(id);
      if (rvArticle == null) {
        break missingId;
      }

      id = R.id.sw_article;
      SwipeRefreshLayout swArticle = rootView.findViewById(id);
      if (swArticle == null) {
        break missingId;
      }

      id = R.id.titlelayout_article;
      RelativeLayout titlelayoutArticle = rootView.findViewById(id);
      if (titlelayoutArticle == null) {
        break missingId;
      }

      id = R.id.username_article;
      TextView usernameArticle = rootView.findViewById(id);
      if (usernameArticle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a FrameLayout, even when every
      // child was found.
      return new ActivityPersonArticleBinding((FrameLayout) rootView, avatarArticle, backArticle,
          llInfoArticle, rlTitleArticle, rvArticle, swArticle, titlelayoutArticle, usernameArticle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
