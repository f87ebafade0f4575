/*
 * Binds the dialog_permission layout to six typed child views: text views, a checkbox and an
 * image, under a LinearLayout root. Both inflate overloads create the tree from the resource and
 * pass its root to bind. bind looks up each child in a fixed order and returns a fully populated
 * binding. If any child is missing, it throws NullPointerException naming that id.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.sylato.UBell.R;

import androidx.viewbinding.ViewBindings;

public final class DialogPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView comfirmDelDeviceContent;

  @NonNull
  public final CheckBox denyCb;

  @NonNull
  public final TextView okBtn;

  @NonNull
  public final ImageView separator;

  @NonNull
  public final TextView text;

  private DialogPermissionBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelBtn,
      @NonNull TextView comfirmDelDeviceContent, @NonNull CheckBox denyCb, @NonNull TextView okBtn,
      @NonNull ImageView separator, @NonNull TextView text) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.comfirmDelDeviceContent = comfirmDelDeviceContent;
    this.denyCb = denyCb;
    this.okBtn = okBtn;
    this.separator = separator;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent for layout parameters but never attaches. The addView call below
    // attaches at most once, only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // Each step reassigns id before searching. If cancel_btn is present but deny_cb is missing,
      // the break leaves id equal to deny_cb, and that name appears in the error.
      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.comfirm_del_device_content;
      TextView comfirmDelDeviceContent = ViewBindings.findChildViewById(rootView, id);
      if (comfirmDelDeviceContent == null) {
        break missingId;
      }

      id = R.id.deny_cb;
      // The found view is assigned to CheckBox without a check here, so the layout's deny_cb must
      // be a CheckBox or a subclass of it.
      CheckBox denyCb = ViewBindings.findChildViewById(rootView, id);
      if (denyCb == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      TextView okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.separator;
      ImageView separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The field order passed here must match the constructor's parameters. Four of the six views
      // are TextView, so a swap among them would still compile.
      return new DialogPermissionBinding((LinearLayout) rootView, cancelBtn,
          comfirmDelDeviceContent, denyCb, okBtn, separator, text);
    }
    // getResourceName yields the package:type/entry form of the failing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
