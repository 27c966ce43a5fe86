/*
 * Binds the views of a hot topic list item: two text views and an image view found by ID, plus the
 * RelativeLayout root. The inflate overloads inflate the item layout detached, attach it only when
 * asked and pass the root to bind. bind checks the three children in order and throws on the first
 * one missing. The root is stored twice, as rootView and as rootLayout, and both always refer to
 * the same object.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class ItemPaiChoosetopicHotBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chooseTopicHotTvDescription;

  @NonNull
  public final TextView chooseTopicHotTvName;

  @NonNull
  public final ImageView ivChooseTopicHot;

  /**
   * Always the same object as rootView; it comes from a cast of the bound view, not from an ID
   * lookup.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  private ItemPaiChoosetopicHotBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView chooseTopicHotTvDescription, @NonNull TextView chooseTopicHotTvName,
      @NonNull ImageView ivChooseTopicHot, @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.chooseTopicHotTvDescription = chooseTopicHotTvDescription;
    this.chooseTopicHotTvName = chooseTopicHotTvName;
    this.ivChooseTopicHot = ivChooseTopicHot;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaiChoosetopicHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaiChoosetopicHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation makes the inflater return the item root, which bind later casts to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.item_pai_choosetopic_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaiChoosetopicHotBinding bind(@NonNull View rootView) {
    int id;
    // Only the three child lookups can break out of this block; rootLayout is not checked by ID,
    // because it is the root itself.
    missingId: {
      id = R.id.choose_topic_hot_tv_description;
      TextView chooseTopicHotTvDescription = rootView.findViewById(id);
      if (chooseTopicHotTvDescription == null) {
        break missingId;
      }

      id = R.id.choose_topic_hot_tv_name;
      TextView chooseTopicHotTvName = rootView.findViewById(id);
      if (chooseTopicHotTvName == null) {
        break missingId;
      }

      id = R.id.iv_choose_topic_hot;
      ImageView ivChooseTopicHot = rootView.findViewById(id);
      if (ivChooseTopicHot == null) {
        break missingId;
      }

      // The root layout is exposed both as the root and as its own field.
      RelativeLayout rootLayout = (RelativeLayout) rootView;
      // Both root arguments are the same cast; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ItemPaiChoosetopicHotBinding((RelativeLayout) rootView,
          chooseTopicHotTvDescription, chooseTopicHotTvName, ivChooseTopicHot, rootLayout);
    }
    // Only reached after a break, so id holds one of the three child IDs, and its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
