/*
 * Wraps the upload-file-detail layout in one object that holds typed, non-null references to its
 * views. Both inflate methods end in bind, and a caller can also pass an existing view tree
 * straight to bind. bind looks up each required id under the root in a fixed order. It then either
 * builds the object or throws, naming the first id it could not find, so any instance that exists
 * holds every view.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class ActivityUploadFileDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final RelativeLayout finishLayout;

  @NonNull
  public final RecyclerView fileList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView cleanText;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so bind is the only way to build one. Arguments are matched by position, and
   * cleanText and titleText share a type, so swapping them here or in bind would compile and
   * silently mix up the two fields.
   */
  private ActivityUploadFileDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backImage, @NonNull RelativeLayout finishLayout,
      @NonNull RecyclerView fileList, @NonNull Toolbar toolbar, @NonNull TextView cleanText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.finishLayout = finishLayout;
    this.fileList = fileList;
    this.toolbar = toolbar;
    this.cleanText = cleanText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadFileDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadFileDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the real parent with attachToRoot false lets LayoutInflater build the root's layout
    // params for that parent, while the returned view stays the layout root. Attaching is done by
    // hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_upload_file_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadFileDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView backImage = rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout finishLayout = rootView.findViewById(id);
      if (finishLayout == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView fileList = rootView.findViewById(id);
      if (fileList == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_clean;
      TextView cleanText = rootView.findViewById(id);
      if (cleanText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException, not the missing-view exception, if the layout root is
      // not a LinearLayout.
      return new ActivityUploadFileDetailBinding((LinearLayout) rootView, backImage, finishLayout,
          fileList, toolbar, cleanText, titleText);
    }
    // Turns the numeric id back into its resource name. For example, if iv_back is found but
    // rl_finish is not, the message names rl_finish.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
