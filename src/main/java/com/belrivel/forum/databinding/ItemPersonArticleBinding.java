/*
 * Holds the inflated item_person_article layout with five child views: date, count and title text
 * views, an RImageView and an RTextView for the price. Both inflate overloads create the view from
 * the layout and give its root to bind. bind checks the five ids in a fixed order and either
 * builds the holder or throws, naming the first one it could not find. The fields are public and
 * final and are set once by the private constructor.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.qianfanyun.qfui.rlayout.RImageView;
import com.qianfanyun.qfui.rlayout.RTextView;

public final class ItemPersonArticleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dateItemArticle;

  /**
   * Declared as RImageView, so the view under iv_item_article must be that class or a subclass, or
   * bind fails with ClassCastException at that lookup.
   */
  @NonNull
  public final RImageView ivItemArticle;

  @NonNull
  public final TextView numItemArticle;

  /**
   * The same rule applies to price_item_article, which must be an RTextView or a subclass.
   */
  @NonNull
  public final RTextView priceItemArticle;

  @NonNull
  public final TextView titleItemArticle;

  private ItemPersonArticleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dateItemArticle, @NonNull RImageView ivItemArticle,
      @NonNull TextView numItemArticle, @NonNull RTextView priceItemArticle,
      @NonNull TextView titleItemArticle) {
    this.rootView = rootView;
    this.dateItemArticle = dateItemArticle;
    this.ivItemArticle = ivItemArticle;
    this.numItemArticle = numItemArticle;
    this.priceItemArticle = priceItemArticle;
    this.titleItemArticle = titleItemArticle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater does not turn the root's layout_width and layout_height into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_person_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonArticleBinding bind(@NonNull View rootView) {
    // Records the id of each lookup so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.date_item_article;
      TextView dateItemArticle = rootView.findViewById(id);
      if (dateItemArticle == null) {
        break missingId;
      }

      id = R.id.iv_item_article;
      RImageView ivItemArticle = rootView.findViewById(id);
      if (ivItemArticle == null) {
        break missingId;
      }

      id = R.id.num_item_article;
      TextView numItemArticle = rootView.findViewById(id);
      if (numItemArticle == null) {
        break missingId;
      }

      id = R.id.price_item_article;
      RTextView priceItemArticle = rootView.findViewById(id);
      if (priceItemArticle == null) {
        break missingId;
      }

      id = R.id.title_item_article;
      TextView titleItemArticle = rootView.findViewById(id);
      if (titleItemArticle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, and this cast is reached only after all five children
      // have been found.
      return new ItemPersonArticleBinding((RelativeLayout) rootView, dateItemArticle, ivItemArticle,
          numItemArticle, priceItemArticle, titleItemArticle);
    }
    // With num_item_article and title_item_article both absent, the break happens at
    // num_item_article, so the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
