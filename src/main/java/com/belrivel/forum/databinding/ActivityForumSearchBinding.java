/*
 * Gives typed, final access to the root LinearLayout and eleven child views of the
 * activity_forum_search layout. Either inflate overload builds the tree and hands its root to
 * bind. bind finds the children by ID in a fixed order, casting the root partway through, and
 * constructs the binding only when every lookup succeeds. Otherwise a NullPointerException names
 * the first missing ID.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.SearchForumBar;

public final class ActivityForumSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView forumImage;

  @NonNull
  public final ImageView tieImage;

  @NonNull
  public final ImageView userImage;

  /**
   * The root itself, not a child: bind takes it by casting the view it was given, so it equals the
   * object getRoot returns.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView searchRecyclerView;

  @NonNull
  public final RelativeLayout noHistoryLayout;

  @NonNull
  public final SearchForumBar searchForumBar;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final FrameLayout videoFullView;

  /**
   * webLayout and webviewLayout come from different IDs, web_layout and webviewLayout, and bind
   * requires both to be present.
   */
  @NonNull
  public final FrameLayout webLayout;

  @NonNull
  public final FrameLayout webviewLayout;

  /**
   * Private; only bind calls it, after checking each view for null.
   */
  private ActivityForumSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView forumImage,
      @NonNull ImageView tieImage, @NonNull ImageView userImage, @NonNull LinearLayout rootLayout,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView searchRecyclerView,
      @NonNull RelativeLayout noHistoryLayout, @NonNull SearchForumBar searchForumBar,
      @NonNull TextView messageText, @NonNull FrameLayout videoFullView,
      @NonNull FrameLayout webLayout, @NonNull FrameLayout webviewLayout) {
    this.rootView = rootView;
    this.forumImage = forumImage;
    this.tieImage = tieImage;
    this.userImage = userImage;
    this.rootLayout = rootLayout;
    this.progressBar = progressBar;
    this.searchRecyclerView = searchRecyclerView;
    this.noHistoryLayout = noHistoryLayout;
    this.searchForumBar = searchForumBar;
    this.messageText = messageText;
    this.videoFullView = videoFullView;
    this.webLayout = webLayout;
    this.webviewLayout = webviewLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForumSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForumSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the call returns the layout root that bind expects. A parent, if any,
    // only lends layout parameters until addView attaches the root. attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_forum_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForumSearchBinding bind(@NonNull View rootView) {
    // Holds the ID most recently looked up, so the exception after the block names the view whose
    // lookup returned null. If tv_msg is missing, id is R.id.tv_msg when the break runs.
    int id;
    missingId: {
      id = R.id.iv_forum;
      ImageView forumImage = (ImageView) rootView.findViewById(id);
      if (forumImage == null) {
        break missingId;
      }

      id = R.id.iv_tie;
      ImageView tieImage = (ImageView) rootView.findViewById(id);
      if (tieImage == null) {
        break missingId;
      }

      id = R.id.iv_user;
      ImageView userImage = (ImageView) rootView.findViewById(id);
      if (userImage == null) {
        break missingId;
      }

      // Sits after the three image lookups. If iv_user is missing, its NullPointerException comes
      // before the root's type is checked. With all three present, a root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.progressbar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView_search;
      RecyclerView searchRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (searchRecyclerView == null) {
        break missingId;
      }

      id = R.id.rl_no_history_data;
      RelativeLayout noHistoryLayout = (RelativeLayout) rootView.findViewById(id);
      if (noHistoryLayout == null) {
        break missingId;
      }

      // The view at search_forum_Bar must be a SearchForumBar or subclass, or the cast throws
      // ClassCastException.
      id = R.id.search_forum_Bar;
      SearchForumBar searchForumBar = (SearchForumBar) rootView.findViewById(id);
      if (searchForumBar == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView messageText = (TextView) rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.video_fullView;
      FrameLayout videoFullView = (FrameLayout) rootView.findViewById(id);
      if (videoFullView == null) {
        break missingId;
      }

      id = R.id.web_layout;
      FrameLayout webLayout = (FrameLayout) rootView.findViewById(id);
      if (webLayout == null) {
        break missingId;
      }

      id = R.id.webviewLayout;
      FrameLayout webviewLayout = (FrameLayout) rootView.findViewById(id);
      if (webviewLayout == null) {
        break missingId;
      }

      // Every lookup passed; the root is supplied both as rootView and as rootLayout.
      return new ActivityForumSearchBinding((LinearLayout) rootView, forumImage, tieImage, userImage,
          rootLayout, progressBar, searchRecyclerView, noHistoryLayout, searchForumBar, messageText,
          videoFullView, webLayout, webviewLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
