/*
 * Holds typed references to the views of the item_my_draft_image layout, whose root is a
 * SwipeMenuLayout. Callers either inflate the layout through one of the two inflate methods or
 * pass an already inflated root to bind. Both paths end in bind, which looks up each child by id,
 * checks that it is present and hands all references to the private constructor. Since the
 * constructor is private, bind is the only way an instance is built, so every public field is
 * non-null once an instance exists. A missing view makes bind throw rather than return a partial
 * binding.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.belrivel.forum.R;
import com.qianfanyun.qfui.rlayout.RImageView;
import com.qianfanyun.qfui.rlayout.RRelativeLayout;
import com.qianfanyun.qfui.rlayout.RTextView;

public final class ItemMyDraftImageBinding implements ViewBinding {
  /**
   * Root returned by getRoot. It is kept apart from the public rootView field, which holds the
   * child with id root_view and not this root.
   */
  @NonNull
  private final SwipeMenuLayout rootView_;

  @NonNull
  public final TextView draftContent;

  @NonNull
  public final TextView draftDelete;

  @NonNull
  public final RImageView draftImage;

  @NonNull
  public final ImageView draftImagePlayer;

  @NonNull
  public final TextView draftPublish;

  @NonNull
  public final Button draftResend;

  @NonNull
  public final TextView draftTime;

  @NonNull
  public final RTextView draftType;

  @NonNull
  public final RelativeLayout rlDelete;

  @NonNull
  public final RelativeLayout rlPic;

  /**
   * Child found by id root_view inside the swipe layout; it is a different view from the one
   * getRoot returns.
   */
  @NonNull
  public final RRelativeLayout rootView;

  /**
   * Same object as the root, because bind casts the root view itself rather than looking up an id.
   */
  @NonNull
  public final SwipeMenuLayout swipeMenu;

  private ItemMyDraftImageBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull TextView draftContent, @NonNull TextView draftDelete,
      @NonNull RImageView draftImage, @NonNull ImageView draftImagePlayer,
      @NonNull TextView draftPublish, @NonNull Button draftResend, @NonNull TextView draftTime,
      @NonNull RTextView draftType, @NonNull RelativeLayout rlDelete,
      @NonNull RelativeLayout rlPic, @NonNull RRelativeLayout rootView2,
      @NonNull SwipeMenuLayout swipeMenu) {
    this.rootView_ = rootView;
    this.draftContent = draftContent;
    this.draftDelete = draftDelete;
    this.draftImage = draftImage;
    this.draftImagePlayer = draftImagePlayer;
    this.draftPublish = draftPublish;
    this.draftResend = draftResend;
    this.draftTime = draftTime;
    this.draftType = draftType;
    this.rlDelete = rlDelete;
    this.rlPic = rlPic;
    this.rootView = rootView2;
    this.swipeMenu = swipeMenu;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemMyDraftImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent and gets
    // no layout params generated from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyDraftImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false even when attaching, so the parent only supplies layout params and
    // the new root, not the parent, is returned. The root is then added by hand below.
    View root = inflater.inflate(R.layout.item_my_draft_image, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyDraftImageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup stores its id before searching, so a break leaves the id of the view that was
    // absent. Views are checked in this order and only the first absent one is reported.
    missingId: {
      id = R.id.draft_content;
      TextView draftContent = rootView.findViewById(id);
      if (draftContent == null) {
        break missingId;
      }

      id = R.id.draft_delete;
      TextView draftDelete = rootView.findViewById(id);
      if (draftDelete == null) {
        break missingId;
      }

      id = R.id.draft_image;
      RImageView draftImage = rootView.findViewById(id);
      if (draftImage == null) {
        break missingId;
      }

      id = R.id.draft_image_player;
      ImageView draftImagePlayer = rootView.findViewById(id);
      if (draftImagePlayer == null) {
        break missingId;
      }

      id = R.id.draft_publish;
      TextView draftPublish = rootView.findViewById(id);
      if (draftPublish == null) {
        break missingId;
      }

      id = R.id.draft_resend;
      Button draftResend = rootView.findViewById(id);
      if (draftResend == null) {
        break missingId;
      }

      id = R.id.draft_time;
      TextView draftTime = rootView.findViewById(id);
      if (draftTime == null) {
        break missingId;
      }

      id = R.id.draft_type;
      RTextView draftType = rootView.findViewById(id);
      if (draftType == null) {
        break missingId;
      }

      id = R.id.rl_delete;
      RelativeLayout rlDelete = rootView.findViewById(id);
      if (rlDelete == null) {
        break missingId;
      }

      id = R.id.rl_pic;
      RelativeLayout rlPic = rootView.findViewById(id);
      if (rlPic == null) {
        break missingId;
      }

      id = R.id.root_view;
      RRelativeLayout rootView2 = rootView.findViewById(id);
      if (rootView2 == null) {
        break missingId;
      }

      // The root is cast rather than found by id, so a root of another type fails here with
      // ClassCastException; bind must be given a SwipeMenuLayout.
      SwipeMenuLayout swipeMenu = (SwipeMenuLayout) rootView;

      return new ItemMyDraftImageBinding((SwipeMenuLayout) rootView, draftContent, draftDelete,
          draftImage, draftImagePlayer, draftPublish, draftResend, draftTime, draftType, rlDelete,
          rlPic, rootView2, swipeMenu);
    }
    // Turns the numeric id into its resource name in package:type/entry form, so the exception
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
