/*
 * Binds the item_my_draft layout to eight typed child views. Its root is a SwipeMenuLayout, and
 * the children include text views, an RTextView tag, a RelativeLayout and an RLinearLayout.
 * inflate builds the tree and hands the root to bind. bind finds each child by id in a fixed order
 * and throws an exception naming the first missing id. rootLayout is found by the root_view id, so
 * it is obtained by lookup rather than being the object returned by getRoot().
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

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.belrivel.forum.R;
import com.qianfanyun.qfui.rlayout.RLinearLayout;
import com.qianfanyun.qfui.rlayout.RTextView;

public final class ItemMyDraftBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final TextView publishText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RTextView typeTag;

  @NonNull
  public final RelativeLayout deleteLayout;

  /**
   * This is looked up by R.id.root_view, whereas rootView is the SwipeMenuLayout passed to bind.
   */
  @NonNull
  public final RLinearLayout rootLayout;

  @NonNull
  public final TextView contentText;

  private ItemMyDraftBinding(@NonNull SwipeMenuLayout rootView, @NonNull TextView deleteText,
      @NonNull TextView publishText, @NonNull TextView timeText, @NonNull TextView titleText,
      @NonNull RTextView typeTag, @NonNull RelativeLayout deleteLayout,
      @NonNull RLinearLayout rootLayout, @NonNull TextView contentText) {
    this.rootView = rootView;
    this.deleteText = deleteText;
    this.publishText = publishText;
    this.timeText = timeText;
    this.titleText = titleText;
    this.typeTag = typeTag;
    this.deleteLayout = deleteLayout;
    this.rootLayout = rootLayout;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyDraftBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, so the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach as false keeps inflate returning the SwipeMenuLayout root that bind casts. If
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_my_draft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyDraftBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first null. For example, if draft_delete and
      // tv_content are both missing, only draft_delete is reported.
      id = R.id.draft_delete;
      TextView deleteText = rootView.findViewById(id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.draft_publish;
      TextView publishText = rootView.findViewById(id);
      if (publishText == null) {
        break missingId;
      }

      id = R.id.draft_time;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.draft_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.draft_type;
      // findViewById is generic, so the assignment casts to RTextView. A view of another type
      // carrying draft_type passes no null check here; it fails with ClassCastException instead.
      RTextView typeTag = rootView.findViewById(id);
      if (typeTag == null) {
        break missingId;
      }

      id = R.id.rl_delete;
      RelativeLayout deleteLayout = rootView.findViewById(id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.root_view;
      RLinearLayout rootLayout = rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      // The SwipeMenuLayout cast is checked only after all eight lookups succeed.
      return new ItemMyDraftBinding((SwipeMenuLayout) rootView, deleteText, publishText, timeText,
          titleText, typeTag, deleteLayout, rootLayout, contentText);
    }
    // id holds whichever lookup failed first, and getResourceName expands it to its full
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
