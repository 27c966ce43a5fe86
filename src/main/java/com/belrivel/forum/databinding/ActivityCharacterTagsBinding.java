/*
 * Binds the views of the activity_character_tags layout into final fields. The inflate methods
 * build the view tree from that layout resource and hand its root to bind. bind looks up the two
 * required children by id and passes them, with the root, to the private constructor, and getRoot
 * returns that root. The root must be a LinearLayout, and it fills both rootView and contentView,
 * so those two fields hold one object.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.labelLayout.LabelLayout;

public final class ActivityCharacterTagsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final LabelLayout labTags;

  @NonNull
  public final LinearLayout rlFinish;

  private ActivityCharacterTagsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentView, @NonNull LabelLayout labTags,
      @NonNull LinearLayout rlFinish) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.labTags = labTags;
    this.rlFinish = rlFinish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCharacterTagsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from its layout attributes, so a caller that
    // adds the view itself must supply its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCharacterTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so the value returned is always the layout root and
    // not the parent; a true attachToParent therefore needs a non-null parent for the addView
    // below.
    View root = inflater.inflate(R.layout.activity_character_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCharacterTagsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      // A root of any other type fails here with ClassCastException, before any id is checked.
      LinearLayout contentView = (LinearLayout) rootView;

      id = R.id.lab_tags;
      LabelLayout labTags = rootView.findViewById(id);
      if (labTags == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      LinearLayout rlFinish = rootView.findViewById(id);
      if (rlFinish == null) {
        break missingId;
      }

      return new ActivityCharacterTagsBinding((LinearLayout) rootView, contentView, labTags,
          rlFinish);
    }
    // Reached only through a break, with id holding the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
