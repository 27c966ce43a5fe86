/*
 * Turns the layout_pai_poster_content layout into a typed holder of its views. Both inflate
 * overloads inflate the layout and hand the new root to bind. bind looks up each required child by
 * id in a fixed order and builds a nested LayoutPosterWatchMoreBinding around the ll_to_watch
 * child. It then passes every view to the private constructor. A binding therefore exists only
 * once every child was found; otherwise bind throws before any object is made.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.qianfanyun.base.wedgit.AspectRatioImageView;
import com.qianfanyun.base.wedgit.UserLevelLayout;
import com.qianfanyun.base.wedgit.YcNineImageLayout.YcNineGridView;

public final class LayoutPaiPosterContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final YcNineGridView autosudokuLl;

  @NonNull
  public final ImageView caAvatar;

  @NonNull
  public final ConstraintLayout clPaiFoot;

  @NonNull
  public final FrameLayout flCover;

  @NonNull
  public final AspectRatioImageView ivPosterQr;

  @NonNull
  public final AspectRatioImageView ivSiteIc;

  @NonNull
  public final LinearLayout llPaiContent;

  /**
   * Not a child lookup: bind stores the root view itself here, so this field and getRoot() return
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout rlPaiContentMain;

  /**
   * Nested binding rooted at the ll_to_watch child; its two views are searched for inside that
   * child only, not across the whole poster layout.
   */
  @NonNull
  public final LayoutPosterWatchMoreBinding watchMore;

  @NonNull
  public final RelativeLayout rlPaiContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSignature;

  @NonNull
  public final TextView tvSiteName;

  @NonNull
  public final UserLevelLayout userLevel;

  private LayoutPaiPosterContentBinding(@NonNull LinearLayout rootView,
      @NonNull YcNineGridView autosudokuLl, @NonNull ImageView caAvatar,
      @NonNull ConstraintLayout clPaiFoot, @NonNull FrameLayout flCover,
      @NonNull AspectRatioImageView ivPosterQr, @NonNull AspectRatioImageView ivSiteIc,
      @NonNull LinearLayout llPaiContent, @NonNull LinearLayout rlPaiContentMain,
      @NonNull LayoutPosterWatchMoreBinding watchMore, @NonNull RelativeLayout rlPaiContent,
      @NonNull TextView tvContent, @NonNull TextView tvDesc, @NonNull TextView tvName,
      @NonNull TextView tvSignature, @NonNull TextView tvSiteName,
      @NonNull UserLevelLayout userLevel) {
    this.rootView = rootView;
    this.autosudokuLl = autosudokuLl;
    this.caAvatar = caAvatar;
    this.clPaiFoot = clPaiFoot;
    this.flCover = flCover;
    this.ivPosterQr = ivPosterQr;
    this.ivSiteIc = ivSiteIc;
    this.llPaiContent = llPaiContent;
    this.rlPaiContentMain = rlPaiContentMain;
    this.watchMore = watchMore;
    this.rlPaiContent = rlPaiContent;
    this.tvContent = tvContent;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvSignature = tvSignature;
    this.tvSiteName = tvSiteName;
    this.userLevel = userLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPaiPosterContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no layout params from a parent and the caller
    // must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPaiPosterContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. With false, inflate returns the inflated root
    // rather than the parent, and that root is what bind needs; the parent still supplies the
    // root's layout params.
    View root = inflater.inflate(R.layout.layout_pai_poster_content, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPaiPosterContentBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its id can be reported.
    int id;
    // Each step sets id before searching, so when a break leaves this block id still names the
    // view that came back null. Only the first miss is reported: if both tv_desc and tv_name are
    // absent, the message names tv_desc.
    missingId: {
      id = R.id.autosudoku_ll;
      YcNineGridView autosudokuLl = rootView.findViewById(id);
      if (autosudokuLl == null) {
        break missingId;
      }

      id = R.id.ca_avatar;
      ImageView caAvatar = rootView.findViewById(id);
      if (caAvatar == null) {
        break missingId;
      }

      id = R.id.cl_pai_foot;
      ConstraintLayout clPaiFoot = rootView.findViewById(id);
      if (clPaiFoot == null) {
        break missingId;
      }

      id = R.id.fl_cover;
      FrameLayout flCover = rootView.findViewById(id);
      if (flCover == null) {
        break missingId;
      }

      id = R.id.iv_poster_qr;
      AspectRatioImageView ivPosterQr = rootView.findViewById(id);
      if (ivPosterQr == null) {
        break missingId;
      }

      id = R.id.iv_site_ic;
      AspectRatioImageView ivSiteIc = rootView.findViewById(id);
      if (ivSiteIc == null) {
        break missingId;
      }

      id = R.id.ll_pai_content;
      LinearLayout llPaiContent = rootView.findViewById(id);
      if (llPaiContent == null) {
        break missingId;
      }

      // The root is reused, not searched for; if the layout root is not a LinearLayout, this cast
      // throws ClassCastException instead of the missing-view exception.
      LinearLayout rlPaiContentMain = (LinearLayout) rootView;

      id = R.id.ll_to_watch;
      View llToWatch = rootView.findViewById(id);
      if (llToWatch == null) {
        break missingId;
      }
      // The nested bind casts ll_to_watch to ConstraintLayout and checks its own two children, so
      // a wrong type or a missing child there fails at this call.
      LayoutPosterWatchMoreBinding watchMore = LayoutPosterWatchMoreBinding.bind(llToWatch);

      id = R.id.rl_pai_content;
      RelativeLayout rlPaiContent = rootView.findViewById(id);
      if (rlPaiContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_signature;
      TextView tvSignature = rootView.findViewById(id);
      if (tvSignature == null) {
        break missingId;
      }

      id = R.id.tv_site_name;
      TextView tvSiteName = rootView.findViewById(id);
      if (tvSiteName == null) {
        break missingId;
      }

      id = R.id.user_level;
      UserLevelLayout userLevel = rootView.findViewById(id);
      if (userLevel == null) {
        break missingId;
      }

      return new LayoutPaiPosterContentBinding((LinearLayout) rootView, autosudokuLl, caAvatar,
          clPaiFoot, flCover, ivPosterQr, ivSiteIc, llPaiContent, rlPaiContentMain, watchMore,
          rlPaiContent, tvContent, tvDesc, tvName, tvSignature, tvSiteName, userLevel);
    }
    // Reached only through a break; getResourceName turns the int into a package:type/entry name,
    // so the message names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
