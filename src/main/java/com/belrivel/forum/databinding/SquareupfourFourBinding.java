/*
 * Holds typed references into the squareupfour_four layout: four imgHasGif views, four
 * simpleDraweeView views and a numText TextView under a LinearLayout root. The inflate overloads
 * create the view tree and hand it to bind, which resolves all nine children in a fixed order. It
 * either returns a complete binding or throws, naming the first id it could not find.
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

public final class SquareupfourFourBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView imgHasGifFour;

  @NonNull
  public final ImageView imgHasGifOne;

  @NonNull
  public final ImageView imgHasGifThree;

  @NonNull
  public final ImageView imgHasGifTwo;

  /**
   * Despite the simpleDraweeView naming, these four are looked up and stored as plain ImageView,
   * so only ImageView methods are reachable without a cast.
   */
  @NonNull
  public final ImageView simpleDraweeViewFour;

  @NonNull
  public final ImageView simpleDraweeViewOne;

  @NonNull
  public final ImageView simpleDraweeViewThree;

  @NonNull
  public final ImageView simpleDraweeViewTwo;

  @NonNull
  public final TextView numText;

  private SquareupfourFourBinding(@NonNull LinearLayout root, @NonNull ImageView imgHasGifFour,
      @NonNull ImageView imgHasGifOne, @NonNull ImageView imgHasGifThree,
      @NonNull ImageView imgHasGifTwo, @NonNull ImageView simpleDraweeViewFour,
      @NonNull ImageView simpleDraweeViewOne, @NonNull ImageView simpleDraweeViewThree,
      @NonNull ImageView simpleDraweeViewTwo, @NonNull TextView numText) {
    this.root = root;
    this.imgHasGifFour = imgHasGifFour;
    this.imgHasGifOne = imgHasGifOne;
    this.imgHasGifThree = imgHasGifThree;
    this.imgHasGifTwo = imgHasGifTwo;
    this.simpleDraweeViewFour = simpleDraweeViewFour;
    this.simpleDraweeViewOne = simpleDraweeViewOne;
    this.simpleDraweeViewThree = simpleDraweeViewThree;
    this.simpleDraweeViewTwo = simpleDraweeViewTwo;
    this.numText = numText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SquareupfourFourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SquareupfourFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, and the third argument stays false. When
    // attaching is requested, addView below does it, and that path requires a non-null parent.
    View root = inflater.inflate(R.layout.squareupfour_four, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SquareupfourFourBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the listed order and id is reassigned before each one, so when several views
    // are missing the exception names only the first in this order. For instance, with both
    // img_hasgif_two and tv_num absent, the message reports img_hasgif_two, because the tv_num
    // lookup never runs.
    missingId: {
      id = R.id.img_hasgif_four;
      ImageView imgHasGifFour = rootView.findViewById(id);
      if (imgHasGifFour == null) {
        break missingId;
      }

      id = R.id.img_hasgif_one;
      ImageView imgHasGifOne = rootView.findViewById(id);
      if (imgHasGifOne == null) {
        break missingId;
      }

      id = R.id.img_hasgif_three;
      ImageView imgHasGifThree = rootView.findViewById(id);
      if (imgHasGifThree == null) {
        break missingId;
      }

      id = R.id.img_hasgif_two;
      ImageView imgHasGifTwo = rootView.findViewById(id);
      if (imgHasGifTwo == null) {
        break missingId;
      }

      id = R.id.simpleDraweeView_four;
      ImageView simpleDraweeViewFour = rootView.findViewById(id);
      if (simpleDraweeViewFour == null) {
        break missingId;
      }

      id = R.id.simpleDraweeView_one;
      ImageView simpleDraweeViewOne = rootView.findViewById(id);
      if (simpleDraweeViewOne == null) {
        break missingId;
      }

      id = R.id.simpleDraweeView_three;
      ImageView simpleDraweeViewThree = rootView.findViewById(id);
      if (simpleDraweeViewThree == null) {
        break missingId;
      }

      id = R.id.simpleDraweeView_two;
      ImageView simpleDraweeViewTwo = rootView.findViewById(id);
      if (simpleDraweeViewTwo == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView numText = rootView.findViewById(id);
      if (numText == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The root cast throws ClassCastException if
      // the layout's top element is not a LinearLayout.
      return new SquareupfourFourBinding((LinearLayout) rootView, imgHasGifFour, imgHasGifOne,
          imgHasGifThree, imgHasGifTwo, simpleDraweeViewFour, simpleDraweeViewOne,
          simpleDraweeViewThree, simpleDraweeViewTwo, numText);
    }
    // Only reached through a break, so id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
