/*
 * Gives typed access to the squareupfour_one layout: the imgHasGif image, the simpleDraweeViewOne
 * image and the numText view, all under a LinearLayout root. Inflation goes through bind, which
 * checks img_hasgif, simpleDraweeView_one and tv_num in that order and throws on the first missing
 * one, so the binding is either complete or never created.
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

public final class SquareupfourOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView imgHasGif;

  @NonNull
  public final ImageView simpleDraweeViewOne;

  @NonNull
  public final TextView numText;

  private SquareupfourOneBinding(@NonNull LinearLayout root, @NonNull ImageView imgHasGif,
      @NonNull ImageView simpleDraweeViewOne, @NonNull TextView numText) {
    this.root = root;
    this.imgHasGif = imgHasGif;
    this.simpleDraweeViewOne = simpleDraweeViewOne;
    this.numText = numText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SquareupfourOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SquareupfourOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching on its own. addView below attaches when
    // asked, and needs a non-null parent then.
    View root = inflater.inflate(R.layout.squareupfour_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SquareupfourOneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This layout uses the id img_hasgif with no suffix, while simpleDraweeView_one and tv_num
      // match ids also used by the squareupfour_four layout.
      id = R.id.img_hasgif;
      ImageView imgHasGif = rootView.findViewById(id);
      if (imgHasGif == null) {
        break missingId;
      }

      id = R.id.simpleDraweeView_one;
      ImageView simpleDraweeViewOne = rootView.findViewById(id);
      if (simpleDraweeViewOne == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView numText = rootView.findViewById(id);
      if (numText == null) {
        break missingId;
      }

      return new SquareupfourOneBinding((LinearLayout) rootView, imgHasGif, simpleDraweeViewOne,
          numText);
    }
    // id is the id of the lookup that broke out, for example R.id.tv_num when only the count view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
