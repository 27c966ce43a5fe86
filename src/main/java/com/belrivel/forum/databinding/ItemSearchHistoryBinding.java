/*
 * Wraps one inflated search-history row so callers reach its RelativeLayout container, two
 * ImageViews and TextView through typed fields instead of repeated lookups. Either inflate
 * overload creates the row from R.layout.item_search_history and passes it to bind, which resolves
 * each child once and builds the holder. bind can also be called directly on a row inflated
 * elsewhere. A holder only exists when all four children were found, and its fields never change
 * afterwards.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class ItemSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView historyIcon;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final TextView historyText;

  private ItemSearchHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout container, @NonNull ImageView historyIcon,
      @NonNull ImageView deleteIcon, @NonNull TextView historyText) {
    this.rootView = rootView;
    this.container = container;
    this.historyIcon = historyIcon;
    this.deleteIcon = deleteIcon;
    this.historyText = historyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params and attaching
    // happens by hand below; attachToParent true with a null parent fails with a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks to the shared error path, and id still holds the last ID tried,
    // so the message names the first missing child: with container present but iv_history absent,
    // it reports iv_history.
    missingId: {
      id = R.id.container;
      RelativeLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_history;
      ImageView historyIcon = rootView.findViewById(id);
      if (historyIcon == null) {
        break missingId;
      }

      id = R.id.search_history_img_del;
      ImageView deleteIcon = rootView.findViewById(id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.search_history_tx;
      TextView historyText = rootView.findViewById(id);
      if (historyText == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here rather than the missing-view error.
      return new ItemSearchHistoryBinding((LinearLayout) rootView, container, historyIcon,
          deleteIcon, historyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
