/*
 * Holds the inflated item_person_article_header layout with an avatar image view and two text
 * views. The inflate overloads create the view from the layout and pass its root to bind. bind
 * resolves the three ids in order and returns the holder, or throws with the resource name of the
 * first view that is absent.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.qianfanyun.qfui.rlayout.RImageView;

public final class ItemPersonArticleHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed RImageView, so the view under iv_avatar_article_head must be of that class or a
   * subclass. A plain ImageView there fails with ClassCastException in bind.
   */
  @NonNull
  public final RImageView ivAvatarArticleHead;

  @NonNull
  public final TextView nameArticleHead;

  @NonNull
  public final TextView numArticleHead;

  private ItemPersonArticleHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull RImageView ivAvatarArticleHead, @NonNull TextView nameArticleHead,
      @NonNull TextView numArticleHead) {
    this.rootView = rootView;
    this.ivAvatarArticleHead = ivAvatarArticleHead;
    this.nameArticleHead = nameArticleHead;
    this.numArticleHead = numArticleHead;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonArticleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonArticleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind needs. If
    // attachToParent is true, parent must not be null, or the addView below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_person_article_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonArticleHeaderBinding bind(@NonNull View rootView) {
    // Records the id of each lookup so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_avatar_article_head;
      RImageView ivAvatarArticleHead = rootView.findViewById(id);
      if (ivAvatarArticleHead == null) {
        break missingId;
      }

      id = R.id.name_article_head;
      TextView nameArticleHead = rootView.findViewById(id);
      if (nameArticleHead == null) {
        break missingId;
      }

      id = R.id.num_article_head;
      TextView numArticleHead = rootView.findViewById(id);
      if (numArticleHead == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so the layout's top element must be one or this line
      // throws ClassCastException.
      return new ItemPersonArticleHeaderBinding((FrameLayout) rootView, ivAvatarArticleHead,
          nameArticleHead, numArticleHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
