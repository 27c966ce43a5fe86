/*
 * Binds the fragment_pai_newtopic layout to a LinearLayout root, a back RelativeLayout, a Toolbar,
 * a QfPullRefreshRecycleView and a title TextView. inflate builds the tree and passes it to bind.
 * bind looks up the four children by id, reuses the root itself as containerLayout, and throws
 * naming the first id it cannot find.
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
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.QfPullRefreshRecycleView;

public final class FragmentPaiNewtopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind casts the root rather than looking it up.
   */
  @NonNull
  public final LinearLayout containerLayout;

  /**
   * Found under pai_newtopic_imb_back, an id that differs from the field name; renaming either one
   * needs the other changed to match.
   */
  @NonNull
  public final RelativeLayout imbBack;

  @NonNull
  public final QfPullRefreshRecycleView recyclerView;

  /**
   * Found under pai_newtopic_toolbar; the layout must use the androidx Toolbar class, or the
   * lookup throws ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; only bind creates instances, once every lookup has succeeded.
   */
  private FragmentPaiNewtopicBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerLayout, @NonNull RelativeLayout imbBack,
      @NonNull QfPullRefreshRecycleView recyclerView, @NonNull Toolbar toolbar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.imbBack = imbBack;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaiNewtopicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaiNewtopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout parameters here; whether to attach is decided
    // below.
    View root = inflater.inflate(R.layout.fragment_pai_newtopic, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaiNewtopicBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.pai_newtopic_imb_back;
      RelativeLayout imbBack = rootView.findViewById(id);
      if (imbBack == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, after pai_newtopic_imb_back
      // has already been found.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.pai_newtopic_toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      QfPullRefreshRecycleView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The last lookup, so the error names tv_title only when every earlier view was present.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all four id lookups returned views.
      return new FragmentPaiNewtopicBinding((LinearLayout) rootView, containerLayout, imbBack,
          recyclerView, toolbar, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
