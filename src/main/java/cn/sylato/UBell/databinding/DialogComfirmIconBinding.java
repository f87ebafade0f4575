/*
 * Gives typed access to the views of the dialog_comfirm_icon layout: cancel and confirm TextViews,
 * one content TextView, an icon ImageView and a separator ImageView. inflate creates the tree and
 * delegates to bind. bind looks up the five children in a fixed order and either builds the
 * binding or throws naming the first missing id. It shares the comfirm_del_device_cancel,
 * comfirm_del_device_comfirm, comfirm_del_device_content3 and separator ids with
 * DialogComfirmBinding, so both classes resolve the same R.id values against different layouts.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.sylato.UBell.R;

import androidx.viewbinding.ViewBindings;

public final class DialogComfirmIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView comfirmDelDeviceCancel;

  @NonNull
  public final TextView comfirmDelDeviceComfirm;

  @NonNull
  public final TextView comfirmDelDeviceContent3;

  /**
   * The only view here that DialogComfirmBinding lacks. bind requires it, so a layout without
   * icon_img cannot be bound by this class.
   */
  @NonNull
  public final ImageView iconImg;

  @NonNull
  public final ImageView separator;

  /**
   * Private, so the only way to get an instance is through bind, which has already rejected null
   * views.
   */
  private DialogComfirmIconBinding(@NonNull LinearLayout rootView,
      @NonNull TextView comfirmDelDeviceCancel, @NonNull TextView comfirmDelDeviceComfirm,
      @NonNull TextView comfirmDelDeviceContent3, @NonNull ImageView iconImg,
      @NonNull ImageView separator) {
    this.rootView = rootView;
    this.comfirmDelDeviceCancel = comfirmDelDeviceCancel;
    this.comfirmDelDeviceComfirm = comfirmDelDeviceComfirm;
    this.comfirmDelDeviceContent3 = comfirmDelDeviceContent3;
    this.iconImg = iconImg;
    this.separator = separator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogComfirmIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false): no parent is given and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogComfirmIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false whatever attachToParent is, so the inflater returns the layout's
    // own root, which bind needs; attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_comfirm_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogComfirmIconBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookup order is cancel, confirm, content3, icon_img, separator. When several views are
    // missing, only the first in this order is reported.
    missingId: {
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

      id = R.id.comfirm_del_device_content3;
      TextView comfirmDelDeviceContent3 = ViewBindings.findChildViewById(rootView, R.id.comfirm_del_device_content3);
      if (comfirmDelDeviceContent3 == null) {
        break missingId;
      }

      id = R.id.icon_img;
      ImageView iconImg = ViewBindings.findChildViewById(rootView, R.id.icon_img);
      if (iconImg == null) {
        break missingId;
      }

      id = R.id.separator;
      ImageView separator = ViewBindings.findChildViewById(rootView, R.id.separator);
      if (separator == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogComfirmIconBinding((LinearLayout) rootView, comfirmDelDeviceCancel,
          comfirmDelDeviceComfirm, comfirmDelDeviceContent3, iconImg, separator);
    }
    // Reached only through a break, so id is the last value assigned before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
