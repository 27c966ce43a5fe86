/*
 * Binds the item_voting_option layout under a LinearLayout root. It gives typed access to a
 * divider, an ExtendedEditText for the option text, a cancel icon and an option name label.
 * inflate creates the view tree and passes its root to bind, and bind can also be called alone on
 * a view that already contains this layout. Each child is looked up by id in order, and the first
 * one not found ends the lookup with a NullPointerException naming its id.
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
import com.belrivel.forum.newforum.widget.ExtendedEditText;

public final class ItemVotingOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so the binding accepts any widget class for the divider.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ExtendedEditText optionContent;

  @NonNull
  public final ImageView cancelIcon;

  @NonNull
  public final TextView optionName;

  private ItemVotingOptionBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ExtendedEditText optionContent, @NonNull ImageView cancelIcon,
      @NonNull TextView optionName) {
    this.rootView = rootView;
    this.divider = divider;
    this.optionContent = optionContent;
    this.cancelIcon = cancelIcon;
    this.optionName = optionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVotingOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVotingOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root that bind needs. parent, if
    // given, only supplies layout params until addView runs below.
    View root = inflater.inflate(R.layout.item_voting_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVotingOptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.et_option_content;
      // findViewById's generic return is cast on assignment, so a view of another class under this
      // id fails with a ClassCastException rather than returning null.
      ExtendedEditText optionContent = rootView.findViewById(id);
      if (optionContent == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView cancelIcon = rootView.findViewById(id);
      if (cancelIcon == null) {
        break missingId;
      }

      id = R.id.tv_option_name;
      TextView optionName = rootView.findViewById(id);
      if (optionName == null) {
        break missingId;
      }

      // Every argument is non-null here, because any failed lookup has already broken out of the
      // block.
      return new ItemVotingOptionBinding((LinearLayout) rootView, divider, optionContent, cancelIcon,
          optionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
