/*
 * Binds a setting row, a LinearLayout with a title TextView and a ToggleButton from the app's
 * widget package. inflate turns item_setting_emchat into views and passes the root to bind. bind
 * looks up setting_title and then setting_togglebutton, and throws a NullPointerException naming
 * the first id it cannot find. The fields are final and set once in the private constructor, so a
 * binding always refers to the views of the one tree it was built from.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.ToggleButton;

public final class ItemSettingEmchatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView settingTitle;

  /**
   * Per the import this is com.belrivel.forum.wedgit.ToggleButton, not
   * android.widget.ToggleButton; a view of another class under setting_togglebutton fails the cast
   * in bind.
   */
  @NonNull
  public final ToggleButton settingToggleButton;

  private ItemSettingEmchatBinding(@NonNull LinearLayout rootView,
      @NonNull TextView settingTitle, @NonNull ToggleButton settingToggleButton) {
    this.rootView = rootView;
    this.settingTitle = settingTitle;
    this.settingToggleButton = settingToggleButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingEmchatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingEmchatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps attaching optional;
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_setting_emchat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingEmchatBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the lookup that failed, which the lines after this block turn into a
    // resource name for the message.
    missingId: {
      id = R.id.setting_title;
      TextView settingTitle = rootView.findViewById(id);
      if (settingTitle == null) {
        break missingId;
      }

      id = R.id.setting_togglebutton;
      ToggleButton settingToggleButton = rootView.findViewById(id);
      if (settingToggleButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemSettingEmchatBinding((LinearLayout) rootView, settingTitle, settingToggleButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
