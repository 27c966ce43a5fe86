/*
 * Inflates or wraps the fragment_dialog_share_poster layout and exposes its child views, plus a
 * nested binding for one sub-layout, through final fields. inflate builds the tree and passes it
 * to bind. bind looks up each ID in a fixed order and throws a NullPointerException naming the
 * first one not found. The view found under cl_pai is handed to
 * LayoutPaiPosterContentBinding.bind, so clPai holds that binding rather than a raw view.
 * clContent is not looked up: it is the root ConstraintLayout itself. Three of the fields are
 * ViewStub references.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class FragmentDialogSharePosterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbHideContent;

  @NonNull
  public final CheckBox cbStoreImage;

  /**
   * Nested binding built from the cl_pai view. The views of that sub-layout are reached through
   * it, not through this class.
   */
  @NonNull
  public final LayoutPaiPosterContentBinding clPai;

  /**
   * Same object as rootView; bind fills it by casting the root.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clShare;

  @NonNull
  public final FrameLayout flTemp;

  /**
   * Refers to the ViewStub itself. Once a stub is inflated it removes itself from its parent, so
   * this field does not point at the inflated content.
   */
  @NonNull
  public final ViewStub footer;

  @NonNull
  public final ViewStub header;

  @NonNull
  public final ImageView ivCapture;

  @NonNull
  public final LinearLayout llHideContent;

  @NonNull
  public final LinearLayout llOperate;

  @NonNull
  public final LinearLayout llStoreImage;

  @NonNull
  public final RecyclerView rvSharePlat;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final ViewStub vbWatchMore;

  private FragmentDialogSharePosterBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbHideContent, @NonNull CheckBox cbStoreImage,
      @NonNull LayoutPaiPosterContentBinding clPai, @NonNull ConstraintLayout clContent,
      @NonNull ConstraintLayout clShare, @NonNull FrameLayout flTemp, @NonNull ViewStub footer,
      @NonNull ViewStub header, @NonNull ImageView ivCapture, @NonNull LinearLayout llHideContent,
      @NonNull LinearLayout llOperate, @NonNull LinearLayout llStoreImage,
      @NonNull RecyclerView rvSharePlat, @NonNull SeekBar seekbar, @NonNull ScrollView svContent,
      @NonNull ViewStub vbWatchMore) {
    this.rootView = rootView;
    this.cbHideContent = cbHideContent;
    this.cbStoreImage = cbStoreImage;
    this.clPai = clPai;
    this.clContent = clContent;
    this.clShare = clShare;
    this.flTemp = flTemp;
    this.footer = footer;
    this.header = header;
    this.ivCapture = ivCapture;
    this.llHideContent = llHideContent;
    this.llOperate = llOperate;
    this.llStoreImage = llStoreImage;
    this.rvSharePlat = rvSharePlat;
    this.seekbar = seekbar;
    this.svContent = svContent;
    this.vbWatchMore = vbWatchMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogSharePosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogSharePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches explicitly, so bind receives the inflated root and not the parent.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dialog_share_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogSharePosterBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so that after a break the message names the first missing
    // view.
    int id;
    missingId: {
      id = R.id.cb_hide_content;
      CheckBox cbHideContent = rootView.findViewById(id);
      if (cbHideContent == null) {
        break missingId;
      }

      id = R.id.cb_store_image;
      CheckBox cbStoreImage = rootView.findViewById(id);
      if (cbStoreImage == null) {
        break missingId;
      }

      id = R.id.cl_pai;
      // Looked up as a plain View; here only its presence is checked, and the nested bind handles
      // the rest.
      View clPai = rootView.findViewById(id);
      if (clPai == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. If it throws, the views after cl_pai
      // are never checked, and the exception comes from the nested class rather than from the
      // throw at the end of this method.
      LayoutPaiPosterContentBinding binding_clPai = LayoutPaiPosterContentBinding.bind(clPai);

      // The cast leaves id unchanged and throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.cl_share;
      ConstraintLayout clShare = rootView.findViewById(id);
      if (clShare == null) {
        break missingId;
      }

      id = R.id.fl_temp;
      FrameLayout flTemp = rootView.findViewById(id);
      if (flTemp == null) {
        break missingId;
      }

      id = R.id.footer;
      // A ViewStub is found by its own ID, so this check fails if the stub is no longer in the
      // tree when bind runs.
      ViewStub footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.header;
      ViewStub header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_capture;
      ImageView ivCapture = rootView.findViewById(id);
      if (ivCapture == null) {
        break missingId;
      }

      id = R.id.ll_hide_content;
      LinearLayout llHideContent = rootView.findViewById(id);
      if (llHideContent == null) {
        break missingId;
      }

      id = R.id.ll_operate;
      LinearLayout llOperate = rootView.findViewById(id);
      if (llOperate == null) {
        break missingId;
      }

      id = R.id.ll_store_image;
      LinearLayout llStoreImage = rootView.findViewById(id);
      if (llStoreImage == null) {
        break missingId;
      }

      id = R.id.rv_share_plat;
      RecyclerView rvSharePlat = rootView.findViewById(id);
      if (rvSharePlat == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = rootView.findViewById(id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.sv_content;
      ScrollView svContent = rootView.findViewById(id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.vb_watch_more;
      ViewStub vbWatchMore = rootView.findViewById(id);
      if (vbWatchMore == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, and the nested binding is passed
      // in place of the raw cl_pai view.
      return new FragmentDialogSharePosterBinding((ConstraintLayout) rootView, cbHideContent,
          cbStoreImage, binding_clPai, clContent, clShare, flTemp, footer, header, ivCapture,
          llHideContent, llOperate, llStoreImage, rvSharePlat, seekbar, svContent, vbWatchMore);
    }
    // Turns the failing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
