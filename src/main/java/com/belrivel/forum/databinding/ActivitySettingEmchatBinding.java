/*
 * Wraps the inflated activity_setting_emchat layout and holds typed references to its recycler
 * view, finish layout, speaker toggle, toolbar and title text. Callers either call inflate, which
 * inflates the layout and hands the result to bind, or call bind on a view tree that already
 * exists. bind looks up each required child once, so later code reads the public fields instead of
 * calling findViewById again. It throws if any child is absent.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.ToggleButton;

public final class ActivitySettingEmchatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout finishLayout;

  @NonNull
  public final ToggleButton speakerToggle;

  /**
   * Not a child lookup: bind sets this to the root view itself, so this field and getRoot return
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  private ActivitySettingEmchatBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout finishLayout,
      @NonNull ToggleButton speakerToggle, @NonNull LinearLayout containerLayout,
      @NonNull Toolbar toolbar, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.finishLayout = finishLayout;
    this.speakerToggle = speakerToggle;
    this.containerLayout = containerLayout;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingEmchatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingEmchatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can take the root's layout
    // params from it without adding it. The addView below does the attaching when asked, and with
    // attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_setting_emchat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingEmchatBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    // Each lookup first stores its resource ID in id, so a break out of this labelled block leaves
    // id naming the view that was not found. When every view is present, the return inside the
    // block skips the throw.
    missingId: {
      id = R.id.recyclerView_emchat;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout finishLayout = rootView.findViewById(id);
      if (finishLayout == null) {
        break missingId;
      }

      id = R.id.setting_easemob_msg_speaker_togglebutton;
      ToggleButton speakerToggle = rootView.findViewById(id);
      if (speakerToggle == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a LinearLayout, after the first
      // three lookups and before the toolbar and title lookups run.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.tool_bar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new ActivitySettingEmchatBinding((LinearLayout) rootView, recyclerView, finishLayout,
          speakerToggle, containerLayout, toolbar, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
