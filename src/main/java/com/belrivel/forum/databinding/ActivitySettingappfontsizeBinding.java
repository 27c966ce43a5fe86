/*
 * Binds the activity_settingappfontsize layout, which holds an avatar image, a SeekBar, three
 * content TextViews, a title, a toolbar and a finish layout under a LinearLayout root. inflate
 * produces the view tree and passes it to bind. bind resolves eight child IDs in order and only
 * then calls the private constructor. The binding only holds references; any link between
 * fontSizeSeekBar and the three content texts is made by the code that uses these fields.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.qianfanyun.qfui.rlayout.RImageView;

public final class ActivitySettingappfontsizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RImageView avatarImage;

  @NonNull
  public final RelativeLayout finishLayout;

  @NonNull
  public final SeekBar fontSizeSeekBar;

  /**
   * Same LinearLayout as rootView, assigned from the root in bind rather than looked up by ID.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView content1Text;

  @NonNull
  public final TextView content2Text;

  @NonNull
  public final TextView content3Text;

  @NonNull
  public final TextView titleText;

  private ActivitySettingappfontsizeBinding(@NonNull LinearLayout rootView,
      @NonNull RImageView avatarImage, @NonNull RelativeLayout finishLayout,
      @NonNull SeekBar fontSizeSeekBar, @NonNull LinearLayout containerLayout,
      @NonNull Toolbar toolbar, @NonNull TextView content1Text, @NonNull TextView content2Text,
      @NonNull TextView content3Text, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.finishLayout = finishLayout;
    this.fontSizeSeekBar = fontSizeSeekBar;
    this.containerLayout = containerLayout;
    this.toolbar = toolbar;
    this.content1Text = content1Text;
    this.content2Text = content2Text;
    this.content3Text = content3Text;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingappfontsizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): a detached root with no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingappfontsizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets it shape the root's layout params; the addView
    // below attaches only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_settingappfontsize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingappfontsizeBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    // Eight findViewById calls run against the root, and the first one that returns null ends the
    // block. If tv_content2 and tv_title are both absent, the break happens at tv_content2, so
    // tv_title is never looked up.
    missingId: {
      id = R.id.iv_userhead;
      RImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout finishLayout = rootView.findViewById(id);
      if (finishLayout == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar fontSizeSeekBar = rootView.findViewById(id);
      if (fontSizeSeekBar == null) {
        break missingId;
      }

      // Throws ClassCastException for a root that is not a LinearLayout. This happens after the
      // avatar, finish and seek bar checks pass but before the remaining five lookups.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.tool_bar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_content1;
      TextView content1Text = rootView.findViewById(id);
      if (content1Text == null) {
        break missingId;
      }

      id = R.id.tv_content2;
      TextView content2Text = rootView.findViewById(id);
      if (content2Text == null) {
        break missingId;
      }

      id = R.id.tv_content3;
      TextView content3Text = rootView.findViewById(id);
      if (content3Text == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new ActivitySettingappfontsizeBinding((LinearLayout) rootView, avatarImage,
          finishLayout, fontSizeSeekBar, containerLayout, toolbar, content1Text, content2Text,
          content3Text, titleText);
    }
    // getResourceName yields a name in the form package:id/entry, so the message identifies the
    // exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
