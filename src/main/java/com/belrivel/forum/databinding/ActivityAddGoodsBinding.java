/*
 * Holds typed references to the nine views of the add_goods layout, under a LinearLayout root: a
 * search field and icon, a PullRefreshRecycleView list and several text views. Callers either go
 * through inflate, which inflates the resource and hands the root to bind, or call bind on an
 * existing tree. bind resolves the nine IDs one after another and builds the binding only after
 * all succeed. Otherwise it throws a NullPointerException naming the first absent ID.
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
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;

public final class ActivityAddGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView imgSearch;

  /**
   * A LinearLayout found by lookup under ll_content. It is distinct from rootView unless the root
   * itself carries that ID, in which case findViewById returns the root.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout rlTitleBar;

  /**
   * Typed as PullRefreshRecycleView from the qfui library. The view under rlv_goods must be that
   * class or a subclass.
   */
  @NonNull
  public final PullRefreshRecycleView rlvGoods;

  @NonNull
  public final TextView tvAddGoodsTitle;

  @NonNull
  public final TextView tvChooseNum;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvFinish;

  private ActivityAddGoodsBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView imgSearch, @NonNull LinearLayout llContent,
      @NonNull RelativeLayout rlTitleBar, @NonNull PullRefreshRecycleView rlvGoods,
      @NonNull TextView tvAddGoodsTitle, @NonNull TextView tvChooseNum, @NonNull TextView tvConfirm,
      @NonNull TextView tvFinish) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.imgSearch = imgSearch;
    this.llContent = llContent;
    this.rlTitleBar = rlTitleBar;
    this.rlvGoods = rlvGoods;
    this.tvAddGoodsTitle = tvAddGoodsTitle;
    this.tvChooseNum = tvChooseNum;
    this.tvConfirm = tvConfirm;
    this.tvFinish = tvFinish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment. The caller must add getRoot() to a
   * container or set it as content.
   */
  @NonNull
  public static ActivityAddGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root rather than the parent. The manual
    // addView below gives the same attachment when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddGoodsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Any break jumps past the return to the throw, carrying the ID of the failed lookup. For
    // example, with et_search and img_search present but ll_content missing, id is
    // R.id.ll_content.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(R.id.et_search);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView imgSearch = rootView.findViewById(R.id.img_search);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(R.id.ll_content);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rl_title_bar;
      RelativeLayout rlTitleBar = rootView.findViewById(R.id.rl_title_bar);
      if (rlTitleBar == null) {
        break missingId;
      }

      // Lookups after a failure never run, so a layout missing both rlv_goods and tv_confirm
      // reports only rlv_goods.
      id = R.id.rlv_goods;
      PullRefreshRecycleView rlvGoods = rootView.findViewById(R.id.rlv_goods);
      if (rlvGoods == null) {
        break missingId;
      }

      id = R.id.tv_add_goods_title;
      TextView tvAddGoodsTitle = rootView.findViewById(R.id.tv_add_goods_title);
      if (tvAddGoodsTitle == null) {
        break missingId;
      }

      id = R.id.tv_choose_num;
      TextView tvChooseNum = rootView.findViewById(R.id.tv_choose_num);
      if (tvChooseNum == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(R.id.tv_confirm);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = rootView.findViewById(R.id.tv_finish);
      if (tvFinish == null) {
        break missingId;
      }

      // The cast of rootView happens only here, so it is the last check. A root of another class
      // throws ClassCastException even though every ID was found.
      return new ActivityAddGoodsBinding((LinearLayout) rootView, etSearch, imgSearch, llContent,
          rlTitleBar, rlvGoods, tvAddGoodsTitle, tvChooseNum, tvConfirm, tvFinish);
    }
    // Builds the message from the resource name of the missing ID instead of its raw integer
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
