/*
 * Binds the fragment_home_topic layout, whose root is a SwipeRefreshLayout, to typed fields. The
 * fields cover a topic header row, its image and three text views, a coordinator layout and the
 * topic RecyclerView. inflate always inflates without attaching, adds the view to parent only when
 * asked, and then hands it to bind. bind finds every child by id before the constructor runs. A
 * built binding therefore holds a non-null reference in each field, and a layout lacking any of
 * them throws instead of giving a partial binding.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.qianfanyun.qfui.rlayout.RImageView;

public final class FragmentHomeTopicBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout llTopicTop;

  @NonNull
  public final CoordinatorLayout nestedCoordinatorlayout;

  @NonNull
  public final RecyclerView recyclerviewTopic;

  @NonNull
  public final RImageView smvTopic;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvTopicContent;

  @NonNull
  public final TextView tvTopicGo;

  @NonNull
  public final TextView tvTopicName;

  /**
   * Only bind calls this constructor. It stores the views as given and does no lookup of its own.
   */
  private FragmentHomeTopicBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout llTopicTop, @NonNull CoordinatorLayout nestedCoordinatorlayout,
      @NonNull RecyclerView recyclerviewTopic, @NonNull RImageView smvTopic,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvTopicContent,
      @NonNull TextView tvTopicGo, @NonNull TextView tvTopicName) {
    this.rootView = rootView;
    this.llTopicTop = llTopicTop;
    this.nestedCoordinatorlayout = nestedCoordinatorlayout;
    this.recyclerviewTopic = recyclerviewTopic;
    this.smvTopic = smvTopic;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvTopicContent = tvTopicContent;
    this.tvTopicGo = tvTopicGo;
    this.tvTopicName = tvTopicName;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when attachToParent is true. Parent is passed only so the inflater can
    // make matching layout params, and the explicit addView does the attaching.
    View root = inflater.inflate(R.layout.fragment_home_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeTopicBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds its resource id and the block is left early.
    int id;
    missingId: {
      // Lookups run in the order shown and stop at the first null. If both ll_topic_top and
      // smv_topic were absent, the message would name only ll_topic_top.
      id = R.id.ll_topic_top;
      LinearLayout llTopicTop = rootView.findViewById(id);
      if (llTopicTop == null) {
        break missingId;
      }

      id = R.id.nested_coordinatorlayout;
      CoordinatorLayout nestedCoordinatorlayout = rootView.findViewById(id);
      if (nestedCoordinatorlayout == null) {
        break missingId;
      }

      id = R.id.recyclerview_topic;
      RecyclerView recyclerviewTopic = rootView.findViewById(id);
      if (recyclerviewTopic == null) {
        break missingId;
      }

      id = R.id.smv_topic;
      RImageView smvTopic = rootView.findViewById(id);
      if (smvTopic == null) {
        break missingId;
      }

      // This field is not looked up by id. The root is the refresh layout, so this field and
      // getRoot() hold one object, and the cast throws ClassCastException if the root has another
      // type.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tv_topic_content;
      TextView tvTopicContent = rootView.findViewById(id);
      if (tvTopicContent == null) {
        break missingId;
      }

      id = R.id.tv_topic_go;
      TextView tvTopicGo = rootView.findViewById(id);
      if (tvTopicGo == null) {
        break missingId;
      }

      id = R.id.tv_topic_name;
      TextView tvTopicName = rootView.findViewById(id);
      if (tvTopicName == null) {
        break missingId;
      }

      // The constructor is reached only after all six lookups succeed.
      return new FragmentHomeTopicBinding((SwipeRefreshLayout) rootView, llTopicTop,
          nestedCoordinatorlayout, recyclerviewTopic, smvTopic, swipeRefreshLayout, tvTopicContent,
          tvTopicGo, tvTopicName);
    }
    // id still holds the lookup that failed, so getResourceName reports that view's resource name
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
