/*
 * Binds the item_my_pai_publish_detail layout into twelve non-null child fields: a LinearLayout
 * root with text views, an image view, relative layouts, a plain View and an AutoSquaredUpFour.
 * inflate builds the layout and passes its root to bind, the only caller of the private
 * constructor. bind looks up all twelve children by id in a fixed order and throws with the
 * resource name of the first missing one. An instance therefore exists only when the layout has
 * every child.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.AutoSquaredUpFour;

public final class ItemMyPaiPublishDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot. Unlike the twelve children it is not looked up; it is cast from the view
   * passed to bind, and only after every lookup has passed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView day;

  /**
   * Typed as a plain View, so any view type under the divier id satisfies bind.
   */
  @NonNull
  public final View divier;

  @NonNull
  public final ImageView imvVideo;

  @NonNull
  public final RelativeLayout llRight;

  @NonNull
  public final RelativeLayout llRightOnlyText;

  @NonNull
  public final TextView month;

  @NonNull
  public final TextView photoNum;

  /**
   * Its type must match the view declared under this id, or the assignment from findViewById in
   * bind throws ClassCastException.
   */
  @NonNull
  public final AutoSquaredUpFour squareupfour;

  @NonNull
  public final RelativeLayout squareupfourHolder;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvToday;

  private ItemMyPaiPublishDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView content, @NonNull TextView day, @NonNull View divier,
      @NonNull ImageView imvVideo, @NonNull RelativeLayout llRight,
      @NonNull RelativeLayout llRightOnlyText, @NonNull TextView month,
      @NonNull TextView photoNum, @NonNull AutoSquaredUpFour squareupfour,
      @NonNull RelativeLayout squareupfourHolder, @NonNull TextView tvContent,
      @NonNull TextView tvToday) {
    this.rootView = rootView;
    this.content = content;
    this.day = day;
    this.divier = divier;
    this.imvVideo = imvVideo;
    this.llRight = llRight;
    this.llRightOnlyText = llRightOnlyText;
    this.month = month;
    this.photoNum = photoNum;
    this.squareupfour = squareupfour;
    this.squareupfourHolder = squareupfourHolder;
    this.tvContent = tvContent;
    this.tvToday = tvToday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyPaiPublishDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyPaiPublishDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater use it for layout params only. Attaching
    // happens below, so a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_my_pai_publish_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyPaiPublishDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The ids are looked up in this order: content, day, divier, imv_video, ll_right,
    // ll_right_only_text, month, photo_num, squareupfour, squareupfour_holder, tv_content,
    // tv_today.
    missingId: {
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.day;
      TextView day = rootView.findViewById(id);
      if (day == null) {
        break missingId;
      }

      id = R.id.divier;
      View divier = rootView.findViewById(id);
      if (divier == null) {
        break missingId;
      }

      id = R.id.imv_video;
      ImageView imvVideo = rootView.findViewById(id);
      if (imvVideo == null) {
        break missingId;
      }

      id = R.id.ll_right;
      RelativeLayout llRight = rootView.findViewById(id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.ll_right_only_text;
      RelativeLayout llRightOnlyText = rootView.findViewById(id);
      if (llRightOnlyText == null) {
        break missingId;
      }

      id = R.id.month;
      TextView month = rootView.findViewById(id);
      if (month == null) {
        break missingId;
      }

      id = R.id.photo_num;
      TextView photoNum = rootView.findViewById(id);
      if (photoNum == null) {
        break missingId;
      }

      id = R.id.squareupfour;
      AutoSquaredUpFour squareupfour = rootView.findViewById(id);
      if (squareupfour == null) {
        break missingId;
      }

      id = R.id.squareupfour_holder;
      RelativeLayout squareupfourHolder = rootView.findViewById(id);
      if (squareupfourHolder == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_today;
      TextView tvToday = rootView.findViewById(id);
      if (tvToday == null) {
        break missingId;
      }

      // All twelve children were found. The root cast here throws ClassCastException if the root
      // is not a LinearLayout.
      return new ItemMyPaiPublishDetailBinding((LinearLayout) rootView, content, day, divier,
          imvVideo, llRight, llRightOnlyText, month, photoNum, squareupfour, squareupfourHolder,
          tvContent, tvToday);
    }
    // Reached only by a break. For example, a layout lacking both month and tv_today reports
    // month, since month is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
