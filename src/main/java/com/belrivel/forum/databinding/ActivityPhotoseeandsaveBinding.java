/*
 * Holds typed references into the activity_photoseeandsave layout: two Buttons, two TextViews, a
 * MultiTouchViewPager and the RelativeLayout root, which is exposed both through getRoot and as
 * rlContent. Both inflate overloads end in bind. bind resolves the five children by id and throws
 * with the resource name of the first absent id, so callers get either every view or no binding at
 * all.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.MultiTouchViewPager;

public final class ActivityPhotoseeandsaveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLook;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final MultiTouchViewPager viewpager;

  private ActivityPhotoseeandsaveBinding(@NonNull RelativeLayout rootView, @NonNull Button btnLook,
      @NonNull Button btnSave, @NonNull RelativeLayout rlContent, @NonNull TextView tvContent,
      @NonNull TextView tvNum, @NonNull MultiTouchViewPager viewpager) {
    this.rootView = rootView;
    this.btnLook = btnLook;
    this.btnSave = btnSave;
    this.rlContent = rlContent;
    this.tvContent = tvContent;
    this.tvNum = tvNum;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoseeandsaveBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoseeandsaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned View is the layout root that bind expects;
    // attachment, if requested, is done on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_photoseeandsave, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoseeandsaveBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, and any null result jumps past the constructor call to the
    // exception below.
    missingId: {
      id = R.id.btn_look;
      Button btnLook = (Button) rootView.findViewById(id);
      if (btnLook == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = (Button) rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      // The root doubles as rlContent, so this step needs no lookup and cannot fail the missing-id
      // check.
      RelativeLayout rlContent = (RelativeLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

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

      // All five looked-up views were non-null to get here, which keeps the @NonNull promise on
      // every field.
      return new ActivityPhotoseeandsaveBinding((RelativeLayout) rootView, btnLook, btnSave,
          rlContent, tvContent, tvNum, viewpager);
    }
    // Converts the failing int id into its resource name so the exception identifies the view in
    // readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
