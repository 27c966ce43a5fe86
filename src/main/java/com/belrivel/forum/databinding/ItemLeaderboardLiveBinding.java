/*
 * Gives typed access to a leaderboard live item: a RelativeLayout root holding one ImageView. The
 * inflate overloads call bind, which requires that single image and throws, naming it, when it is
 * absent.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class ItemLeaderboardLiveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView liveImage;

  private ItemLeaderboardLiveBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView liveImage) {
    this.rootView = rootView;
    this.liveImage = liveImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeaderboardLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeaderboardLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only yields layout params; attaching is done below when requested, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_leaderboard_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeaderboardLiveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The one required child. A view with this ID that is not an ImageView throws
      // ClassCastException on assignment.
      id = R.id.iv_item_leaderboard_live;
      ImageView liveImage = rootView.findViewById(id);
      if (liveImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ItemLeaderboardLiveBinding((RelativeLayout) rootView, liveImage);
    }
    // The only lookup is iv_item_leaderboard_live, so this message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
