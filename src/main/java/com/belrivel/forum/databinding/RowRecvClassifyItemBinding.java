/*
 * Gives typed, non-null access to the views of the row_recv_classify_item layout, whose root must
 * be a LinearLayout. The views include an inner LinearLayout holding an image and a content text.
 * Inflation goes through one of the inflate overloads into bind, which looks up the six children
 * by id and builds the binding only when all are present. Fields are final and never reassigned.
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

public final class RowRecvClassifyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUserhead;

  @NonNull
  public final LinearLayout rowRecvClassify;

  @NonNull
  public final ImageView sdvClassify;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvReceiveName;

  /**
   * Private; bind calls it only after confirming every view exists.
   */
  private RowRecvClassifyItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivUserhead, @NonNull LinearLayout rowRecvClassify,
      @NonNull ImageView sdvClassify, @NonNull TextView timestamp, @NonNull TextView tvContent,
      @NonNull TextView tvReceiveName) {
    this.rootView = rootView;
    this.ivUserhead = ivUserhead;
    this.rowRecvClassify = rowRecvClassify;
    this.sdvClassify = sdvClassify;
    this.timestamp = timestamp;
    this.tvContent = tvContent;
    this.tvReceiveName = tvReceiveName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowRecvClassifyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root without parent layout params and detached from any
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowRecvClassifyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the inflated root. Any given parent only decides
    // the root's layout params.
    View root = inflater.inflate(R.layout.row_recv_classify_item, parent, false);
    // Calling with attachToParent true requires a non-null parent, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowRecvClassifyItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the listed order, and the first null stops them with id still set. If
    // sdv_classify and tv_content were both missing, the message would name sdv_classify only.
    missingId: {
      id = R.id.iv_userhead;
      ImageView ivUserhead = rootView.findViewById(id);
      if (ivUserhead == null) {
        break missingId;
      }

      id = R.id.row_recv_classify;
      LinearLayout rowRecvClassify = rootView.findViewById(id);
      if (rowRecvClassify == null) {
        break missingId;
      }

      id = R.id.sdv_classify;
      ImageView sdvClassify = rootView.findViewById(id);
      if (sdvClassify == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = rootView.findViewById(id);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_receive_name;
      TextView tvReceiveName = rootView.findViewById(id);
      if (tvReceiveName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's root is a LinearLayout.
      return new RowRecvClassifyItemBinding((LinearLayout) rootView, ivUserhead, rowRecvClassify,
          sdvClassify, timestamp, tvContent, tvReceiveName);
    }
    // Only a break leads here; the name of the id that failed goes into the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
