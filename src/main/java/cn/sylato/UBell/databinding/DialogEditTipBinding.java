/*
 * Gives typed references to the dialog_edit_tip layout's single EditText, its cancel and confirm
 * TextViews, a separator ImageView and a title TextView under a LinearLayout root. Callers inflate
 * or bind once, then read and write the views through the public final fields. bind guarantees
 * that all five views exist before an instance is returned.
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

public final class DialogEditTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  /**
   * Bound to comfirm_btn, not the ok_btn or comfirm_del_device_comfirm ids used by other dialogs
   * here, so the layout must carry this exact id.
   */
  @NonNull
  public final TextView comfirmBtn;

  /**
   * Holds the input view only; the entered text is read from it when needed.
   */
  @NonNull
  public final EditText editView;

  @NonNull
  public final ImageView separator;

  @NonNull
  public final TextView textTitle;

  /**
   * Private; bind supplies all five views after checking each for null.
   */
  private DialogEditTipBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelBtn,
      @NonNull TextView comfirmBtn, @NonNull EditText editView, @NonNull ImageView separator,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.comfirmBtn = comfirmBtn;
    this.editView = editView;
    this.separator = separator;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the inflater returns the layout root, not parent; the
    // optional addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_edit_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditTipBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Five lookups in fixed order. With edit_view and separator both absent, the break happens at
    // edit_view, so only that id is named.
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, R.id.cancel_btn);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.comfirm_btn;
      TextView comfirmBtn = ViewBindings.findChildViewById(rootView, R.id.comfirm_btn);
      if (comfirmBtn == null) {
        break missingId;
      }

      // A view with this id that is not an EditText throws ClassCastException here rather than
      // taking the missing-id path.
      id = R.id.edit_view;
      EditText editView = ViewBindings.findChildViewById(rootView, R.id.edit_view);
      if (editView == null) {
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

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogEditTipBinding((LinearLayout) rootView, cancelBtn, comfirmBtn, editView,
          separator, textTitle);
    }
    // Reached only via a break; id still holds the failing lookup, whose name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
