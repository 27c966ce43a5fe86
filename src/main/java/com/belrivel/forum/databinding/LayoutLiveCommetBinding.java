/*
 * Binds layout_live_commet to its comment input views: a CircleIndicator, an emoji
 * WrapContentHeightViewPager, a PasteEditText, a send icon, two LinearLayouts and a RelativeLayout
 * emoji root. inflate builds the tree from that layout and passes it to bind. bind resolves all
 * seven views by id, in declaration order, before the private constructor stores them. The first
 * id that cannot be found ends bind with a NullPointerException that names that id. The root is
 * kept as a LinearLayout, so a layout with another root type fails at the final cast.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.qianfanyun.base.wedgit.CircleIndicator;
import com.qianfanyun.base.wedgit.PasteEditText;
import com.qianfanyun.base.wedgit.WrapContentHeightViewPager;

public final class LayoutLiveCommetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field takes the exact type of its XML view, such as CircleIndicator or PasteEditText, so
   * a lookup typed wrongly against the layout fails with a ClassCastException during bind.
   */
  @NonNull
  public final CircleIndicator circleIndicator;

  @NonNull
  public final WrapContentHeightViewPager emojiViewPager;

  @NonNull
  public final PasteEditText commentEdit;

  @NonNull
  public final ImageView sendIcon;

  @NonNull
  public final LinearLayout emojiLayout;

  @NonNull
  public final LinearLayout sendLayout;

  @NonNull
  public final RelativeLayout emojiRootLayout;

  private LayoutLiveCommetBinding(@NonNull LinearLayout rootView,
      @NonNull CircleIndicator circleIndicator,
      @NonNull WrapContentHeightViewPager emojiViewPager, @NonNull PasteEditText commentEdit,
      @NonNull ImageView sendIcon, @NonNull LinearLayout emojiLayout,
      @NonNull LinearLayout sendLayout, @NonNull RelativeLayout emojiRootLayout) {
    this.rootView = rootView;
    this.circleIndicator = circleIndicator;
    this.emojiViewPager = emojiViewPager;
    this.commentEdit = commentEdit;
    this.sendIcon = sendIcon;
    this.emojiLayout = emojiLayout;
    this.sendLayout = sendLayout;
    this.emojiRootLayout = emojiRootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveCommetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveCommetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at this point; attaching happens separately, and
    // only if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_live_commet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveCommetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Every id in this layout ends in _live, and lookups go through the whole subtree, so the
      // ids must be unique under the root for findViewById to return the intended view.
      id = R.id.circleIndicator_live;
      CircleIndicator circleIndicator = rootView.findViewById(id);
      if (circleIndicator == null) {
        break missingId;
      }

      id = R.id.emoji_viewpager_live;
      WrapContentHeightViewPager emojiViewPager = rootView.findViewById(id);
      if (emojiViewPager == null) {
        break missingId;
      }

      id = R.id.et_comment_live;
      PasteEditText commentEdit = rootView.findViewById(id);
      if (commentEdit == null) {
        break missingId;
      }

      id = R.id.iv_send_live;
      ImageView sendIcon = rootView.findViewById(id);
      if (sendIcon == null) {
        break missingId;
      }

      id = R.id.ll_emoji_live;
      LinearLayout emojiLayout = rootView.findViewById(id);
      if (emojiLayout == null) {
        break missingId;
      }

      id = R.id.ll_send_live;
      LinearLayout sendLayout = rootView.findViewById(id);
      if (sendLayout == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the constructor means all seven views were found.
      id = R.id.rl_emoji_root_live;
      RelativeLayout emojiRootLayout = rootView.findViewById(id);
      if (emojiRootLayout == null) {
        break missingId;
      }

      // The LinearLayout cast of rootView comes after every lookup, so the missing-view check runs
      // before the root type check.
      return new LayoutLiveCommetBinding((LinearLayout) rootView, circleIndicator, emojiViewPager,
          commentEdit, sendIcon, emojiLayout, sendLayout, emojiRootLayout);
    }
    // Resolves the id left over from the failed lookup into its full resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
