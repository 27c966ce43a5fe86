/*
 * Holds typed references to the four child views of the item_add_img_text layout, whose root is a
 * LinearLayout, including a RecyclerView and a PasteEditText. The inflate overloads create the
 * tree and hand it to bind, which finds each child by id in field order and builds the instance
 * only once all four are present. The first missing child stops the lookups and makes bind throw
 * with that child's resource name.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.qianfanyun.base.wedgit.PasteEditText;

public final class ItemAddImgTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final RelativeLayout rlText;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final PasteEditText tvInputContent;

  /**
   * Private so that instances come only from bind, after each view has been checked for null.
   */
  private ItemAddImgTextBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llDelete,
      @NonNull RelativeLayout rlText, @NonNull RecyclerView rvImage,
      @NonNull PasteEditText tvInputContent) {
    this.rootView = rootView;
    this.llDelete = llDelete;
    this.rlText = rlText;
    this.rvImage = rvImage;
    this.tvInputContent = tvInputContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddImgTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddImgTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; the root is attached separately below,
    // so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_add_img_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddImgTextBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id set.
    int id;
    // The block returns on success, so the statements after it run only after a failed lookup.
    missingId: {
      id = R.id.ll_delete;
      LinearLayout llDelete = rootView.findViewById(id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.rl_text;
      RelativeLayout rlText = rootView.findViewById(id);
      if (rlText == null) {
        break missingId;
      }

      id = R.id.rv_image;
      RecyclerView rvImage = rootView.findViewById(id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.tv_input_content;
      PasteEditText tvInputContent = rootView.findViewById(id);
      if (tvInputContent == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a different root type fails here with
      // ClassCastException.
      return new ItemAddImgTextBinding((LinearLayout) rootView, llDelete, rlText, rvImage,
          tvInputContent);
    }
    // Example: if rv_image is missing, ll_delete and rl_text were found first, id holds
    // R.id.rv_image, and tv_input_content is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
