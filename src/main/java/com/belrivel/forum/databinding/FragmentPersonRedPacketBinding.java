/*
 * Binds the fragment_person_red_packet layout, a LinearLayout root with a Button, two EditText
 * inputs and three TextViews. Callers get an instance through inflate or bind. bind resolves all
 * six children and fails with the name of the first one absent, so a returned instance always has
 * every field set.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class FragmentPersonRedPacketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText etMoney;

  @NonNull
  public final EditText etWishs;

  @NonNull
  public final TextView tvAllMoney;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvReason;

  private FragmentPersonRedPacketBinding(@NonNull LinearLayout rootView, @NonNull Button btnSend,
      @NonNull EditText etMoney, @NonNull EditText etWishs, @NonNull TextView tvAllMoney,
      @NonNull TextView tvHint, @NonNull TextView tvReason) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etMoney = etMoney;
    this.etWishs = etWishs;
    this.tvAllMoney = tvAllMoney;
    this.tvHint = tvHint;
    this.tvReason = tvReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; attachToParent alone decides whether addView runs, and
    // that call needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_person_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonRedPacketBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to the ID just tried.
    missingId: {
      id = R.id.btn_send;
      Button btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.et_money;
      EditText etMoney = rootView.findViewById(id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.et_wishs;
      EditText etWishs = rootView.findViewById(id);
      if (etWishs == null) {
        break missingId;
      }

      // Worked case: if et_money and et_wishs resolve but tv_all_money does not, the break leaves
      // id at R.id.tv_all_money. The lookups for tv_hint and tv_reason then never run.
      id = R.id.tv_all_money;
      TextView tvAllMoney = rootView.findViewById(id);
      if (tvAllMoney == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = rootView.findViewById(id);
      if (tvReason == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, so a root of another type surfaces as
      // ClassCastException, not as the missing-view error.
      return new FragmentPersonRedPacketBinding((LinearLayout) rootView, btnSend, etMoney, etWishs,
          tvAllMoney, tvHint, tvReason);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
