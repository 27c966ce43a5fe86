/*
 * Holds typed references to the two text views of the item_activity_result_rv layout, whose root
 * is a CardView. The inflate overloads create the tree and pass it to bind, which looks up both
 * children by id before building the instance. If either is absent, bind throws with that child's
 * resource name.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class ItemActivityResultRvBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView activityResultRvText;

  @NonNull
  public final TextView activityResultRvTextParam;

  private ItemActivityResultRvBinding(@NonNull CardView rootView,
      @NonNull TextView activityResultRvText, @NonNull TextView activityResultRvTextParam) {
    this.rootView = rootView;
    this.activityResultRvText = activityResultRvText;
    this.activityResultRvTextParam = activityResultRvTextParam;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityResultRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivityResultRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; a non-null parent only provides layout params for the root.
    View root = inflater.inflate(R.layout.item_activity_result_rv, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivityResultRvBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id set.
    int id;
    // Checks the plain text view before the param view; the first one not found ends the block
    // with its id still in id.
    missingId: {
      id = R.id.item_activity_result_rv_tv;
      TextView activityResultRvText = rootView.findViewById(id);
      if (activityResultRvText == null) {
        break missingId;
      }

      id = R.id.item_activity_result_rv_tv_param;
      TextView activityResultRvTextParam = rootView.findViewById(id);
      if (activityResultRvTextParam == null) {
        break missingId;
      }

      // The layout root must be a CardView for this cast to succeed.
      return new ItemActivityResultRvBinding((CardView) rootView, activityResultRvText,
          activityResultRvTextParam);
    }
    // Only reached when a lookup broke out of the block, so id is always the missing child's id
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
