/*
 * Gives typed access to the dialog_publish_list layout: its close icon and container, a
 * RecyclerView, a top container and four text views. inflate builds the tree and passes it to
 * bind. bind checks that every required child exists, then builds one immutable holder.
 * contentLayout and the private root are the same RelativeLayout object, so changes made through
 * either one affect the same view.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class DialogPublishListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final FrameLayout closeContainer;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RelativeLayout topContainer;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView day;

  @NonNull
  public final TextView weather;

  @NonNull
  public final TextView week;

  private DialogPublishListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull ImageView closeIcon,
      @NonNull FrameLayout closeContainer, @NonNull RecyclerView list,
      @NonNull RelativeLayout topContainer, @NonNull TextView date, @NonNull TextView day,
      @NonNull TextView weather, @NonNull TextView week) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.closeIcon = closeIcon;
    this.closeContainer = closeContainer;
    this.list = list;
    this.topContainer = topContainer;
    this.date = date;
    this.day = day;
    this.weather = weather;
    this.week = week;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPublishListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPublishListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, so that layout params still come from the parent. A
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_publish_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPublishListBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its id.
    int id;
    missingId: {
      // Lookups run in id order, not field order. When several views are absent, only the first
      // one in this sequence is reported; for example, with rc_list and tv_week both missing, the
      // message names rc_list.
      id = R.id.iv_close;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.rc_list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      // The cast happens partway through the lookups, so a root of another class fails with
      // ClassCastException, even if later ids such as rl_close are missing.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.rl_close;
      FrameLayout closeContainer = rootView.findViewById(id);
      if (closeContainer == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout topContainer = rootView.findViewById(id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView day = rootView.findViewById(id);
      if (day == null) {
        break missingId;
      }

      id = R.id.tv_weather;
      TextView weather = rootView.findViewById(id);
      if (weather == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView week = rootView.findViewById(id);
      if (week == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once through contentLayout, so both fields
      // point at one view.
      return new DialogPublishListBinding((RelativeLayout) rootView, contentLayout, closeIcon,
          closeContainer, list, topContainer, date, day, weather, week);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
