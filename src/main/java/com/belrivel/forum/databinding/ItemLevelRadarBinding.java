/*
 * Gives typed access to a level item layout: a LinearLayout root holding an icon ImageView and a
 * title TextView. The inflate overloads defer to bind, which finds the icon and then the title,
 * and throws, naming the first one missing.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class ItemLevelRadarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView levelIcon;

  @NonNull
  public final TextView levelTitleText;

  private ItemLevelRadarBinding(@NonNull LinearLayout rootView, @NonNull ImageView levelIcon,
      @NonNull TextView levelTitleText) {
    this.rootView = rootView;
    this.levelIcon = levelIcon;
    this.levelTitleText = levelTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLevelRadarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLevelRadarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; the view is added below when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_level_radar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLevelRadarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up first, so when both children are missing the error names icon_level.
      id = R.id.icon_level;
      ImageView levelIcon = rootView.findViewById(id);
      if (levelIcon == null) {
        break missingId;
      }

      id = R.id.tv_level_title;
      // A view with this ID that is not a TextView makes the assignment throw ClassCastException.
      TextView levelTitleText = rootView.findViewById(id);
      if (levelTitleText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemLevelRadarBinding((LinearLayout) rootView, levelIcon, levelTitleText);
    }
    // id holds whichever of the two lookups failed, so the message names that one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
