/*
 * Binds the item_authenticated layout, exposing a VIP image, two line views, three text views, a
 * UserLevelLayout and the RelativeLayout root as typed final fields. Unlike ItemAuthListBinding it
 * has no forward icon and adds iv_vip and ull_tag. inflate builds the tree from the layout and
 * hands it to bind, which is also callable on an existing tree. bind looks up the seven child ids
 * in order and throws on the first absent one, so a returned binding has no null fields.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.qianfanyun.base.wedgit.UserLevelLayout;

public final class ItemAuthenticatedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final View longLine;

  /**
   * The root itself, not a child: bind assigns rootView here, so this equals getRoot().
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final View shortLine;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAuthName;

  @NonNull
  public final TextView tvGoAuth;

  /**
   * Typed as UserLevelLayout, so the cast in bind throws ClassCastException if the view with id
   * ull_tag is another class.
   */
  @NonNull
  public final UserLevelLayout ullTag;

  private ItemAuthenticatedBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivVip,
      @NonNull View longLine, @NonNull RelativeLayout container, @NonNull View shortLine,
      @NonNull TextView tvAddress, @NonNull TextView tvAuthName, @NonNull TextView tvGoAuth,
      @NonNull UserLevelLayout ullTag) {
    this.rootView = rootView;
    this.ivVip = ivVip;
    this.longLine = longLine;
    this.container = container;
    this.shortLine = shortLine;
    this.tvAddress = tvAddress;
    this.tvAuthName = tvAuthName;
    this.tvGoAuth = tvGoAuth;
    this.ullTag = ullTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAuthenticatedBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent, the root gets no container layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAuthenticatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. The addView below does it, and throws when
    // attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.item_authenticated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAuthenticatedBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource id that was not found.
    int id;
    // Lookups run in field order and each sets id first, so if both iv_vip and ull_tag are missing
    // the error names iv_vip.
    missingId: {
      id = R.id.iv_vip;
      ImageView ivVip = (ImageView) rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.long_line;
      View longLine = rootView.findViewById(id);
      if (longLine == null) {
        break missingId;
      }

      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.short_line;
      View shortLine = rootView.findViewById(id);
      if (shortLine == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = (TextView) rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_auth_name;
      TextView tvAuthName = (TextView) rootView.findViewById(id);
      if (tvAuthName == null) {
        break missingId;
      }

      id = R.id.tv_go_auth;
      TextView tvGoAuth = (TextView) rootView.findViewById(id);
      if (tvGoAuth == null) {
        break missingId;
      }

      id = R.id.ull_tag;
      UserLevelLayout ullTag = (UserLevelLayout) rootView.findViewById(id);
      if (ullTag == null) {
        break missingId;
      }

      return new ItemAuthenticatedBinding((RelativeLayout) rootView, ivVip, longLine, container,
          shortLine, tvAddress, tvAuthName, tvGoAuth, ullTag);
    }
    // Reached only by a break, when id holds the absent view's id. That id is turned into a
    // readable name such as package:id/ull_tag for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
