/*
 * Binds the activity_photo layout, whose root is a RelativeLayout, to eleven typed public view
 * fields, among them a Toolbar, a GridView, two Buttons and two TextViews. inflate(inflater)
 * delegates to the three-argument inflate, which inflates the layout, optionally attaches it to
 * the given parent and then calls bind. bind looks up ten child views by id in declaration order
 * and reuses the root itself as rlContent. It throws a NullPointerException naming the first
 * absent id, so every field of a returned binding is non-null.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class ActivityPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomLy;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final Button idDirName;

  @NonNull
  public final GridView idGridView;

  @NonNull
  public final ImageView ivShowOrginal;

  @NonNull
  public final LinearLayout llOrginalPic;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYulan;

  private ActivityPhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomLy, @NonNull Button btnCommit, @NonNull Button idDirName,
      @NonNull GridView idGridView, @NonNull ImageView ivShowOrginal,
      @NonNull LinearLayout llOrginalPic, @NonNull RelativeLayout rlContent,
      @NonNull RelativeLayout rlFinish, @NonNull Toolbar toolbar, @NonNull TextView tvTitle,
      @NonNull TextView tvYulan) {
    this.rootView = rootView;
    this.bottomLy = bottomLy;
    this.btnCommit = btnCommit;
    this.idDirName = idDirName;
    this.idGridView = idGridView;
    this.ivShowOrginal = ivShowOrginal;
    this.llOrginalPic = llOrginalPic;
    this.rlContent = rlContent;
    this.rlFinish = rlFinish;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.tvYulan = tvYulan;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_* attributes have no container to turn them into
    // layout params until the root is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView afterwards keeps attachment separate from inflation. With
    // attachToRoot true the inflater would return the parent instead of the layout root, and bind
    // would then search the wrong tree.
    View root = inflater.inflate(R.layout.activity_photo, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is invoked on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for every failed lookup. Because id is reassigned
    // just before each findViewById, the message after the block always names the view that was
    // missing.
    missingId: {
      id = R.id.bottom_ly;
      // findViewById checks rootView and all of its descendants, so nested views such as those
      // inside the toolbar are found too.
      RelativeLayout bottomLy = (RelativeLayout) rootView.findViewById(id);
      if (bottomLy == null) {
        break missingId;
      }

      id = R.id.btn_commit;
      Button btnCommit = (Button) rootView.findViewById(id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.id_dir_name;
      Button idDirName = (Button) rootView.findViewById(id);
      if (idDirName == null) {
        break missingId;
      }

      id = R.id.id_gridView;
      GridView idGridView = (GridView) rootView.findViewById(id);
      if (idGridView == null) {
        break missingId;
      }

      id = R.id.iv_show_orginal;
      ImageView ivShowOrginal = (ImageView) rootView.findViewById(id);
      if (ivShowOrginal == null) {
        break missingId;
      }

      id = R.id.ll_orginal_pic;
      LinearLayout llOrginalPic = (LinearLayout) rootView.findViewById(id);
      if (llOrginalPic == null) {
        break missingId;
      }

      // rlContent is taken from the root by cast, not by id, so it never triggers the missing-view
      // branch.
      RelativeLayout rlContent = (RelativeLayout) rootView;

      id = R.id.rl_finish;
      RelativeLayout rlFinish = (RelativeLayout) rootView.findViewById(id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_yulan;
      TextView tvYulan = (TextView) rootView.findViewById(id);
      if (tvYulan == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The root is cast twice, once for the private
      // root and once for rlContent, so both fields hold the same view.
      return new ActivityPhotoBinding((RelativeLayout) rootView, bottomLy, btnCommit, idDirName,
          idGridView, ivShowOrginal, llOrginalPic, rlContent, rlFinish, toolbar, tvTitle, tvYulan);
    }
    // Builds the message from the id's full resource name, for example a name ending in id/toolbar
    // when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
