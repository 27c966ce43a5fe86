/*
 * Holds typed references to the image and text view of the item_person_home_level layout, whose
 * root is an RRelativeLayout. Both inflate overloads end in bind, which looks up the two views by
 * ID and either builds the binding or throws, naming whichever one is missing first.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.qianfanyun.qfui.rlayout.RRelativeLayout;

public final class ItemPersonHomeLevelBinding implements ViewBinding {
  @NonNull
  private final RRelativeLayout root;

  @NonNull
  public final ImageView ivLevelPerson;

  @NonNull
  public final TextView tvLevelPerson;

  /**
   * Private; instances come only from bind, after both lookups have returned non-null views.
   */
  private ItemPersonHomeLevelBinding(@NonNull RRelativeLayout root,
      @NonNull ImageView ivLevelPerson, @NonNull TextView tvLevelPerson) {
    this.root = root;
    this.ivLevelPerson = ivLevelPerson;
    this.tvLevelPerson = tvLevelPerson;
  }

  @Override
  @NonNull
  public RRelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPersonHomeLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonHomeLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams; attaching happens below and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_person_home_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonHomeLevelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both IDs were absent, only iv_level_person is reported, because its lookup runs first
      // and breaks out of the block.
      id = R.id.iv_level_person;
      ImageView ivLevelPerson = rootView.findViewById(id);
      if (ivLevelPerson == null) {
        break missingId;
      }

      id = R.id.tv_level_person;
      TextView tvLevelPerson = rootView.findViewById(id);
      if (tvLevelPerson == null) {
        break missingId;
      }

      // The cast requires the passed root to be an RRelativeLayout; a root of another class throws
      // ClassCastException here instead of the missing-view exception.
      return new ItemPersonHomeLevelBinding((RRelativeLayout) rootView, ivLevelPerson,
          tvLevelPerson);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
