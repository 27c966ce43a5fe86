/*
 * Binds the views of the layout_jiaoyou_info layout to typed final fields, so callers reach them
 * without their own lookups. inflate builds the view tree from that layout and passes it to bind;
 * bind can also take a tree the caller already holds. bind resolves eight RelativeLayout rows and
 * sixteen TextViews by id and hands them to the private constructor. All fields are set once, so a
 * binding always reflects the one tree it was made from. If any required id is absent, bind throws
 * instead of returning a partly filled binding.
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

/**
 * Instances exist only through inflate or bind, because the constructor is private and expects
 * every view to be already resolved and non-null.
 */
public final class LayoutJiaoyouInfoBinding implements ViewBinding {
  /**
   * Same object that bind received, cast to LinearLayout; getRoot hands it back so the caller can
   * attach or show the whole tree.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The eight row containers come in the order addr, car, education, feeling, income, profession,
   * stature, weight, and each is found under an rl_ id.
   */
  @NonNull
  public final RelativeLayout addrRow;

  @NonNull
  public final RelativeLayout carRow;

  @NonNull
  public final RelativeLayout educationRow;

  @NonNull
  public final RelativeLayout feelingRow;

  @NonNull
  public final RelativeLayout incomeRow;

  @NonNull
  public final RelativeLayout professionRow;

  @NonNull
  public final RelativeLayout statureRow;

  @NonNull
  public final RelativeLayout weightRow;

  /**
   * Each row has a pair of TextViews: a tv_<name> view and a tv_<name>_tag view, for example
   * tv_car and tv_car_tag.
   */
  @NonNull
  public final TextView addrText;

  @NonNull
  public final TextView addrTagText;

  @NonNull
  public final TextView carText;

  @NonNull
  public final TextView carTagText;

  @NonNull
  public final TextView educationText;

  @NonNull
  public final TextView educationTagText;

  @NonNull
  public final TextView feelingText;

  @NonNull
  public final TextView feelingTagText;

  @NonNull
  public final TextView incomeText;

  @NonNull
  public final TextView incomeTagText;

  @NonNull
  public final TextView professionText;

  @NonNull
  public final TextView professionTagText;

  @NonNull
  public final TextView statureText;

  @NonNull
  public final TextView statureTagText;

  @NonNull
  public final TextView weightText;

  @NonNull
  public final TextView weightTagText;

