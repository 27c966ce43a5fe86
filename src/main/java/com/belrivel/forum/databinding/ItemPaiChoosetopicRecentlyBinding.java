/*
 * Binds the views of a recently used topic list item under a RelativeLayout root: a description
 * text, a name text and an image. inflate always inflates detached and can add the result to a
 * parent afterwards; it then calls bind. bind finds the three children in a fixed order and gives
 * up on the first missing one. The binding exposes the root both through getRoot and through the
 * rootLayout field, as one shared instance.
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

public final class ItemPaiChoosetopicRecentlyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chooseTopicRecentTvDescription;

  @NonNull
  public final TextView chooseTopicRecentTvName;

  @NonNull
  public final ImageView ivChooseTopicRecent;

  /**
   * Refers to the same RelativeLayout as rootView, so a change made through either is seen through
   * the other.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  private ItemPaiChoosetopicRecentlyBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView chooseTopicRecentTvDescription, @NonNull TextView chooseTopicRecentTvName,
      @NonNull ImageView ivChooseTopicRecent, @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.chooseTopicRecentTvDescription = chooseTopicRecentTvDescription;
    this.chooseTopicRecentTvName = chooseTopicRecentTvName;
    this.ivChooseTopicRecent = ivChooseTopicRecent;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaiChoosetopicRecentlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaiChoosetopicRecentlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attachToRoot is false, which lets bind wrap the
    // item itself rather than the parent.
    View root = inflater.inflate(R.layout.item_pai_choosetopic_recently, parent, false);
    // Attaching is a separate step, so the caller chooses placement without changing which view
    // the binding wraps.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaiChoosetopicRecentlyBinding bind(@NonNull View rootView) {
    int id;
    // A break from any of the three lookups jumps past the return to the throw, with id still
    // naming the view that was not found.
    missingId: {
      id = R.id.choose_topic_recent_tv_description;
      TextView chooseTopicRecentTvDescription = rootView.findViewById(id);
      if (chooseTopicRecentTvDescription == null) {
        break missingId;
      }

      id = R.id.choose_topic_recent_tv_name;
      TextView chooseTopicRecentTvName = rootView.findViewById(id);
      if (chooseTopicRecentTvName == null) {
        break missingId;
      }

      id = R.id.iv_choose_topic_recent;
      ImageView ivChooseTopicRecent = rootView.findViewById(id);
      if (ivChooseTopicRecent == null) {
        break missingId;
      }

      // The root layout is exposed both as the root and as its own field.
      RelativeLayout rootLayout = (RelativeLayout) rootView;
      // Construction happens only when all three children exist; the cast of the root fails if the
      // layout root is not a RelativeLayout.
      return new ItemPaiChoosetopicRecentlyBinding((RelativeLayout) rootView,
          chooseTopicRecentTvDescription, chooseTopicRecentTvName, ivChooseTopicRecent, rootLayout);
    }
    // Resolves the failed ID to its resource name, such as one ending in
    // id/iv_choose_topic_recent, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
