/*
 * Binds the activity_setting_reward layout: a save button, an EditText for reward content, a
 * finish layout and a toolbar title text, with the LinearLayout root exposed twice. Both inflate
 * overloads route through bind, which is also the entry point when the view tree is already
 * inflated. bind checks every required ID before calling the private constructor, so an instance
 * never holds a null field.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class ActivitySettingRewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final EditText rewardContent;

  @NonNull
  public final RelativeLayout finishLayout;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final TextView titleText;

  private ActivitySettingRewardBinding(@NonNull LinearLayout rootView, @NonNull Button saveButton,
      @NonNull EditText rewardContent, @NonNull RelativeLayout finishLayout,
      @NonNull LinearLayout containerLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.saveButton = saveButton;
    this.rewardContent = rewardContent;
    this.finishLayout = finishLayout;
    this.containerLayout = containerLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting_reward, parent, false);
    // When true, the root is added at the end of the parent's children. When false, the caller
    // must attach getRoot itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingRewardBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    // Lookups go save button, reward content, finish layout, then title. The root cast comes
    // between the last two, so a root that is not a LinearLayout fails with ClassCastException
    // before tv_toolbar_title is checked.
    missingId: {
      id = R.id.btn_save;
      Button saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.reward_content;
      EditText rewardContent = rootView.findViewById(id);
      if (rewardContent == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout finishLayout = rootView.findViewById(id);
      if (finishLayout == null) {
        break missingId;
      }

      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.tv_toolbar_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new ActivitySettingRewardBinding((LinearLayout) rootView, saveButton, rewardContent,
          finishLayout, containerLayout, titleText);
    }
    // Reached only after a break. id still holds the last ID assigned, which is the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
