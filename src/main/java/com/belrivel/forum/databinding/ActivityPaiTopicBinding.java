/*
 * Binds the views of the activity_pai_topic layout into typed fields, including two
 * QfPullRefreshRecycleView views, search input views and a Toolbar. Both inflate overloads build
 * the tree from that layout and hand it to bind. bind performs thirteen id lookups in a fixed
 * order and builds the binding only if all of them succeed. The first id not found ends bind with
 * a NullPointerException carrying that id's resource name. The fourteenth public field,
 * linearLayout, is the root itself, so the root must be a LinearLayout.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.QfPullRefreshRecycleView;

public final class ActivityPaiTopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView imvClear;

  @NonNull
  public final ImageView imvFinish;

  @NonNull
  public final ImageView imvSearch;

  /**
   * This is the same object as rootView, because bind assigns the cast root rather than a
   * looked-up child.
   */
  @NonNull
  public final LinearLayout linearLayout;

  /**
   * This and searchRecyclerView share a type but come from distinct ids: recyclerView_pai_topic
   * and search_recyclerView.
   */
  @NonNull
  public final QfPullRefreshRecycleView recyclerViewPaiTopic;

  @NonNull
  public final RelativeLayout relTop;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RelativeLayout rlSearchTopic;

  @NonNull
  public final QfPullRefreshRecycleView searchRecyclerView;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSearchTopic;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that the only way in is bind, which supplies every argument after checking it for
   * null.
   */
  private ActivityPaiTopicBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView imvClear, @NonNull ImageView imvFinish, @NonNull ImageView imvSearch,
      @NonNull LinearLayout linearLayout, @NonNull QfPullRefreshRecycleView recyclerViewPaiTopic,
      @NonNull RelativeLayout relTop, @NonNull RelativeLayout rlSearch,
      @NonNull RelativeLayout rlSearchTopic, @NonNull QfPullRefreshRecycleView searchRecyclerView,
      @NonNull Toolbar toolBar, @NonNull TextView tvSearch, @NonNull TextView tvSearchTopic,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.imvClear = imvClear;
    this.imvFinish = imvFinish;
    this.imvSearch = imvSearch;
    this.linearLayout = linearLayout;
    this.recyclerViewPaiTopic = recyclerViewPaiTopic;
    this.relTop = relTop;
    this.rlSearch = rlSearch;
    this.rlSearchTopic = rlSearchTopic;
    this.searchRecyclerView = searchRecyclerView;
    this.toolBar = toolBar;
    this.tvSearch = tvSearch;
    this.tvSearchTopic = tvSearchTopic;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaiTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is not attached and gets no container-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaiTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. Adding happens below only when requested, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_pai_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaiTopicBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Because id is set before each lookup, a break leaves it holding the failed id. For example,
    // if et_search, imv_clear and imv_finish are found but imv_search is not, the report names
    // imv_search and no later lookup runs.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.imv_clear;
      ImageView imvClear = rootView.findViewById(id);
      if (imvClear == null) {
        break missingId;
      }

      id = R.id.imv_finish;
      ImageView imvFinish = rootView.findViewById(id);
      if (imvFinish == null) {
        break missingId;
      }

      id = R.id.imv_search;
      ImageView imvSearch = rootView.findViewById(id);
      if (imvSearch == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails at this cast with ClassCastException, not with the
      // missing-id report.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.recyclerView_pai_topic;
      QfPullRefreshRecycleView recyclerViewPaiTopic = rootView.findViewById(id);
      if (recyclerViewPaiTopic == null) {
        break missingId;
      }

      id = R.id.rel_top;
      RelativeLayout relTop = rootView.findViewById(id);
      if (relTop == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = rootView.findViewById(id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rl_search_topic;
      RelativeLayout rlSearchTopic = rootView.findViewById(id);
      if (rlSearchTopic == null) {
        break missingId;
      }

      // findViewById casts its result to the declared type, so a view with this id of another
      // class fails with ClassCastException instead of breaking out.
      id = R.id.search_recyclerView;
      QfPullRefreshRecycleView searchRecyclerView = rootView.findViewById(id);
      if (searchRecyclerView == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_search_topic;
      TextView tvSearchTopic = rootView.findViewById(id);
      if (tvSearchTopic == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityPaiTopicBinding((LinearLayout) rootView, etSearch, imvClear, imvFinish,
          imvSearch, linearLayout, recyclerViewPaiTopic, relTop, rlSearch, rlSearchTopic,
          searchRecyclerView, toolBar, tvSearch, tvSearchTopic, tvTitle);
    }
    // getResourceName gives the package-qualified name of the missing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
