/*
 * Binds item_chat_friend, a RelativeLayout row showing a header ImageView and TextViews for name,
 * content and time. inflate creates the row and delegates to bind. bind resolves iv_header,
 * tv_content, tv_name and tv_time in order and throws naming the first one missing. Unlike the
 * other children, itemLayout is not looked up: it is the root view itself, so itemLayout and
 * getRoot return the same object.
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

public final class ItemChatFriendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ImageView headerIcon;

  /**
   * Always the same object as rootView, so listeners or padding set on it apply to the whole row.
   */
  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  private ItemChatFriendBinding(@NonNull RelativeLayout rootView, @NonNull TextView contentText,
      @NonNull ImageView headerIcon, @NonNull RelativeLayout itemLayout,
      @NonNull TextView nameText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.headerIcon = headerIcon;
    this.itemLayout = itemLayout;
    this.nameText = nameText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatFriendBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a RelativeLayout throws a
      // ClassCastException before any child is checked.
      RelativeLayout itemLayout = (RelativeLayout) rootView;

      id = R.id.iv_header;
      ImageView headerIcon = rootView.findViewById(id);
      if (headerIcon == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      // The root is cast again here and passed as rootView, while itemLayout carries the earlier
      // cast of the same view.
      return new ItemChatFriendBinding((RelativeLayout) rootView, contentText, headerIcon,
          itemLayout, nameText, timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