  /**
   * Only stores references, with no checks, because bind has already rejected null lookups before
   * calling it.
   */
  private LayoutJiaoyouInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout addrRow, @NonNull RelativeLayout carRow,
      @NonNull RelativeLayout educationRow, @NonNull RelativeLayout feelingRow,
      @NonNull RelativeLayout incomeRow, @NonNull RelativeLayout professionRow,
      @NonNull RelativeLayout statureRow, @NonNull RelativeLayout weightRow,
      @NonNull TextView addrText, @NonNull TextView addrTagText, @NonNull TextView carText,
      @NonNull TextView carTagText, @NonNull TextView educationText,
      @NonNull TextView educationTagText, @NonNull TextView feelingText,
      @NonNull TextView feelingTagText, @NonNull TextView incomeText,
      @NonNull TextView incomeTagText, @NonNull TextView professionText,
      @NonNull TextView professionTagText, @NonNull TextView statureText,
      @NonNull TextView statureTagText, @NonNull TextView weightText,
      @NonNull TextView weightTagText) {
    this.rootView = rootView;
    this.addrRow = addrRow;
    this.carRow = carRow;
    this.educationRow = educationRow;
    this.feelingRow = feelingRow;
    this.incomeRow = incomeRow;
    this.professionRow = professionRow;
    this.statureRow = statureRow;
    this.weightRow = weightRow;
    this.addrText = addrText;
    this.addrTagText = addrTagText;
    this.carText = carText;
    this.carTagText = carTagText;
    this.educationText = educationText;
    this.educationTagText = educationTagText;
    this.feelingText = feelingText;
    this.feelingTagText = feelingTagText;
    this.incomeText = incomeText;
    this.incomeTagText = incomeTagText;
    this.professionText = professionText;
    this.professionTagText = professionTagText;
    this.statureText = statureText;
    this.statureTagText = statureTagText;
    this.weightText = weightText;
    this.weightTagText = weightTagText;
  }

  /**
   * Returns the LinearLayout root, which ViewBinding callers pass to setContentView or add to a
   * container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static LayoutJiaoyouInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is then called on
   * it directly.
   */
  @NonNull
  public static LayoutJiaoyouInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params suited to
    // that parent without attaching yet, so the attach step stays under this method's control.
    View root = inflater.inflate(R.layout.layout_jiaoyou_info, parent, false);
    // Attaching after inflation, rather than letting the inflater attach, keeps root pointing at
    // the layout's own top view, which is what bind needs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required view under rootView. findViewById searches rootView itself and all its
   * descendants, so the tree may come from inflate or from an include in another layout.
   */
  @NonNull
  public static LayoutJiaoyouInfoBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the shared error path below. The
    // constructor call is reached only when all twenty-four lookups succeed.
    missingId: {
      id = R.id.rl_addr;
      RelativeLayout addrRow = rootView.findViewById(id);
      // The checks run in declaration order, so when several views are missing, the error names
      // the first one, here rl_addr.
      if (addrRow == null) {
        break missingId;
      }

      id = R.id.rl_car;
      RelativeLayout carRow = rootView.findViewById(id);
      if (carRow == null) {
        break missingId;
      }

      id = R.id.rl_education;
      RelativeLayout educationRow = rootView.findViewById(id);
      if (educationRow == null) {
        break missingId;
      }

      id = R.id.rl_feeling;
      RelativeLayout feelingRow = rootView.findViewById(id);
      if (feelingRow == null) {
        break missingId;
      }

      id = R.id.rl_income;
      RelativeLayout incomeRow = rootView.findViewById(id);
      if (incomeRow == null) {
        break missingId;
      }

      id = R.id.rl_profession;
      RelativeLayout professionRow = rootView.findViewById(id);
      if (professionRow == null) {
        break missingId;
      }

      id = R.id.rl_stature;
      RelativeLayout statureRow = rootView.findViewById(id);
      if (statureRow == null) {
        break missingId;
      }

      id = R.id.rl_weight;
      RelativeLayout weightRow = rootView.findViewById(id);
      if (weightRow == null) {
        break missingId;
      }

      id = R.id.tv_addr;
      TextView addrText = rootView.findViewById(id);
      if (addrText == null) {
        break missingId;
      }

      id = R.id.tv_addr_tag;
      TextView addrTagText = rootView.findViewById(id);
      if (addrTagText == null) {
        break missingId;
      }

      id = R.id.tv_car;
      TextView carText = rootView.findViewById(id);
      if (carText == null) {
        break missingId;
      }

      id = R.id.tv_car_tag;
      TextView carTagText = rootView.findViewById(id);
      if (carTagText == null) {
        break missingId;
      }

      id = R.id.tv_education;
      TextView educationText = rootView.findViewById(id);
      if (educationText == null) {
        break missingId;
      }

      id = R.id.tv_education_tag;
      TextView educationTagText = rootView.findViewById(id);
      if (educationTagText == null) {
        break missingId;
      }

      id = R.id.tv_feeling;
      TextView feelingText = rootView.findViewById(id);
      if (feelingText == null) {
        break missingId;
      }

      id = R.id.tv_feeling_tag;
      TextView feelingTagText = rootView.findViewById(id);
      if (feelingTagText == null) {
        break missingId;
      }

      id = R.id.tv_income;
      TextView incomeText = rootView.findViewById(id);
      if (incomeText == null) {
        break missingId;
      }

      id = R.id.tv_income_tag;
      TextView incomeTagText = rootView.findViewById(id);
      if (incomeTagText == null) {
        break missingId;
      }

      id = R.id.tv_profession;
      TextView professionText = rootView.findViewById(id);
      if (professionText == null) {
        break missingId;
      }

      id = R.id.tv_profession_tag;
      TextView professionTagText = rootView.findViewById(id);
      if (professionTagText == null) {
        break missingId;
      }

      id = R.id.tv_stature;
      TextView statureText = rootView.findViewById(id);
      if (statureText == null) {
        break missingId;
      }

      id = R.id.tv_stature_tag;
      TextView statureTagText = rootView.findViewById(id);
      if (statureTagText == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView weightText = rootView.findViewById(id);
      if (weightText == null) {
        break missingId;
      }

      id = R.id.tv_weight_tag;
      TextView weightTagText = rootView.findViewById(id);
      if (weightTagText == null) {
        break missingId;
      }

      // The cast runs only after every lookup has passed. A tree whose root is not a LinearLayout
      // therefore fails here with a ClassCastException, not with the missing-id error.
      return new LayoutJiaoyouInfoBinding((LinearLayout) rootView, addrRow, carRow, educationRow,
          feelingRow, incomeRow, professionRow, statureRow, weightRow, addrText, addrTagText,
          carText, carTagText, educationText, educationTagText, feelingText, feelingTagText,
          incomeText, incomeTagText, professionText, professionTagText, statureText, statureTagText,
          weightText, weightTagText);
    }
    // getResourceName gives the full package:type/entry name, for example ending in
    // id/tv_weight_tag, so the message points at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
