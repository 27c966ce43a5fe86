/*
 * Binds the item_my_draft_fail layout, whose root is an RLinearLayout, to seven typed fields. bind
 * looks up six children by id in a fixed order and throws an exception naming the first one that
 * is missing. contentLayout is not looked up; it is the root itself, so contentLayout and
 * getRoot() are the same view.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.qianfanyun.qfui.rlayout.RLinearLayout;
import com.qianfanyun.qfui.rlayout.RTextView;

public final class ItemMyDraftFailBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final TextView editText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  /**
   * This field is found by R.id.draft_tuikuan. Its name and that id differ, so search for the id
   * when tracing it in the layout.
   */
  @NonNull
  public final TextView refundText;

  @NonNull
  public final RTextView typeTag;

  /**
   * This is the same object as rootView, set in bind by a cast rather than an id lookup.
   */
  @NonNull
  public final RLinearLayout contentLayout;

  @NonNull
  public final TextView contentText;

  private ItemMyDraftFailBinding(@NonNull RLinearLayout rootView, @NonNull TextView editText,
      @NonNull TextView timeText, @NonNull TextView titleText, @NonNull TextView refundText,
      @NonNull RTextView typeTag, @NonNull RLinearLayout contentLayout,
      @NonNull TextView contentText) {
    this.rootView = rootView;
    this.editText = editText;
    this.timeText = timeText;
    this.titleText = titleText;
    this.refundText = refundText;
    this.typeTag = typeTag;
    this.contentLayout = contentLayout;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyDraftFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyDraftFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach as false makes inflate return the item root rather than parent. When
    // attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_my_draft_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyDraftFailBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // Order matters only for the message. If draft_edit and draft_type are both absent, the
      // exception names draft_edit.
      id = R.id.draft_edit;
      TextView editText = rootView.findViewById(id);
      if (editText == null) {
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

      id = R.id.draft_tuikuan;
      TextView refundText = rootView.findViewById(id);
      if (refundText == null) {
        break missingId;
      }

      id = R.id.draft_type;
      RTextView typeTag = rootView.findViewById(id);
      if (typeTag == null) {
        break missingId;
      }

      // No lookup happens here, so there is no null check. A root that is not an RLinearLayout
      // fails with ClassCastException right away, before tv_content is checked.
      RLinearLayout contentLayout = (RLinearLayout) rootView;

      id = R.id.tv_content;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      // rootView and contentLayout are passed the same object, cast the same way.
      return new ItemMyDraftFailBinding((RLinearLayout) rootView, editText, timeText, titleText,
          refundText, typeTag, contentLayout, contentText);
    }
    // id is the first id whose lookup returned null, expanded to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
