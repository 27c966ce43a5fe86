/*
 * Binds the fragment_my_received_gift layout to typed fields so callers reach its views without
 * their own lookups. Both inflate overloads build the view tree and hand its root to bind. bind
 * finds each required child by id in a fixed order and builds the binding only when every one is
 * present. The root is itself a SwipeRefreshLayout and is held twice, as rootView and as
 * swipeRefresh. All fields are final and set once, in the private constructor.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class FragmentMyReceivedGiftBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object as swipeRefresh.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout aloneNumLayout;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RecyclerView contentRecycler;

  /**
   * Not looked up by id: bind casts the root itself, so this field and getRoot return one object.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView allNumText;

  @NonNull
  public final TextView aloneNumText;

  @NonNull
  public final TextView cashText;

  @NonNull
  public final TextView goldText;

  @NonNull
  public final TextView goldLabelText;

  @NonNull
  public final TextView moneyText;

  @NonNull
  public final TextView moneyLabelText;

  /**
   * Private, so instances come only from bind, which passes only views it has already found
   * non-null.
   */
  private FragmentMyReceivedGiftBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout aloneNumLayout, @NonNull RelativeLayout contentLayout,
      @NonNull RecyclerView contentRecycler, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView allNumText, @NonNull TextView aloneNumText, @NonNull TextView cashText,
      @NonNull TextView goldText, @NonNull TextView goldLabelText, @NonNull TextView moneyText,
      @NonNull TextView moneyLabelText) {
    this.rootView = rootView;
    this.aloneNumLayout = aloneNumLayout;
    this.contentLayout = contentLayout;
    this.contentRecycler = contentRecycler;
    this.swipeRefresh = swipeRefresh;
    this.allNumText = allNumText;
    this.aloneNumText = aloneNumText;
    this.cashText = cashText;
    this.goldText = goldText;
    this.goldLabelText = goldLabelText;
    this.moneyText = moneyText;
    this.moneyLabelText = moneyLabelText;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyReceivedGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root gets layout params from it, but never lets the inflater
   * attach it; attaching happens only through addView here. With attachToParent true, parent must
   * be non-null, since addView is called on it.
   */
  @NonNull
  public static FragmentMyReceivedGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_received_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyReceivedGiftBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // id always holds the last id tried, so after a break it names the first missing view in
    // lookup order; e.g. if rl_layout is absent, ll_alone_num was found and the message names
    // rl_layout. A view found under an id but of another class fails its cast with
    // ClassCastException instead.
    missingId: {
      id = R.id.ll_alone_num;
      LinearLayout aloneNumLayout = (LinearLayout) rootView.findViewById(id);
      if (aloneNumLayout == null) {
        break missingId;
      }

      id = R.id.rl_layout;
      RelativeLayout contentLayout = (RelativeLayout) rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView contentRecycler = (RecyclerView) rootView.findViewById(id);
      if (contentRecycler == null) {
        break missingId;
      }

      // The root must be a SwipeRefreshLayout; any other root type fails here with
      // ClassCastException, before the text views are looked up.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.tv_all_num;
      TextView allNumText = (TextView) rootView.findViewById(id);
      if (allNumText == null) {
        break missingId;
      }

      id = R.id.tv_alone_num;
      TextView aloneNumText = (TextView) rootView.findViewById(id);
      if (aloneNumText == null) {
        break missingId;
      }

      id = R.id.tv_cash_text;
      TextView cashText = (TextView) rootView.findViewById(id);
      if (cashText == null) {
        break missingId;
      }

      id = R.id.tv_gold;
      TextView goldText = (TextView) rootView.findViewById(id);
      if (goldText == null) {
        break missingId;
      }

      id = R.id.tv_gold_text;
      TextView goldLabelText = (TextView) rootView.findViewById(id);
      if (goldLabelText == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView moneyText = (TextView) rootView.findViewById(id);
      if (moneyText == null) {
        break missingId;
      }

      id = R.id.tv_money_text;
      TextView moneyLabelText = (TextView) rootView.findViewById(id);
      if (moneyLabelText == null) {
        break missingId;
      }

      return new FragmentMyReceivedGiftBinding((SwipeRefreshLayout) rootView, aloneNumLayout,
          contentLayout, contentRecycler, swipeRefresh, allNumText, aloneNumText, cashText,
          goldText, goldLabelText, moneyText, moneyLabelText);
    }
    // Reached only by a break; getResourceName turns the int id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
