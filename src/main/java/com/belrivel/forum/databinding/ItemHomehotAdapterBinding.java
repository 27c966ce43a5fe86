/*
 * Gives typed access to the views of the hot-item layout: a LinearLayout root holding a
 * RecyclerView, an RImageView and two TextViews. Both inflate overloads end in bind, which looks
 * up each child by ID in a fixed order and builds the holder only when all four are found. The
 * fields are final, so a holder stays tied to the one view tree it was bound to.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.qianfanyun.qfui.rlayout.RImageView;

public final class ItemHomehotAdapterBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which returns the typed LinearLayout rather than a plain
   * View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView hotRecyclerView;

  @NonNull
  public final RImageView hotImageView;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  private ItemHomehotAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView hotRecyclerView, @NonNull RImageView hotImageView,
      @NonNull TextView timeText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.hotRecyclerView = hotRecyclerView;
    this.hotImageView = hotImageView;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomehotAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomehotAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so a given parent only supplies layout params and the branch
    // below decides attachment. Passing attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_homehot_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomehotAdapterBinding bind(@NonNull View rootView) {
    // Holds the ID of the most recent lookup, so after a break it names the child that was not
    // found.
    int id;
    missingId: {
      id = R.id.hot_recyclerview;
      RecyclerView hotRecyclerView = rootView.findViewById(id);
      if (hotRecyclerView == null) {
        break missingId;
      }

      id = R.id.hot_simpleDraweeView;
      RImageView hotImageView = rootView.findViewById(id);
      if (hotImageView == null) {
        break missingId;
      }

      id = R.id.tv_hot_time;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_hot_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout.
      return new ItemHomehotAdapterBinding((LinearLayout) rootView, hotRecyclerView, hotImageView,
          timeText, titleText);
    }
    // If tv_hot_time is absent, id still equals R.id.tv_hot_time, and the message ends with its
    // resource name in package:id/tv_hot_time form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
