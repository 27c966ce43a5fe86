/*
 * Binds the item_music_info layout, a RelativeLayout root with a divider view and three TextViews,
 * to typed fields. inflate builds the tree and delegates to bind. bind looks up the four children
 * in a fixed order and returns a binding only when all of them are found. Otherwise it throws a
 * NullPointerException naming the first missing id.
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

public final class ItemMusicInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The divider is typed as a plain View, so any kind of view carrying R.id.divider satisfies the
   * lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  private ItemMusicInfoBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull TextView descText, @NonNull TextView nameText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.divider = divider;
    this.descText = descText;
    this.nameText = nameText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach as false makes inflate return the item root instead of parent. When
    // attachToParent is true, parent must not be null, because addView is then called on it.
    View root = inflater.inflate(R.layout.item_music_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicInfoBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups stop at the first null, so a missing divider is reported even if a text view is
      // also missing.
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_music_desc;
      TextView descText = rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_music_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      // The RelativeLayout cast is checked only after all four lookups, so a wrong root type gives
      // ClassCastException rather than the missing-view message.
      return new ItemMusicInfoBinding((RelativeLayout) rootView, divider, descText, nameText,
          timeText);
    }
    // getResourceName expands the failed id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
