/*
 * Binds a child forum item, exposing the title and count texts, a forum image and a follow image
 * button as final fields alongside the LinearLayout root. inflate builds the item and delegates to
 * bind. bind checks the four children in a fixed order and throws an error naming the first
 * missing one, so a returned binding never holds a null view.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class ItemChildForumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView childForumTitle;

  @NonNull
  public final ImageButton imgBtnFollow;

  @NonNull
  public final ImageView imgForum;

  @NonNull
  public final TextView tvForumNum;

  private ItemChildForumBinding(@NonNull LinearLayout rootView, @NonNull TextView childForumTitle,
      @NonNull ImageButton imgBtnFollow, @NonNull ImageView imgForum, @NonNull TextView tvForumNum) {
    this.rootView = rootView;
    this.childForumTitle = childForumTitle;
    this.imgBtnFollow = imgBtnFollow;
    this.imgForum = imgForum;
    this.tvForumNum = tvForumNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildForumBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the item gets no container layout parameters and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildForumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout parameters while attaching is deferred; attachToParent true adds
    // the root manually and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_child_forum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildForumBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The order is title, follow button, image, then count. If only img_forum is absent, the block
    // is left with id equal to R.id.img_forum and the message names it.
    missingId: {
      id = R.id.child_forum_title;
      TextView childForumTitle = rootView.findViewById(id);
      if (childForumTitle == null) {
        break missingId;
      }

      id = R.id.img_btn_follow;
      ImageButton imgBtnFollow = rootView.findViewById(id);
      if (imgBtnFollow == null) {
        break missingId;
      }

      id = R.id.img_forum;
      ImageView imgForum = rootView.findViewById(id);
      if (imgForum == null) {
        break missingId;
      }

      id = R.id.tv_forum_num;
      TextView tvForumNum = rootView.findViewById(id);
      if (tvForumNum == null) {
        break missingId;
      }

      return new ItemChildForumBinding((LinearLayout) rootView, childForumTitle, imgBtnFollow,
          imgForum, tvForumNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
