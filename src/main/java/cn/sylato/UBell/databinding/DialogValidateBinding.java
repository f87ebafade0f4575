/*
 * Maps the dialog_validate layout onto final fields: a LinearLayout root, four TextViews, an
 * EditText and an ImageView. inflate builds the tree and delegates to bind. bind looks up
 * cancel_btn, edit_view, ok_btn, send_tv, separator and text_title in that order, and only after
 * all six are found does it construct the binding. The first missing id is reported through a
 * NullPointerException, and callers then reach the input field through editView.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.sylato.UBell.R;

import androidx.viewbinding.ViewBindings;

public final class DialogValidateBinding {
  /**
   * bind casts its argument to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final EditText editView;

  @NonNull
  public final TextView okBtn;

  @NonNull
  public final TextView sendTv;

  @NonNull
  public final ImageView separator;

  @NonNull
  public final TextView textTitle;

  /**
   * Called only from bind, with every view already checked as non-null.
   */
  private DialogValidateBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelBtn,
      @NonNull EditText editView, @NonNull TextView okBtn, @NonNull TextView sendTv,
      @NonNull ImageView separator, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.editView = editView;
    this.okBtn = okBtn;
    this.sendTv = sendTv;
    this.separator = separator;
    this.textTitle = textTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogValidateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogValidateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater use the parent for layout params only.
    // The explicit addView attaches the root, and it needs parent non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_validate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogValidateBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so a break leaves id on the lookup that returned
    // null.
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.edit_view;
      // The EditText cast assumes edit_view is an EditText. Another widget type throws
      // ClassCastException here.
      EditText editView = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editView == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      TextView okBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.send_tv;
      TextView sendTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sendTv == null) {
        break missingId;
      }

      id = R.id.separator;
      ImageView separator = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new DialogValidateBinding((LinearLayout) rootView, cancelBtn, editView, okBtn, sendTv,
          separator, textTitle);
    }
    // For example, if cancel_btn, edit_view and ok_btn are found but send_tv is not, id is
    // R.id.send_tv, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
