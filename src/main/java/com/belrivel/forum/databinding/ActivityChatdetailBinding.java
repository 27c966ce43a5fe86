/*
 * Holds typed references to the views of the activity_chatdetail layout. Both inflate overloads
 * inflate the layout and delegate to bind. bind looks up ten ids one at a time and creates the
 * instance only if all are present. Otherwise it throws a NullPointerException naming the first
 * absent id. The root is exposed as a LinearLayout both through getRoot and through rootContainer.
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

public final class ActivityChatdetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvClose;

  @NonNull
  public final ImageView imvJiantou;

  @NonNull
  public final ImageView imvOpen;

  @NonNull
  public final ImageView ivHeadimg;

  @NonNull
  public final LinearLayout rootContainer;

  /**
   * The rel fields and rlFinish are all typed as RelativeLayout, so each matching id must resolve
   * to a RelativeLayout or a subclass, or bind throws a ClassCastException.
   */
  @NonNull
  public final RelativeLayout relBlack;

  @NonNull
  public final RelativeLayout relClear;

  @NonNull
  public final RelativeLayout relHome;

  @NonNull
  public final RelativeLayout relJubao;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final TextView tvChatdetailTitle;

  /**
   * Private, so instances exist only through bind, after every field has been found non-null.
   */
  private ActivityChatdetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvClose,
      @NonNull ImageView imvJiantou, @NonNull ImageView imvOpen, @NonNull ImageView ivHeadimg,
      @NonNull LinearLayout rootContainer, @NonNull RelativeLayout relBlack,
      @NonNull RelativeLayout relClear, @NonNull RelativeLayout relHome,
      @NonNull RelativeLayout relJubao, @NonNull RelativeLayout rlFinish,
      @NonNull TextView tvChatdetailTitle) {
    this.rootView = rootView;
    this.imvClose = imvClose;
    this.imvJiantou = imvJiantou;
    this.imvOpen = imvOpen;
    this.ivHeadimg = ivHeadimg;
    this.rootContainer = rootContainer;
    this.relBlack = relBlack;
    this.relClear = relClear;
    this.relHome = relHome;
    this.relJubao = relJubao;
    this.rlFinish = rlFinish;
    this.tvChatdetailTitle = tvChatdetailTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatdetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used for the root's layout parameters, and attaching is done by
    // hand just below. Passing true for attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_chatdetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatdetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code with id still set
    // to the id it was searching for. The ids are checked in the order written, and the first
    // absent one is reported.
    missingId: {
      id = R.id.imv_close;
      ImageView imvClose = rootView.findViewById(id);
      if (imvClose == null) {
        break missingId;
      }

      id = R.id.imv_jiantou;
      ImageView imvJiantou = rootView.findViewById(id);
      if (imvJiantou == null) {
        break missingId;
      }

      id = R.id.imv_open;
      ImageView imvOpen = rootView.findViewById(id);
      if (imvOpen == null) {
        break missingId;
      }

      id = R.id.iv_headimg;
      ImageView ivHeadimg = rootView.findViewById(id);
      if (ivHeadimg == null) {
        break missingId;
      }

      // Cast without an id or a null check; a root that is not a LinearLayout throws a
      // ClassCastException only after the first four image lookups have succeeded.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.rel_black;
      RelativeLayout relBlack = rootView.findViewById(id);
      if (relBlack == null) {
        break missingId;
      }

      id = R.id.rel_clear;
      RelativeLayout relClear = rootView.findViewById(id);
      if (relClear == null) {
        break missingId;
      }

      id = R.id.rel_home;
      RelativeLayout relHome = rootView.findViewById(id);
      if (relHome == null) {
        break missingId;
      }

      id = R.id.rel_jubao;
      RelativeLayout relJubao = rootView.findViewById(id);
      if (relJubao == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout rlFinish = rootView.findViewById(id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.tv_chatdetail_title;
      TextView tvChatdetailTitle = rootView.findViewById(id);
      if (tvChatdetailTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null views.
      return new ActivityChatdetailBinding((LinearLayout) rootView, imvClose, imvJiantou, imvOpen,
          ivHeadimg, rootContainer, relBlack, relClear, relHome, relJubao, rlFinish,
          tvChatdetailTitle);
    }
    // The id is reported by its package:type/entry resource name, so the message points at the
    // layout id itself.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
