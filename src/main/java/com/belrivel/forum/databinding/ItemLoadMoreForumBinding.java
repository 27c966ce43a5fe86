/*
 * Wraps the item_load_more_forum layout, a LinearLayout with one button, as a typed binding.
 * inflate builds the views and delegates to bind. bind needs the btn_load_more_forum button
 * somewhere in the tree and throws a NullPointerException naming that id when it is absent.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class ItemLoadMoreForumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button loadMoreButton;

  private ItemLoadMoreForumBinding(@NonNull LinearLayout rootView,
      @NonNull Button loadMoreButton) {
    this.rootView = rootView;
    this.loadMoreButton = loadMoreButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoadMoreForumBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as the three-argument form with no parent and no attach, so the returned
    // root has no parent until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoadMoreForumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach as false makes the inflater return the item's root, which bind needs. If
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.item_load_more_forum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoadMoreForumBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_load_more_forum;
      Button loadMoreButton = rootView.findViewById(id);
      if (loadMoreButton == null) {
        break missingId;
      }

      // The cast is checked only here, so a root that is not a LinearLayout raises
      // ClassCastException even though the button was found.
      return new ItemLoadMoreForumBinding((LinearLayout) rootView, loadMoreButton);
    }
    // Only one lookup can fail, so id always holds R.id.btn_load_more_forum at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
