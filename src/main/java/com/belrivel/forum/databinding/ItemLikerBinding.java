/*
 * Gives typed access to a liker item layout: a LinearLayout root holding a head ImageView, a name
 * TextView and a popularity TextView. The inflate overloads feed bind, which resolves them in that
 * order. It builds the holder only when all three exist and otherwise throws, naming the first one
 * missing.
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

public final class ItemLikerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView headImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView popularityText;

  private ItemLikerBinding(@NonNull LinearLayout rootView, @NonNull ImageView headImage,
      @NonNull TextView nameText, @NonNull TextView popularityText) {
    this.rootView = rootView;
    this.headImage = headImage;
    this.nameText = nameText;
    this.popularityText = popularityText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLikerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLikerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at inflation; attaching happens below when asked, and
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_liker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLikerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so a missing head image is reported even if the text views are also
      // missing.
      id = R.id.img_head;
      ImageView headImage = rootView.findViewById(id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      // The last lookup. Reaching the return below means all three children were found.
      id = R.id.tv_popularity_num;
      TextView popularityText = rootView.findViewById(id);
      if (popularityText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemLikerBinding((LinearLayout) rootView, headImage, nameText, popularityText);
    }
    // For example, if only tv_name is absent, id stops at R.id.tv_name and the message names it;
    // tv_popularity_num is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
