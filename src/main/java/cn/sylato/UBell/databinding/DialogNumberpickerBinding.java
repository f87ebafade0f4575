/*
 * Binds the dialog_numberpicker layout to an OK button and four NumberPicker widgets from the
 * com.shawnlin.numberpicker library, for start and end hour and minute. inflate builds the view
 * tree and passes it to bind. bind resolves all five children under the LinearLayout root and
 * packs them into an immutable instance. A failed lookup throws NullPointerException, so callers
 * never receive a partly filled binding.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.sylato.UBell.R;

import com.shawnlin.numberpicker.NumberPicker;

import androidx.viewbinding.ViewBindings;

public final class DialogNumberpickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final NumberPicker numberPickerEndHour;

  @NonNull
  public final NumberPicker numberPickerEndMin;

  @NonNull
  public final NumberPicker numberPickerStartHour;

  @NonNull
  public final NumberPicker numberPickerStartMin;

  private DialogNumberpickerBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull NumberPicker numberPickerEndHour, @NonNull NumberPicker numberPickerEndMin,
      @NonNull NumberPicker numberPickerStartHour, @NonNull NumberPicker numberPickerStartMin) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.numberPickerEndHour = numberPickerEndHour;
    this.numberPickerEndMin = numberPickerEndMin;
    this.numberPickerStartHour = numberPickerStartHour;
    this.numberPickerStartMin = numberPickerStartMin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNumberpickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the returned root carries no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNumberpickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to produce layout parameters. Attaching happens once, through
    // addView below, when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_numberpicker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNumberpickerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // The lookup order is button, end hour, end minute, start hour, start minute, and it stops
      // at the first miss. If both start_hour and end_min are absent, the exception names end_min.
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.number_picker_end_hour;
      NumberPicker numberPickerEndHour = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerEndHour == null) {
        break missingId;
      }

      id = R.id.number_picker_end_min;
      NumberPicker numberPickerEndMin = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerEndMin == null) {
        break missingId;
      }

      id = R.id.number_picker_start_hour;
      NumberPicker numberPickerStartHour = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerStartHour == null) {
        break missingId;
      }

      id = R.id.number_picker_start_min;
      NumberPicker numberPickerStartMin = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerStartMin == null) {
        break missingId;
      }

      // All four pickers share one type, so the compiler cannot catch swapped arguments. They must
      // follow the constructor's parameter order of end hour, end minute, start hour, start
      // minute.
      return new DialogNumberpickerBinding((LinearLayout) rootView, btnOk, numberPickerEndHour,
          numberPickerEndMin, numberPickerStartHour, numberPickerStartMin);
    }
    // The failing id is turned into its resource name so the message says which picker or button
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
