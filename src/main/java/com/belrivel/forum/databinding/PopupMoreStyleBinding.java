/*
 * Binds a popup whose LinearLayout root holds a row of eight ImageView icons, and gives callers a
 * typed field for each icon and for the root. Both inflate overloads read the layout and pass the
 * root to bind. bind looks the icons up by id in a fixed order and stops at the first missing one.
 * The private constructor runs only when all eight are found. bodyLayout comes from a cast of the
 * root, so it is the same object that getRoot returns.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

/**
 * Binds the views of popup_more_style.xml.
 */
public final class PopupMoreStyleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView atIcon;

  @NonNull
  public final ImageView coverIcon;

  @NonNull
  public final ImageView attachIcon;

  @NonNull
  public final ImageView linkIcon;

  @NonNull
  public final ImageView musicIcon;

  @NonNull
  public final ImageView noteIcon;

  @NonNull
  public final ImageView summaryIcon;

  @NonNull
  public final ImageView voteIcon;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this is the same object as
   * rootLayout.
   */
  @NonNull
  public final LinearLayout bodyLayout;

  /**
   * Private, so an instance exists only after bind has found every icon.
   */
  private PopupMoreStyleBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView atIcon,
      @NonNull ImageView coverIcon, @NonNull ImageView attachIcon, @NonNull ImageView linkIcon,
      @NonNull ImageView musicIcon, @NonNull ImageView noteIcon, @NonNull ImageView summaryIcon,
      @NonNull ImageView voteIcon, @NonNull LinearLayout bodyLayout) {
    this.rootLayout = rootLayout;
    this.atIcon = atIcon;
    this.coverIcon = coverIcon;
    this.attachIcon = attachIcon;
    this.linkIcon = linkIcon;
    this.musicIcon = musicIcon;
    this.noteIcon = noteIcon;
    this.summaryIcon = summaryIcon;
    this.voteIcon = voteIcon;
    this.bodyLayout = bodyLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PopupMoreStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMoreStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the inflater can create LayoutParams of its type; attaching waits on
    // attachToParent below.
    View root = inflater.inflate(R.layout.popup_more_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMoreStyleBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // Every null lookup breaks out here, skipping the return, and the throw then reports the id
    // stored last.
    missingId: {
      id = R.id.iv_at;
      // Lookups run in this fixed order, so only the first missing icon is reported: if iv_link
      // and iv_note are both absent, id holds iv_link at the break.
      ImageView atIcon = rootView.findViewById(R.id.iv_at);
      if (atIcon == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView coverIcon = rootView.findViewById(R.id.iv_cover);
      if (coverIcon == null) {
        break missingId;
      }

      id = R.id.iv_fujian;
      ImageView attachIcon = rootView.findViewById(R.id.iv_fujian);
      if (attachIcon == null) {
        break missingId;
      }

      id = R.id.iv_link;
      ImageView linkIcon = rootView.findViewById(R.id.iv_link);
      if (linkIcon == null) {
        break missingId;
      }

      id = R.id.iv_music;
      ImageView musicIcon = rootView.findViewById(R.id.iv_music);
      if (musicIcon == null) {
        break missingId;
      }

      id = R.id.iv_note;
      ImageView noteIcon = rootView.findViewById(R.id.iv_note);
      if (noteIcon == null) {
        break missingId;
      }

      id = R.id.iv_sumary;
      ImageView summaryIcon = rootView.findViewById(R.id.iv_sumary);
      if (summaryIcon == null) {
        break missingId;
      }

      id = R.id.iv_toupiao;
      ImageView voteIcon = rootView.findViewById(R.id.iv_toupiao);
      if (voteIcon == null) {
        break missingId;
      }

      // No lookup and no id update here; a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-view error.
      LinearLayout bodyLayout = (LinearLayout) rootView;

      // The root is cast again for rootLayout, so the first and last arguments are the same
      // object.
      return new PopupMoreStyleBinding((LinearLayout) rootView, atIcon, coverIcon, attachIcon,
          linkIcon, musicIcon, noteIcon, summaryIcon, voteIcon, bodyLayout);
    }
    // Resolves the stored id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
