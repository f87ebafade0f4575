/*
 * Gives typed access to eleven views of the activity_family_add layout: two buttons, six EditText
 * fields, an AutoCompleteTextView, a LinearLayout and a RelativeLayout. Callers either get an
 * instance from inflate, which creates the view tree and delegates to bind, or call bind directly
 * on a root that is already inflated. bind requires all eleven views, and the first absent one in
 * field order aborts with a NullPointerException naming its ID. Every reference is final and fixed
 * once the private constructor returns.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.sylato.UBell.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityFamilyAddBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addBtn;

  @NonNull
  public final EditText addInputAddr1Et;

  @NonNull
  public final EditText addInputAddr2Et;

  @NonNull
  public final EditText addInputCityEt;

  /**
   * The view under add_input_country_et must be an AutoCompleteTextView or a subclass; the generic
   * lookup takes its type from this declaration, so a mismatch shows up as a ClassCastException at
   * that assignment in bind.
   */
  @NonNull
  public final AutoCompleteTextView addInputCountryEt;

  @NonNull
  public final LinearLayout addInputCountryLl;

  @NonNull
  public final EditText addInputNameEt;

  @NonNull
  public final EditText addInputProvinceEt;

  @NonNull
  public final EditText addInputZipEt;

  @NonNull
  public final RelativeLayout addNameRl;

  @NonNull
  public final Button addNextBtn;

  /**
   * Only bind calls this, and only after every lookup returned non-null, which is what backs the
   * NonNull annotations on the fields.
   */
  private ActivityFamilyAddBinding(@NonNull LinearLayout rootView, @NonNull Button addBtn,
      @NonNull EditText addInputAddr1Et, @NonNull EditText addInputAddr2Et,
      @NonNull EditText addInputCityEt, @NonNull AutoCompleteTextView addInputCountryEt,
      @NonNull LinearLayout addInputCountryLl, @NonNull EditText addInputNameEt,
      @NonNull EditText addInputProvinceEt, @NonNull EditText addInputZipEt,
      @NonNull RelativeLayout addNameRl, @NonNull Button addNextBtn) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.addInputAddr1Et = addInputAddr1Et;
    this.addInputAddr2Et = addInputAddr2Et;
    this.addInputCityEt = addInputCityEt;
    this.addInputCountryEt = addInputCountryEt;
    this.addInputCountryLl = addInputCountryLl;
    this.addInputNameEt = addInputNameEt;
    this.addInputProvinceEt = addInputProvinceEt;
    this.addInputZipEt = addInputZipEt;
    this.addNameRl = addNameRl;
    this.addNextBtn = addNextBtn;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent: nothing is attached, and the root gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even when attachToParent is true, so that inflate returns the layout
    // root; the root is then added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_family_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyAddBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that a break leaves it pointing at the view that was
    // not found; the error path after the block relies on this.
    missingId: {
      id = R.id.add_btn;
      Button addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.add_input_addr1_et;
      EditText addInputAddr1Et = ViewBindings.findChildViewById(rootView, id);
      if (addInputAddr1Et == null) {
        break missingId;
      }

      id = R.id.add_input_addr2_et;
      EditText addInputAddr2Et = ViewBindings.findChildViewById(rootView, id);
      if (addInputAddr2Et == null) {
        break missingId;
      }

      id = R.id.add_input_city_et;
      EditText addInputCityEt = ViewBindings.findChildViewById(rootView, id);
      if (addInputCityEt == null) {
        break missingId;
      }

      id = R.id.add_input_country_et;
      AutoCompleteTextView addInputCountryEt = ViewBindings.findChildViewById(rootView, id);
      if (addInputCountryEt == null) {
        break missingId;
      }

      id = R.id.add_input_country_ll;
      LinearLayout addInputCountryLl = ViewBindings.findChildViewById(rootView, id);
      if (addInputCountryLl == null) {
        break missingId;
      }

      id = R.id.add_input_name_et;
      EditText addInputNameEt = ViewBindings.findChildViewById(rootView, id);
      if (addInputNameEt == null) {
        break missingId;
      }

      id = R.id.add_input_province_et;
      EditText addInputProvinceEt = ViewBindings.findChildViewById(rootView, id);
      if (addInputProvinceEt == null) {
        break missingId;
      }

      id = R.id.add_input_zip_et;
      EditText addInputZipEt = ViewBindings.findChildViewById(rootView, id);
      if (addInputZipEt == null) {
        break missingId;
      }

      id = R.id.add_name_rl;
      RelativeLayout addNameRl = ViewBindings.findChildViewById(rootView, id);
      if (addNameRl == null) {
        break missingId;
      }

      id = R.id.add_next_btn;
      Button addNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (addNextBtn == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the root is cast to LinearLayout, so a
      // layout whose top element is of another type fails here with a ClassCastException.
      return new ActivityFamilyAddBinding((LinearLayout) rootView, addBtn, addInputAddr1Et,
          addInputAddr2Et, addInputCityEt, addInputCountryEt, addInputCountryLl, addInputNameEt,
          addInputProvinceEt, addInputZipEt, addNameRl, addNextBtn);
    }
    // Example: if the layout lacks add_input_zip_et, the eight lookups before it succeed, id is
    // set to that ID, the null check breaks out, and the message ends with id/add_input_zip_et.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
