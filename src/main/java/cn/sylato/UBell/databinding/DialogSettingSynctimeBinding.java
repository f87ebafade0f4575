/*
 * Maps the dialog_setting_synctime layout onto typed fields: a LinearLayout root, two TextViews, a
 * CheckBox, an ImageView and a title TextView. inflate creates the view tree and hands the root to
 * bind, and bind can also be given a tree built elsewhere. bind resolves the five ids one by one,
 * casting each result to its widget type, and throws a NullPointerException naming the first id it
 * cannot find. Callers read or set the checkbox state through daylightCb once a binding exists.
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

import cn.sylato.UBell.R;

import androidx.viewbinding.ViewBindings;

public final class DialogSettingSynctimeBinding {
  /**
   * bind casts its argument to LinearLayout, so this field and getRoot assume the layout's top
   * element is one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView comfirmDelDeviceCancel;

  @NonNull
  public final TextView comfirmDelDeviceComfirm;

  @NonNull
  public final CheckBox daylightCb;

  @NonNull
  public final ImageView separator;

  @NonNull
  public final TextView textTitle;

  /**
   * Reached only from bind after all five lookups have returned non-null views.
   */
  private DialogSettingSynctimeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView comfirmDelDeviceCancel, @NonNull TextView comfirmDelDeviceComfirm,
      @NonNull CheckBox daylightCb, @NonNull ImageView separator, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.comfirmDelDeviceCancel = comfirmDelDeviceCancel;
    this.comfirmDelDeviceComfirm = comfirmDelDeviceComfirm;
    this.daylightCb = daylightCb;
    this.separator = separator;
    this.textTitle = textTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSettingSynctimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettingSynctimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflater uses parent only for layout params. The explicit addView
    // below attaches the root when requested, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_setting_synctime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSettingSynctimeBinding bind(@NonNull View rootView) {
    int id;
    // Each id is written to id before its lookup, so when a lookup returns null and breaks out, id
    // names exactly that child.
    missingId: {
      id = R.id.comfirm_del_device_cancel;
      TextView comfirmDelDeviceCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (comfirmDelDeviceCancel == null) {
        break missingId;
      }

      id = R.id.comfirm_del_device_comfirm;
      TextView comfirmDelDeviceComfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (comfirmDelDeviceComfirm == null) {
        break missingId;
      }

      id = R.id.daylight_cb;
      // The cast assumes the view with id daylight_cb is a CheckBox. A different widget type under
      // that id throws ClassCastException here rather than returning null.
      CheckBox daylightCb = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (daylightCb == null) {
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

      return new DialogSettingSynctimeBinding((LinearLayout) rootView, comfirmDelDeviceCancel,
          comfirmDelDeviceComfirm, daylightCb, separator, textTitle);
    }
    // For example, if the first three lookups succeed and separator is absent, id is
    // R.id.separator, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
