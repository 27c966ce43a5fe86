/*
 * Gives typed access to the children of the layout_cover_startlive_processing layout, among them
 * two EditTexts, three ImageViews, a VariableStateButton and three views typed only as View.
 * Inflation goes through bind, which looks up ten children by id in a fixed order, casts the root
 * to LinearLayout after the tenth, then looks up the last child; the first absent id aborts with
 * an exception naming it. The returned holder keeps the root twice, as root and rootLayout.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.Button.VariableStateButton;

public final class LayoutCoverStartliveProcessingBinding implements ViewBinding {
  /**
   * Same object as rootLayout; bind passes the root view for both parameters.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final EditText etBulletinStartliveProcessing;

  /**
   * Typed as a LinearLayout; bind casts the view found under iv_add_cover_startlive_processing to
   * that class.
   */
  @NonNull
  public final LinearLayout ivAddCoverStartliveProcessing;

  @NonNull
  public final ImageView ivBackCoverStartliveProcessing;

  @NonNull
  public final ImageView ivCoverStartliveProcessing;

  @NonNull
  public final ImageView ivTitleStartliveProcessing;

  @NonNull
  public final TextView numBulletinStartliveProcessing;

  /**
   * The three fields typed View accept any view class, so their lookups can only fail by absence,
   * never by a ClassCastException.
   */
  @NonNull
  public final View psapceBulletinStartlive;

  @NonNull
  public final View psapceReserveStartlive;

  @NonNull
  public final View psapceTitleStartlive;

  /**
   * VariableStateButton comes from the app's own widget package; a view under
   * rl_reserve_startlive_processing of another class fails bind with ClassCastException.
   */
  @NonNull
  public final VariableStateButton rlReserveStartlive;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final EditText tvTitleStartlive;

  /**
   * Private; only bind calls it, with arguments in the same order as the fields are declared.
   */
  private LayoutCoverStartliveProcessingBinding(@NonNull LinearLayout root,
      @NonNull EditText etBulletinStartliveProcessing,
      @NonNull LinearLayout ivAddCoverStartliveProcessing,
      @NonNull ImageView ivBackCoverStartliveProcessing,
      @NonNull ImageView ivCoverStartliveProcessing,
      @NonNull ImageView ivTitleStartliveProcessing,
      @NonNull TextView numBulletinStartliveProcessing, @NonNull View psapceBulletinStartlive,
      @NonNull View psapceReserveStartlive, @NonNull View psapceTitleStartlive,
      @NonNull VariableStateButton rlReserveStartlive, @NonNull LinearLayout rootLayout,
      @NonNull EditText tvTitleStartlive) {
    this.root = root;
    this.etBulletinStartliveProcessing = etBulletinStartliveProcessing;
    this.ivAddCoverStartliveProcessing = ivAddCoverStartliveProcessing;
    this.ivBackCoverStartliveProcessing = ivBackCoverStartliveProcessing;
    this.ivCoverStartliveProcessing = ivCoverStartliveProcessing;
    this.ivTitleStartliveProcessing = ivTitleStartliveProcessing;
    this.numBulletinStartliveProcessing = numBulletinStartliveProcessing;
    this.psapceBulletinStartlive = psapceBulletinStartlive;
    this.psapceReserveStartlive = psapceReserveStartlive;
    this.psapceTitleStartlive = psapceTitleStartlive;
    this.rlReserveStartlive = rlReserveStartlive;
    this.rootLayout = rootLayout;
    this.tvTitleStartlive = tvTitleStartlive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutCoverStartliveProcessingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCoverStartliveProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout params only; the tree is attached by the explicit addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_cover_startlive_processing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCoverStartliveProcessingBinding bind(@NonNull View rootView) {
    // The first missing view stops the lookup and its id is reported.
    int id;
    missingId: {
      id = R.id.et_bulletin_startlive_processing;
      EditText etBulletinStartliveProcessing = rootView.findViewById(id);
      if (etBulletinStartliveProcessing == null) {
        break missingId;
      }

      id = R.id.iv_add_cover_startlive_processing;
      LinearLayout ivAddCoverStartliveProcessing = rootView.findViewById(id);
      if (ivAddCoverStartliveProcessing == null) {
        break missingId;
      }

      id = R.id.iv_back_cover_startlive_processing;
      ImageView ivBackCoverStartliveProcessing = rootView.findViewById(id);
      if (ivBackCoverStartliveProcessing == null) {
        break missingId;
      }

      id = R.id.iv_cover_startlive_processing;
      ImageView ivCoverStartliveProcessing = rootView.findViewById(id);
      if (ivCoverStartliveProcessing == null) {
        break missingId;
      }

      id = R.id.iv_title_startlive_processing;
      ImageView ivTitleStartliveProcessing = rootView.findViewById(id);
      if (ivTitleStartliveProcessing == null) {
        break missingId;
      }

      id = R.id.num_bulletin_startlive_processing;
      TextView numBulletinStartliveProcessing = rootView.findViewById(id);
      if (numBulletinStartliveProcessing == null) {
        break missingId;
      }

      // Field names drop the trailing _processing of these ids: this id feeds
      // psapceBulletinStartlive, and the same holds for the two psapce ids below, rl_reserve and
      // tv_title.
      id = R.id.psapce_bulletin_startlive_processing;
      View psapceBulletinStartlive = rootView.findViewById(id);
      if (psapceBulletinStartlive == null) {
        break missingId;
      }

      id = R.id.psapce_reserve_startlive_processing;
      View psapceReserveStartlive = rootView.findViewById(id);
      if (psapceReserveStartlive == null) {
        break missingId;
      }

      id = R.id.psapce_title_startlive_processing;
      View psapceTitleStartlive = rootView.findViewById(id);
      if (psapceTitleStartlive == null) {
        break missingId;
      }

      id = R.id.rl_reserve_startlive_processing;
      VariableStateButton rlReserveStartlive = rootView.findViewById(id);
      if (rlReserveStartlive == null) {
        break missingId;
      }

      // Placed after ten lookups and before tv_title_startlive_processing, so a wrong root type is
      // reported by ClassCastException only when those ten children exist, and ahead of a missing
      // tv_title view.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tv_title_startlive_processing;
      EditText tvTitleStartlive = rootView.findViewById(id);
      if (tvTitleStartlive == null) {
        break missingId;
      }

      return new LayoutCoverStartliveProcessingBinding((LinearLayout) rootView,
          etBulletinStartliveProcessing, ivAddCoverStartliveProcessing,
          ivBackCoverStartliveProcessing, ivCoverStartliveProcessing, ivTitleStartliveProcessing,
          numBulletinStartliveProcessing, psapceBulletinStartlive, psapceReserveStartlive,
          psapceTitleStartlive, rlReserveStartlive, rootLayout, tvTitleStartlive);
    }
    // Example: if the first nine lookups succeed and rl_reserve_startlive_processing is absent, id
    // holds that id, the cast and the tv_title lookup never run, and the message carries its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
