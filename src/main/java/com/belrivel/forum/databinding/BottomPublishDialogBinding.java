/*
 * Binds the bottom_publish_dialog layout: a LinearLayout root with two dividers, a first-row
 * LinearLayout carrying a main label, a hint and a photo label, plus second and cancel text views.
 * The inflate overloads inflate the layout and hand it to bind. bind resolves eight children by id
 * in sequence and throws on the first absent one, naming it, so a returned binding has every field
 * set.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class BottomPublishDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider1;

  @NonNull
  public final LinearLayout llFirst;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvFirstHint;

  @NonNull
  public final TextView tvFirstPhoto;

  @NonNull
  public final TextView tvSecond;

  private BottomPublishDialogBinding(@NonNull LinearLayout rootView, @NonNull View divider2,
      @NonNull View divider1, @NonNull LinearLayout llFirst, @NonNull TextView tvCancel,
      @NonNull TextView tvFirst, @NonNull TextView tvFirstHint, @NonNull TextView tvFirstPhoto,
      @NonNull TextView tvSecond) {
    this.rootView = rootView;
    this.divider2 = divider2;
    this.divider1 = divider1;
    this.llFirst = llFirst;
    this.tvCancel = tvCancel;
    this.tvFirst = tvFirst;
    this.tvFirstHint = tvFirstHint;
    this.tvFirstPhoto = tvFirstPhoto;
    this.tvSecond = tvSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomPublishDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomPublishDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root. Attaching is a separate
    // addView, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_publish_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomPublishDialogBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that was not found.
    int id;
    // Eight lookups in this order: divider_2, divier_1, ll_first, tv_cancel, tv_first,
    // tv_first_hint, tv_first_photo, tv_second. For example, if tv_first_hint and tv_second are
    // both absent, the break at tv_first_hint fires first, and only that id is reported.
    missingId: {
      id = R.id.divider_2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divier_1;
      View divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.ll_first;
      LinearLayout llFirst = rootView.findViewById(id);
      if (llFirst == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_first;
      TextView tvFirst = rootView.findViewById(id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tv_first_hint;
      TextView tvFirstHint = rootView.findViewById(id);
      if (tvFirstHint == null) {
        break missingId;
      }

      id = R.id.tv_first_photo;
      TextView tvFirstPhoto = rootView.findViewById(id);
      if (tvFirstPhoto == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = rootView.findViewById(id);
      if (tvSecond == null) {
        break missingId;
      }

      // The root is cast only here, after all eight lookups succeed, so a wrong root type surfaces
      // as ClassCastException rather than as a missing-view error.
      return new BottomPublishDialogBinding((LinearLayout) rootView, divider2, divider1, llFirst,
          tvCancel, tvFirst, tvFirstHint, tvFirstPhoto, tvSecond);
    }
    // getResourceName maps the numeric id left by the break to its package:type/entry form for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
