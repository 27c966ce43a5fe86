/*
 * Binds the views of the activity_pai_publish_choosetopic layout into typed fields, so callers
 * reach them without doing their own lookups. Both inflate overloads build the view tree from that
 * layout and pass it to bind. bind looks up each required child by id and only then calls the
 * private constructor. If a child id is not found under the root, bind ends with a
 * NullPointerException naming that id, so every binding that exists has all its fields set. The
 * root must be a LinearLayout, because bind casts it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class ActivityPaiPublishChoosetopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearchornewtopic;

  @NonNull
  public final ImageView imvClear;

  @NonNull
  public final ImageView imvSearchIcon;

  /**
   * This is not a child lookup: bind fills it with the root itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relSearchTopic;

  @NonNull
  public final SwipeRefreshLayout swiperefreshlayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCancle;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private ActivityPaiPublishChoosetopicBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearchornewtopic, @NonNull ImageView imvClear,
      @NonNull ImageView imvSearchIcon, @NonNull LinearLayout linearLayout,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout relSearchTopic,
      @NonNull SwipeRefreshLayout swiperefreshlayout, @NonNull Toolbar toolbar,
      @NonNull TextView tvCancle) {
    this.rootView = rootView;
    this.etSearchornewtopic = etSearchornewtopic;
    this.imvClear = imvClear;
    this.imvSearchIcon = imvSearchIcon;
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
    this.relSearchTopic = relSearchTopic;
    this.swiperefreshlayout = swiperefreshlayout;
    this.toolbar = toolbar;
    this.tvCancle = tvCancle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaiPublishChoosetopicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaiPublishChoosetopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params for parent's type
    // without adding it. The add happens below only on request, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_pai_publish_choosetopic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaiPublishChoosetopicBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order, and id is set before each one, so after a break it still holds
    // the id that failed. For example, if et_searchornewtopic is found but imv_clear is not, id is
    // R.id.imv_clear when control reaches the report.
    missingId: {
      id = R.id.et_searchornewtopic;
      EditText etSearchornewtopic = rootView.findViewById(id);
      if (etSearchornewtopic == null) {
        break missingId;
      }

      id = R.id.imv_clear;
      ImageView imvClear = rootView.findViewById(id);
      if (imvClear == null) {
        break missingId;
      }

      id = R.id.imv_search_icon;
      ImageView imvSearchIcon = rootView.findViewById(id);
      if (imvSearchIcon == null) {
        break missingId;
      }

      // No lookup is needed because this is the root view itself. The cast throws
      // ClassCastException if the given root is not a LinearLayout.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rel_search_topic;
      RelativeLayout relSearchTopic = rootView.findViewById(id);
      if (relSearchTopic == null) {
        break missingId;
      }

      id = R.id.swiperefreshlayout;
      SwipeRefreshLayout swiperefreshlayout = rootView.findViewById(id);
      if (swiperefreshlayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      TextView tvCancle = rootView.findViewById(id);
      if (tvCancle == null) {
        break missingId;
      }

      return new ActivityPaiPublishChoosetopicBinding((LinearLayout) rootView, etSearchornewtopic,
          imvClear, imvSearchIcon, linearLayout, recyclerView, relSearchTopic, swiperefreshlayout,
          toolbar, tvCancle);
    }
    // getResourceName turns the numeric id into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
