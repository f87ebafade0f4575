/*
 * Provides final references to the views of the dialog_delete_device layout: a CheckBox, cancel
 * and confirm TextViews, a separator ImageView and a title TextView, under a LinearLayout root.
 * inflate builds the tree and delegates to bind. bind resolves the five ids in order and throws on
 * the first absent one, so every returned instance has all its fields non-null. It reuses the
 * comfirm_del_device_* ids seen in DialogComfirmBinding and adds clean_cb.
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

public final class DialogDeleteDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The binding stores only the view reference, not its checked state; callers query cleanCb
   * directly whenever they need the current value.
   */
  @NonNull
  public final CheckBox cleanCb;

  @NonNull
  public final TextView comfirmDelDeviceCancel;

  @NonNull
  public final TextView comfirmDelDeviceComfirm;

  @NonNull
  public final ImageView separator;

  @NonNull
  public final TextView textTitle;

  /**
   * Private; bind calls it only after all five lookups succeed.
   */
  private DialogDeleteDeviceBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cleanCb,
      @NonNull TextView comfirmDelDeviceCancel, @NonNull TextView comfirmDelDeviceComfirm,
      @NonNull ImageView separator, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.cleanCb = cleanCb;
    this.comfirmDelDeviceCancel = comfirmDelDeviceCancel;
    this.comfirmDelDeviceComfirm = comfirmDelDeviceComfirm;
    this.separator = separator;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no LayoutParams from its XML attributes until it is added
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that root is the layout's own LinearLayout; passing true
    // would return parent instead and break the cast in bind.
    View root = inflater.inflate(R.layout.dialog_delete_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteDeviceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Any break leaves this block with id set to the lookup that failed and falls through to the
    // throw.
    missingId: {
      id = R.id.clean_cb;
      // clean_cb is checked first, so a layout lacking the CheckBox is reported before any missing
      // TextView.
      CheckBox cleanCb = ViewBindings.findChildViewById(rootView, R.id.clean_cb);
      if (cleanCb == null) {
        break missingId;
      }

      id = R.id.comfirm_del_device_cancel;
      TextView comfirmDelDeviceCancel = ViewBindings.findChildViewById(rootView, R.id.comfirm_del_device_cancel);
      if (comfirmDelDeviceCancel == null) {
        break missingId;
      }

      id = R.id.comfirm_del_device_comfirm;
      TextView comfirmDelDeviceComfirm = ViewBindings.findChildViewById(rootView, R.id.comfirm_del_device_comfirm);
      if (comfirmDelDeviceComfirm == null) {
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

      // The root must be a LinearLayout for this cast; the five children were found beneath it.
      return new DialogDeleteDeviceBinding((LinearLayout) rootView, cleanCb,
          comfirmDelDeviceCancel, comfirmDelDeviceComfirm, separator, textTitle);
    }
    // Converts the int id to its resource name so the exception states which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
