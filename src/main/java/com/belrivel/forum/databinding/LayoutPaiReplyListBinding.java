/*
 * Gives typed access to the views of layout_pai_reply_list. inflate builds the view tree, and bind
 * locates the seven children by id under a LinearLayout root and passes them, with the root, to
 * the private constructor. bind either returns a complete binding or throws, naming the first
 * child it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.qianfanyun.base.wedgit.LoadingView;

public final class LayoutPaiReplyListBinding implements ViewBinding {
  /**
   * Held privately and returned as a LinearLayout from getRoot, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llReply;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlClose;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvReplyNum;

  private LayoutPaiReplyListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llReply,
      @NonNull LoadingView loadingView, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlClose, @NonNull RelativeLayout rlContent,
      @NonNull RelativeLayout rlTop, @NonNull TextView tvReplyNum) {
    this.rootView = rootView;
    this.llReply = llReply;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.rlClose = rlClose;
    this.rlContent = rlContent;
    this.rlTop = rlTop;
    this.tvReplyNum = tvReplyNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPaiReplyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container; the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPaiReplyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so the returned view is always the layout
    // root. It is added to the parent afterwards, which needs a non-null parent when the flag is
    // true.
    View root = inflater.inflate(R.layout.layout_pai_reply_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPaiReplyListBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its id can be reported.
    int id;
    // id is assigned before each search so that, after a break, it still holds the id of the child
    // that was null; lookups stop at the first miss.
    missingId: {
      id = R.id.ll_reply;
      LinearLayout llReply = rootView.findViewById(id);
      if (llReply == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_close;
      RelativeLayout rlClose = rootView.findViewById(id);
      if (rlClose == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_reply_num;
      TextView tvReplyNum = rootView.findViewById(id);
      if (tvReplyNum == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here even though every child was found.
      return new LayoutPaiReplyListBinding((LinearLayout) rootView, llReply, loadingView,
          recyclerView, rlClose, rlContent, rlTop, tvReplyNum);
    }
    // Reached only through a break; the resource name makes the message identify the missing view
    // instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
