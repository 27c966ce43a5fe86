/*
 * Gives typed access to a leaderboard video item: a FrameLayout root holding an ImageView, an
 * RLinearLayout, an RTextView and a TextView. The inflate overloads route through bind, which
 * resolves the four children in a fixed order: image, reward layout, video text, then reward
 * number. The holder is built only when all four are found; otherwise bind throws, naming the
 * first one missing.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.qianfanyun.qfui.rlayout.RLinearLayout;
import com.qianfanyun.qfui.rlayout.RTextView;

public final class ItemLeaderboardVideoListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView videoImage;

  /**
   * Typed as RLinearLayout, so the view under ll_reward_num_list_player must be that class, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final RLinearLayout rewardLayout;

  @NonNull
  public final RTextView videoText;

  @NonNull
  public final TextView rewardNumText;

  private ItemLeaderboardVideoListBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView videoImage, @NonNull RLinearLayout rewardLayout,
      @NonNull RTextView videoText, @NonNull TextView rewardNumText) {
    this.rootView = rootView;
    this.videoImage = videoImage;
    this.rewardLayout = rewardLayout;
    this.videoText = videoText;
    this.rewardNumText = rewardNumText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeaderboardVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeaderboardVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation, so a parent only contributes layout params.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_leaderboard_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeaderboardVideoListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_item_leaderboard_video;
      ImageView videoImage = rootView.findViewById(id);
      if (videoImage == null) {
        break missingId;
      }

      // Checked before either text view, so a missing reward layout is reported even if the text
      // views are also absent.
      id = R.id.ll_reward_num_list_player;
      RLinearLayout rewardLayout = rootView.findViewById(id);
      if (rewardLayout == null) {
        break missingId;
      }

      id = R.id.tv_item_leaderboard_video;
      // Must be an RTextView, unlike the plain TextView bound below.
      RTextView videoText = rootView.findViewById(id);
      if (videoText == null) {
        break missingId;
      }

      id = R.id.tv_reward_num_list_player;
      TextView rewardNumText = rootView.findViewById(id);
      if (rewardNumText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new ItemLeaderboardVideoListBinding((FrameLayout) rootView, videoImage, rewardLayout,
          videoText, rewardNumText);
    }
    // For example, if only tv_reward_num_list_player is absent, the first three lookups succeed
    // and id ends on that ID, which the message names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
