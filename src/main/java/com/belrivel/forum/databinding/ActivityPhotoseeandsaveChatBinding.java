/*
 * Binds the activity_photoseeandsave_chat layout: an ImageView, a TextView, a MultiTouchViewPager
 * and the RelativeLayout root, which is also exposed as rlContent. The inflate overloads inflate
 * the layout without attaching it, add it to the parent only on request and pass the root to bind.
 * bind finds the three children by id and throws naming the first one missing, so a returned
 * binding has no null fields.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.MultiTouchViewPager;

public final class ActivityPhotoseeandsaveChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final MultiTouchViewPager viewpager;

  private ActivityPhotoseeandsaveChatBinding(@NonNull RelativeLayout rootView, @NonNull ImageView img,
      @NonNull RelativeLayout rlContent, @NonNull TextView tvNum,
      @NonNull MultiTouchViewPager viewpager) {
    this.rootView = rootView;
    this.img = img;
    this.rlContent = rlContent;
    this.tvNum = tvNum;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoseeandsaveChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the root detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoseeandsaveChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself. When a parent is passed, it only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_photoseeandsave_chat, parent, false);
    // Requires a non-null parent when true; addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoseeandsaveChatBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below sets id first, so breaking out of this block leaves id pointing at the
    // view that was not found.
    missingId: {
      id = R.id.img;
      ImageView img = (ImageView) rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      // rlContent is the root cast to RelativeLayout, so it is the same object that getRoot
      // returns.
      RelativeLayout rlContent = (RelativeLayout) rootView;

      id = R.id.tv_num;
      TextView tvNum = (TextView) rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.viewpager;
      MultiTouchViewPager viewpager = (MultiTouchViewPager) rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivityPhotoseeandsaveChatBinding((RelativeLayout) rootView, img, rlContent,
          tvNum, viewpager);
    }
    // Only reached after a break; the resource name makes the exception identify the missing view
    // by name instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
