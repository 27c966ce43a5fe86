/*
 * Binds the item_live_barrage layout to typed fields: a LinearLayout root holding a gift icon, a
 * gift count and a line of text. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up each child by id in a fixed order. It returns a binding only when all three
 * children are found; otherwise it throws an exception that names the first id it could not find.
 * The fields are final, so a binding keeps the same views for its whole life.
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

public final class ItemLiveBarrageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView giftIcon;

  @NonNull
  public final TextView giftNum;

  @NonNull
  public final TextView barrageText;

  private ItemLiveBarrageBinding(@NonNull LinearLayout rootView, @NonNull ImageView giftIcon,
      @NonNull TextView giftNum, @NonNull TextView barrageText) {
    this.rootView = rootView;
    this.giftIcon = giftIcon;
    this.giftNum = giftNum;
    this.barrageText = barrageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveBarrageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to one,
    // so the caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveBarrageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach as false keeps the inflater returning the item's own root rather than the
    // parent, so bind always receives the LinearLayout. Passing parent still lets the root get
    // layout params from it. When attachToParent is true, parent must be non-null, because addView
    // is then called on it.
    View root = inflater.inflate(R.layout.item_live_barrage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveBarrageBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups stop at the first null, so if both the gift icon and the gift count are absent,
      // only the gift icon id is reported.
      id = R.id.gift_iv_item_live_barrage;
      ImageView giftIcon = rootView.findViewById(id);
      if (giftIcon == null) {
        break missingId;
      }

      id = R.id.gift_num_item_live_barrage;
      TextView giftNum = rootView.findViewById(id);
      if (giftNum == null) {
        break missingId;
      }

      id = R.id.tv_item_live_barrage;
      TextView barrageText = rootView.findViewById(id);
      if (barrageText == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all three lookups succeed, so a root of another type
      // fails with ClassCastException instead of the missing-view message.
      return new ItemLiveBarrageBinding((LinearLayout) rootView, giftIcon, giftNum, barrageText);
    }
    // getResourceName turns the failed id into its full package:type/entry name, for example a
    // name ending in id/tv_item_live_barrage when the text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
