/*
 * Binds the views of the activity_search_city layout to final fields, so callers reach the city
 * input, search icon, search row, two recycler views and cancel label without repeated lookups.
 * Both inflate overloads build the tree and pass its root to bind, which resolves every required
 * id under that root and feeds the private constructor. bind also works on a tree inflated
 * elsewhere. getRoot returns the root that bind received, and rootContainer references that same
 * object.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class ActivitySearchCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final EditText inputCity;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final RelativeLayout searchTopicLayout;

  @NonNull
  public final RecyclerView cityRecyclerView;

  @NonNull
  public final RecyclerView contentRecyclerView;

  @NonNull
  public final TextView cancelText;

  private ActivitySearchCityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootContainer, @NonNull EditText inputCity,
      @NonNull ImageView searchIcon, @NonNull RelativeLayout searchTopicLayout,
      @NonNull RecyclerView cityRecyclerView, @NonNull RecyclerView contentRecyclerView,
      @NonNull TextView cancelText) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.inputCity = inputCity;
    this.searchIcon = searchIcon;
    this.searchTopicLayout = searchTopicLayout;
    this.cityRecyclerView = cityRecyclerView;
    this.contentRecyclerView = contentRecyclerView;
    this.cancelText = cancelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false, because passing true would make inflate return the parent
    // instead of the new root, and bind must get the root. The parent still supplies layout
    // parameters for the root.
    View root = inflater.inflate(R.layout.activity_search_city, parent, false);
    if (attachToParent) {
      // Attaching is done by hand here, so a true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchCityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than the missing-view message.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.et_input_city;
      // findViewById searches the root and its descendants and yields null when no view has the
      // id; a found view of another class fails this assignment with ClassCastException.
      EditText inputCity = rootView.findViewById(id);
      if (inputCity == null) {
        break missingId;
      }

      id = R.id.imv_search_icon;
      ImageView searchIcon = rootView.findViewById(id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.rel_search_topic;
      RelativeLayout searchTopicLayout = rootView.findViewById(id);
      if (searchTopicLayout == null) {
        break missingId;
      }

      id = R.id.rv_city;
      RecyclerView cityRecyclerView = rootView.findViewById(id);
      if (cityRecyclerView == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView contentRecyclerView = rootView.findViewById(id);
      if (contentRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      return new ActivitySearchCityBinding((LinearLayout) rootView, rootContainer, inputCity,
          searchIcon, searchTopicLayout, cityRecyclerView, contentRecyclerView, cancelText);
    }
    // id still holds the value set just before the failed lookup: if the first four views are
    // found and rv_content is not, id is R.id.rv_content, and getResourceName gives its full
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
