/*
 * Typed handle on the nearby_dialog layout, exposing twenty-two child views under a LinearLayout
 * root: ten LinearLayout rows, one RelativeLayout and eleven TextViews. Both inflate overloads
 * funnel into bind, which resolves every view by id in a fixed order and throws on the first one
 * absent. Because the private constructor is called only from bind after all lookups pass, every
 * field of a built object is non-null. The fields are public and final, set once, and read
 * directly by callers.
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
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class NearbyDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each view field takes the camel-cased form of its snake_case id, so lin_15_min becomes
   * lin15Min and tx_all_time becomes txAllTime.
   */
  @NonNull
  public final LinearLayout lin15Min;

  @NonNull
  public final LinearLayout lin1Day;

  @NonNull
  public final LinearLayout lin1Hour;

  @NonNull
  public final LinearLayout lin3Day;

  @NonNull
  public final LinearLayout linAll;

  @NonNull
  public final LinearLayout linAllTime;

  @NonNull
  public final LinearLayout linCancel;

  @NonNull
  public final LinearLayout linConfirm;

  @NonNull
  public final LinearLayout linFemale;

  @NonNull
  public final LinearLayout linMale;

  /**
   * The only RelativeLayout here; bind casts the view with id rel_age to it, so any other element
   * type throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout relAge;

  @NonNull
  public final TextView tx15Min;

  @NonNull
  public final TextView tx1Day;

  @NonNull
  public final TextView tx1Hour;

  @NonNull
  public final TextView tx3Day;

  @NonNull
  public final TextView txAge;

  @NonNull
  public final TextView txAll;

  @NonNull
  public final TextView txAllTime;

  @NonNull
  public final TextView txCancel;

  @NonNull
  public final TextView txConfirm;

  @NonNull
  public final TextView txFemale;

  @NonNull
  public final TextView txMale;

  /**
   * Parameter order must match the argument list in bind; two same-typed arguments swapped would
   * still compile but store the wrong views in these fields.
   */
  private NearbyDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lin15Min,
      @NonNull LinearLayout lin1Day, @NonNull LinearLayout lin1Hour, @NonNull LinearLayout lin3Day,
      @NonNull LinearLayout linAll, @NonNull LinearLayout linAllTime,
      @NonNull LinearLayout linCancel, @NonNull LinearLayout linConfirm,
      @NonNull LinearLayout linFemale, @NonNull LinearLayout linMale,
      @NonNull RelativeLayout relAge, @NonNull TextView tx15Min, @NonNull TextView tx1Day,
      @NonNull TextView tx1Hour, @NonNull TextView tx3Day, @NonNull TextView txAge,
      @NonNull TextView txAll, @NonNull TextView txAllTime, @NonNull TextView txCancel,
      @NonNull TextView txConfirm, @NonNull TextView txFemale, @NonNull TextView txMale) {
    this.rootView = rootView;
    this.lin15Min = lin15Min;
    this.lin1Day = lin1Day;
    this.lin1Hour = lin1Hour;
    this.lin3Day = lin3Day;
    this.linAll = linAll;
    this.linAllTime = linAllTime;
    this.linCancel = linCancel;
    this.linConfirm = linConfirm;
    this.linFemale = linFemale;
    this.linMale = linMale;
    this.relAge = relAge;
    this.tx15Min = tx15Min;
    this.tx1Day = tx1Day;
    this.tx1Hour = tx1Hour;
    this.tx3Day = tx3Day;
    this.txAge = txAge;
    this.txAll = txAll;
    this.txAllTime = txAllTime;
    this.txCancel = txCancel;
    this.txConfirm = txConfirm;
    this.txFemale = txFemale;
    this.txMale = txMale;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static NearbyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NearbyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; false makes inflate return the new root, not
    // the parent.
    View root = inflater.inflate(R.layout.nearby_dialog, parent, false);
    // Attaching by hand calls addView on parent, so attachToParent true requires a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NearbyDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow field order, so if lin_15_min and lin_1_day are found but lin_1_hour is
      // not, id stays at lin_1_hour and the exception names it.
      id = R.id.lin_15_min;
      LinearLayout lin15Min = (LinearLayout) rootView.findViewById(id);
      if (lin15Min == null) {
        break missingId;
      }

      id = R.id.lin_1_day;
      LinearLayout lin1Day = (LinearLayout) rootView.findViewById(id);
      if (lin1Day == null) {
        break missingId;
      }

      id = R.id.lin_1_hour;
      LinearLayout lin1Hour = (LinearLayout) rootView.findViewById(id);
      if (lin1Hour == null) {
        break missingId;
      }

      id = R.id.lin_3_day;
      LinearLayout lin3Day = (LinearLayout) rootView.findViewById(id);
      if (lin3Day == null) {
        break missingId;
      }

      id = R.id.lin_all;
      LinearLayout linAll = (LinearLayout) rootView.findViewById(id);
      if (linAll == null) {
        break missingId;
      }

      id = R.id.lin_all_time;
      LinearLayout linAllTime = (LinearLayout) rootView.findViewById(id);
      if (linAllTime == null) {
        break missingId;
      }

      id = R.id.lin_cancel;
      LinearLayout linCancel = (LinearLayout) rootView.findViewById(id);
      if (linCancel == null) {
        break missingId;
      }

      id = R.id.lin_confirm;
      LinearLayout linConfirm = (LinearLayout) rootView.findViewById(id);
      if (linConfirm == null) {
        break missingId;
      }

      id = R.id.lin_female;
      LinearLayout linFemale = (LinearLayout) rootView.findViewById(id);
      if (linFemale == null) {
        break missingId;
      }

      id = R.id.lin_male;
      LinearLayout linMale = (LinearLayout) rootView.findViewById(id);
      if (linMale == null) {
        break missingId;
      }

      id = R.id.rel_age;
      RelativeLayout relAge = (RelativeLayout) rootView.findViewById(id);
      if (relAge == null) {
        break missingId;
      }

      id = R.id.tx_15_min;
      TextView tx15Min = (TextView) rootView.findViewById(id);
      if (tx15Min == null) {
        break missingId;
      }

      id = R.id.tx_1_day;
      TextView tx1Day = (TextView) rootView.findViewById(id);
      if (tx1Day == null) {
        break missingId;
      }

      id = R.id.tx_1_hour;
      TextView tx1Hour = (TextView) rootView.findViewById(id);
      if (tx1Hour == null) {
        break missingId;
      }

      id = R.id.tx_3_day;
      TextView tx3Day = (TextView) rootView.findViewById(id);
      if (tx3Day == null) {
        break missingId;
      }

      id = R.id.tx_age;
      TextView txAge = (TextView) rootView.findViewById(id);
      if (txAge == null) {
        break missingId;
      }

      id = R.id.tx_all;
      TextView txAll = (TextView) rootView.findViewById(id);
      if (txAll == null) {
        break missingId;
      }

      id = R.id.tx_all_time;
      TextView txAllTime = (TextView) rootView.findViewById(id);
      if (txAllTime == null) {
        break missingId;
      }

      id = R.id.tx_cancel;
      TextView txCancel = (TextView) rootView.findViewById(id);
      if (txCancel == null) {
        break missingId;
      }

      id = R.id.tx_confirm;
      TextView txConfirm = (TextView) rootView.findViewById(id);
      if (txConfirm == null) {
        break missingId;
      }

      id = R.id.tx_female;
      TextView txFemale = (TextView) rootView.findViewById(id);
      if (txFemale == null) {
        break missingId;
      }

      id = R.id.tx_male;
      TextView txMale = (TextView) rootView.findViewById(id);
      if (txMale == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout or subclass; a root of another type throws
      // ClassCastException here, after every child lookup has already passed.
      return new NearbyDialogBinding((LinearLayout) rootView, lin15Min, lin1Day, lin1Hour, lin3Day,
          linAll, linAllTime, linCancel, linConfirm, linFemale, linMale, relAge, tx15Min, tx1Day,
          tx1Hour, tx3Day, txAge, txAll, txAllTime, txCancel, txConfirm, txFemale, txMale);
    }
    // getResourceName gives the full package:type/entry name, so the message names the exact id
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with some views
    // missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
