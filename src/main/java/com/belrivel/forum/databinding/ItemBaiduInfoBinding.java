/*
 * Binds the item_baidu_info layout, exposing a marker view, a RecyclerView, a RelativeLayout, two
 * text views and the LinearLayout root as typed final fields. inflate creates the tree from the
 * layout and passes it to bind, which can also take a tree inflated elsewhere. bind finds the five
 * child ids in order and throws on the first one absent, so a returned binding holds no null view.
 * Unlike the other bindings here, no field aliases the root; top is a separate child found by id.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class ItemBaiduInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found as a plain View, so any widget type under mark_topic is accepted.
   */
  @NonNull
  public final View markTopic;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  private ItemBaiduInfoBinding(@NonNull LinearLayout rootView, @NonNull View markTopic,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout top, @NonNull TextView tvRight,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.markTopic = markTopic;
    this.recyclerView = recyclerView;
    this.top = top;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBaiduInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is built without container layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBaiduInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. When attachToParent is true, addView attaches the
    // root and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_baidu_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBaiduInfoBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource id that was not found.
    int id;
    missingId: {
      id = R.id.mark_topic;
      View markTopic = rootView.findViewById(id);
      if (markTopic == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Example: if top is missing but mark_topic and recyclerView were found, id is R.id.top at
      // the break, and tv_right and tv_title are never searched.
      id = R.id.top;
      RelativeLayout top = (RelativeLayout) rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = (TextView) rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only here, so a non-LinearLayout root passes every lookup and then throws
      // ClassCastException.
      return new ItemBaiduInfoBinding((LinearLayout) rootView, markTopic, recyclerView, top, tvRight,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
