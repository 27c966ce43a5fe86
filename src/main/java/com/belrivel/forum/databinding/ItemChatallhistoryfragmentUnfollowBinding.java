/*
 * Binds a variant chat history row with a head area, name and message texts, a point image and a
 * divider; it has fewer views than the full history row. inflate creates the layout and passes its
 * root to bind. bind resolves five children by id and aliases the root as relSwipe, and it either
 * constructs the binding or throws naming the first id it could not find.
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

public final class ItemChatallhistoryfragmentUnfollowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imvPoint;

  @NonNull
  public final RelativeLayout relHead;

  @NonNull
  public final RelativeLayout relSwipe;

  @NonNull
  public final ImageView sdvHead;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvName;

  private ItemChatallhistoryfragmentUnfollowBinding(@NonNull RelativeLayout rootView,
      @NonNull View divider, @NonNull ImageView imvPoint, @NonNull RelativeLayout relHead,
      @NonNull RelativeLayout relSwipe, @NonNull ImageView sdvHead, @NonNull TextView tvMessage,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.divider = divider;
    this.imvPoint = imvPoint;
    this.relHead = relHead;
    this.relSwipe = relSwipe;
    this.sdvHead = sdvHead;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatallhistoryfragmentUnfollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatallhistoryfragmentUnfollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout parameters only; the explicit addView below runs only
    // when attachToParent is true and then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_chatallhistoryfragment_unfollow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatallhistoryfragmentUnfollowBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // The divider field is bound from R.id.divier, so that id must stay in the layout for this
      // lookup to succeed.
      id = R.id.divier;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imv_point;
      ImageView imvPoint = rootView.findViewById(id);
      if (imvPoint == null) {
        break missingId;
      }

      id = R.id.rel_head;
      RelativeLayout relHead = rootView.findViewById(id);
      if (relHead == null) {
        break missingId;
      }

      // The root doubles as relSwipe without a findViewById call, so this step cannot break out.
      // The cast needs the layout root to be a RelativeLayout.
      RelativeLayout relSwipe = (RelativeLayout) rootView;

      id = R.id.sdv_head;
      ImageView sdvHead = rootView.findViewById(id);
      if (sdvHead == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // relSwipe and the first argument are the same object, so getRoot and relSwipe refer to one
      // view.
      return new ItemChatallhistoryfragmentUnfollowBinding((RelativeLayout) rootView, divider,
          imvPoint, relHead, relSwipe, sdvHead, tvMessage, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
