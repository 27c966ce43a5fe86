/*
 * Binds the activity_identification layout, a ConstraintLayout root with seventeen required child
 * views: text labels, two EditText inputs, divider views, a nested ConstraintLayout, a
 * RecyclerView and a project VariableStateButton. inflate inflates the layout and hands the root
 * to bind. bind fetches every child by id, in alphabetical order of the id names, and builds the
 * instance only when all of them are present. The first id that finds nothing stops the lookups
 * and is reported by resource name in a NullPointerException.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.Button.VariableStateButton;

public final class ActivityIdentificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView areaIdentification;

  @NonNull
  public final ImageView backIdentification;

  @NonNull
  public final VariableStateButton btIdentification;

  @NonNull
  public final TextView cerareaIdentification;

  @NonNull
  public final TextView desAreaIdentification;

  @NonNull
  public final TextView desIdentification;

  /**
   * Held as plain View, so only View methods are available on it without a cast; the same holds
   * for line1Identification and line2Identification.
   */
  @NonNull
  public final View dottedLineIdentification;

  @NonNull
  public final EditText etIdcardIdentification;

  @NonNull
  public final EditText etNameIdentification;

  @NonNull
  public final TextView idcardIdentification;

  /**
   * Found by the id info_identification, unlike rootView, which is the view bind was given and is
   * what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout infoIdentification;

  @NonNull
  public final View line1Identification;

  @NonNull
  public final View line2Identification;

  @NonNull
  public final TextView linkPhoneIdentification;

  @NonNull
  public final TextView nameIdentification;

  @NonNull
  public final TextView nolinkPhoneIdentification;

  @NonNull
  public final RecyclerView rvIdentification;

  /**
   * Private, with eighteen parameters in the same order as the fields; bind passes them in this
   * order, so adding a view means updating the field list, this signature and the call in bind
   * together.
   */
  private ActivityIdentificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView areaIdentification, @NonNull ImageView backIdentification,
      @NonNull VariableStateButton btIdentification, @NonNull TextView cerareaIdentification,
      @NonNull TextView desAreaIdentification, @NonNull TextView desIdentification,
      @NonNull View dottedLineIdentification, @NonNull EditText etIdcardIdentification,
      @NonNull EditText etNameIdentification, @NonNull TextView idcardIdentification,
      @NonNull ConstraintLayout infoIdentification, @NonNull View line1Identification,
      @NonNull View line2Identification, @NonNull TextView linkPhoneIdentification,
      @NonNull TextView nameIdentification, @NonNull TextView nolinkPhoneIdentification,
      @NonNull RecyclerView rvIdentification) {
    this.rootView = rootView;
    this.areaIdentification = areaIdentification;
    this.backIdentification = backIdentification;
    this.btIdentification = btIdentification;
    this.cerareaIdentification = cerareaIdentification;
    this.desAreaIdentification = desAreaIdentification;
    this.desIdentification = desIdentification;
    this.dottedLineIdentification = dottedLineIdentification;
    this.etIdcardIdentification = etIdcardIdentification;
    this.etNameIdentification = etNameIdentification;
    this.idcardIdentification = idcardIdentification;
    this.infoIdentification = infoIdentification;
    this.line1Identification = line1Identification;
    this.line2Identification = line2Identification;
    this.linkPhoneIdentification = linkPhoneIdentification;
    this.nameIdentification = nameIdentification;
    this.nolinkPhoneIdentification = nolinkPhoneIdentification;
    this.rvIdentification = rvIdentification;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdentificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdentificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that attachment is decided below; with attachToParent true,
    // parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_identification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdentificationBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block instead of nested ifs: each break jumps past the return to the throw, with id
    // left at the value of the failed lookup.
    missingId: {
      id = R.id.area_identification;
      TextView areaIdentification = rootView.findViewById(id);
      if (areaIdentification == null) {
        break missingId;
      }

      id = R.id.back_identification;
      ImageView backIdentification = rootView.findViewById(id);
      if (backIdentification == null) {
        break missingId;
      }

      id = R.id.bt_identification;
      // VariableStateButton comes from the project's wedgit package; the view at bt_identification
      // must be of that class, since the result of findViewById is cast to it.
      VariableStateButton btIdentification = rootView.findViewById(id);
      if (btIdentification == null) {
        break missingId;
      }

      id = R.id.cerarea_identification;
      TextView cerareaIdentification = rootView.findViewById(id);
      if (cerareaIdentification == null) {
        break missingId;
      }

      id = R.id.des_area_identification;
      TextView desAreaIdentification = rootView.findViewById(id);
      if (desAreaIdentification == null) {
        break missingId;
      }

      id = R.id.des_identification;
      TextView desIdentification = rootView.findViewById(id);
      if (desIdentification == null) {
        break missingId;
      }

      id = R.id.dotted_line_identification;
      View dottedLineIdentification = rootView.findViewById(id);
      if (dottedLineIdentification == null) {
        break missingId;
      }

      id = R.id.et_idcard_identification;
      // Both EditText fields are fetched here, idcard before name, so when both are missing the
      // message names et_idcard_identification.
      EditText etIdcardIdentification = rootView.findViewById(id);
      if (etIdcardIdentification == null) {
        break missingId;
      }

      id = R.id.et_name_identification;
      EditText etNameIdentification = rootView.findViewById(id);
      if (etNameIdentification == null) {
        break missingId;
      }

      id = R.id.idcard_identification;
      TextView idcardIdentification = rootView.findViewById(id);
      if (idcardIdentification == null) {
        break missingId;
      }

      id = R.id.info_identification;
      ConstraintLayout infoIdentification = rootView.findViewById(id);
      if (infoIdentification == null) {
        break missingId;
      }

      id = R.id.line1_identification;
      View line1Identification = rootView.findViewById(id);
      if (line1Identification == null) {
        break missingId;
      }

      id = R.id.line2_identification;
      View line2Identification = rootView.findViewById(id);
      if (line2Identification == null) {
        break missingId;
      }

      id = R.id.link_phone_identification;
      TextView linkPhoneIdentification = rootView.findViewById(id);
      if (linkPhoneIdentification == null) {
        break missingId;
      }

      id = R.id.name_identification;
      TextView nameIdentification = rootView.findViewById(id);
      if (nameIdentification == null) {
        break missingId;
      }

      id = R.id.nolink_phone_identification;
      TextView nolinkPhoneIdentification = rootView.findViewById(id);
      if (nolinkPhoneIdentification == null) {
        break missingId;
      }

      id = R.id.rv_identification;
      RecyclerView rvIdentification = rootView.findViewById(id);
      if (rvIdentification == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null; casting rootView to
      // ConstraintLayout throws ClassCastException if the layout's root is some other class.
      return new ActivityIdentificationBinding((ConstraintLayout) rootView, areaIdentification,
          backIdentification, btIdentification, cerareaIdentification, desAreaIdentification,
          desIdentification, dottedLineIdentification, etIdcardIdentification, etNameIdentification,
          idcardIdentification, infoIdentification, line1Identification, line2Identification,
          linkPhoneIdentification, nameIdentification, nolinkPhoneIdentification,
          rvIdentification);
    }
    // Example: if only rv_identification is absent, the sixteen earlier lookups pass and the last
    // one breaks with id equal to R.id.rv_identification; the message then ends with that id's
    // full resource name, of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
