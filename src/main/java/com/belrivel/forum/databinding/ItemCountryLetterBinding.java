/*
 * Wraps the item_country_letter layout, a LinearLayout root with one TextView found by the id
 * tv_letter. inflate produces the tree and bind checks for the TextView before calling the private
 * constructor. A returned binding therefore always has letter set. A missing view results in a
 * NullPointerException carrying the id's resource name.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class ItemCountryLetterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView letter;

  private ItemCountryLetterBinding(@NonNull LinearLayout rootView, @NonNull TextView letter) {
    this.rootView = rootView;
    this.letter = letter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountryLetterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountryLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is consulted for layout params only; attachment, when asked for, happens through
    // addView on a non-null parent.
    View root = inflater.inflate(R.layout.item_country_letter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountryLetterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.tv_letter;
      TextView letter = rootView.findViewById(id);
      if (letter == null) {
        break missingId;
      }

      // The lookup runs only under rootView, so the same tv_letter id in other layouts does not
      // interfere.
      return new ItemCountryLetterBinding((LinearLayout) rootView, letter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
