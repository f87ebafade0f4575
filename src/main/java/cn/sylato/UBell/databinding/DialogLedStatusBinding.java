/*
 * Binds the dialog_led_status layout, a RelativeLayout root holding a grid and a submit button, to
 * typed fields. The inflate overloads create the tree and hand it to bind. bind fetches both
 * children by id and builds the binding, or throws NullPointerException naming the id that was
 * absent.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.sylato.UBell.R;

import androidx.viewbinding.ViewBindings;

public final class DialogLedStatusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridView statusGv;

  @NonNull
  public final Button statusSubmitBtn;

  private DialogLedStatusBinding(@NonNull RelativeLayout rootView, @NonNull GridView statusGv,
      @NonNull Button statusSubmitBtn) {
    this.rootView = rootView;
    this.statusGv = statusGv;
    this.statusSubmitBtn = statusSubmitBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLedStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLedStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters during inflation, but the root is attached only by the
    // addView call that follows, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_led_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLedStatusBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // status_gv is searched before status_submit_btn, so when both are missing the grid's id
      // appears in the exception.
      id = R.id.status_gv;
      GridView statusGv = ViewBindings.findChildViewById(rootView, id);
      if (statusGv == null) {
        break missingId;
      }

      id = R.id.status_submit_btn;
      Button statusSubmitBtn = ViewBindings.findChildViewById(rootView, id);
      if (statusSubmitBtn == null) {
        break missingId;
      }

      // Unlike the LinearLayout-rooted dialogs, this cast expects a RelativeLayout root; a
      // mismatch throws ClassCastException.
      return new DialogLedStatusBinding((RelativeLayout) rootView, statusGv, statusSubmitBtn);
    }
    // Reached only when a lookup broke out of the labelled block; the last id assigned is the
    // missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
