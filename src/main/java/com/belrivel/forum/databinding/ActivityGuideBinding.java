/*
 * Binds the activity_guide layout, whose root must be a RelativeLayout, to four typed view fields.
 * inflate creates the tree and passes it to bind. bind looks up each required view by id and
 * either returns a populated instance or throws, naming the first missing id.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.belrivel.forum.R;

public final class ActivityGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnEnter;

  @NonNull
  public final LinearLayout llGuidePoints;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final ViewPager viewPager;

  private ActivityGuideBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnEnter,
      @NonNull LinearLayout llGuidePoints, @NonNull SurfaceView surfaceView,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnEnter = btnEnter;
    this.llGuidePoints = llGuidePoints;
    this.surfaceView = surfaceView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; attaching happens explicitly below, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order btn_enter, llGuidePoints, surfaceview, viewpager, so when several
      // views are absent the error names the earliest one in this order.
      id = R.id.btn_enter;
      ImageButton btnEnter = rootView.findViewById(id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.llGuidePoints;
      LinearLayout llGuidePoints = rootView.findViewById(id);
      if (llGuidePoints == null) {
        break missingId;
      }

      id = R.id.surfaceview;
      SurfaceView surfaceView = rootView.findViewById(id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Only reached when all four lookups returned non-null; the root cast throws
      // ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityGuideBinding((RelativeLayout) rootView, btnEnter, llGuidePoints,
          surfaceView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
