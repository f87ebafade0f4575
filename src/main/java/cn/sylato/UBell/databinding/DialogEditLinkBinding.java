/*
 * Holds the views of the dialog_edit_link layout: two EditTexts (password_et and password_et_2),
 * cancel and ok TextViews, a separator ImageView and a title TextView. inflate builds the tree and
 * passes its root to bind, which resolves all six in a fixed order. Entered text is not stored
 * here; it must be read from the EditText fields.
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
import androidx.viewbinding.ViewBinding;

import cn.sylato.UBell.R;

import androidx.viewbinding.ViewBindings;

public final class DialogEditLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView okBtn;

  /**
   * The binding keeps the EditText, not its contents; each getText call on it reflects what is in
   * the field at that moment.
   */
  @NonNull
  public final EditText passwordEt;

  /**
   * Bound from password_et_2; both EditTexts must be present for bind to succeed.
   */
  @NonNull
  public final EditText passwordEt2;

  @NonNull
  public final ImageView separator;

  @NonNull
  public final TextView textTitle;

  /**
   * Private, so every instance comes from bind with all six views already checked.
   */
  private DialogEditLinkBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelBtn,
      @NonNull TextView okBtn, @NonNull EditText passwordEt, @NonNull EditText passwordEt2,
      @NonNull ImageView separator, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.okBtn = okBtn;
    this.passwordEt = passwordEt;
    this.passwordEt2 = passwordEt2;
    this.separator = separator;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the layout's LinearLayout rather than parent, which keeps
    // the cast in bind valid.
    View root = inflater.inflate(R.layout.dialog_edit_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditLinkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Order is cancel_btn, ok_btn, password_et, password_et_2, separator, text_title; the first
    // missing one in this order is the one reported.
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, R.id.cancel_btn);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      TextView okBtn = ViewBindings.findChildViewById(rootView, R.id.ok_btn);
      if (okBtn == null) {
        break missingId;
      }

      // EditText extends TextView but not the reverse, so a plain TextView with this id fails the
      // cast here.
      id = R.id.password_et;
      EditText passwordEt = ViewBindings.findChildViewById(rootView, R.id.password_et);
      if (passwordEt == null) {
        break missingId;
      }

      id = R.id.password_et_2;
      EditText passwordEt2 = ViewBindings.findChildViewById(rootView, R.id.password_et_2);
      if (passwordEt2 == null) {
        break missingId;
      }

      id = R.id.separator;
      ImageView separator = ViewBindings.findChildViewById(rootView, R.id.separator);
      if (separator == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, R.id.text_title);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null.
      return new DialogEditLinkBinding((LinearLayout) rootView, cancelBtn, okBtn, passwordEt,
          passwordEt2, separator, textTitle);
    }
    // getResourceName gives the entry name of the failing id, making the exception message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
