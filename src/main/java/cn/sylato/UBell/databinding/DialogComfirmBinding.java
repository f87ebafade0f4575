/*
 * Holds typed references to the views of the dialog_comfirm layout: text_title, three content
 * TextViews, cancel and confirm TextViews, and a separator ImageView under a LinearLayout root.
 * Both inflate overloads build the view tree and hand its root to bind. bind finds each required
 * child in a fixed order, stops at the first one that is absent and throws naming it. An instance
 * is built only when all seven are found, and its fields are final, so one binding stays tied to
 * one inflated tree.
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

public final class DialogComfirmBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the view it receives to LinearLayout, so a layout with
   * another root type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView comfirmDelDeviceCancel;

  @NonNull
  public final TextView comfirmDelDeviceComfirm;

  @NonNull
  public final TextView comfirmDelDeviceContent;

  @NonNull
  public final TextView comfirmDelDeviceContent2;

  @NonNull
  public final TextView comfirmDelDeviceContent3;

  @NonNull
  public final ImageView separator;

  @NonNull
  public final TextView textTitle;

  /**
   * Private, so instances come only from bind, after every argument has been checked non-null.
   */
  private DialogComfirmBinding(@NonNull LinearLayout rootView,
      @NonNull TextView comfirmDelDeviceCancel, @NonNull TextView comfirmDelDeviceComfirm,
      @NonNull TextView comfirmDelDeviceContent, @NonNull TextView comfirmDelDeviceContent2,
      @NonNull TextView comfirmDelDeviceContent3, @NonNull ImageView separator,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.comfirmDelDeviceCancel = comfirmDelDeviceCancel;
    this.comfirmDelDeviceComfirm = comfirmDelDeviceComfirm;
    this.comfirmDelDeviceContent = comfirmDelDeviceContent;
    this.comfirmDelDeviceContent2 = comfirmDelDeviceContent2;
    this.comfirmDelDeviceContent3 = comfirmDelDeviceContent3;
    this.separator = separator;
    this.textTitle = textTitle;
  }

  /**
   * Returns the same root on every call; the public fields are views found beneath it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have nothing to be resolved against
   * and no LayoutParams are created until the root is added to a container.
   */
  @NonNull
  public static DialogComfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the view by hand, because attachToRoot true
   * would make the inflater return parent rather than the layout root, and bind would then search
   * and cast the wrong view. A true attachToParent with a null parent ends in NullPointerException
   * at addView.
   */
  @NonNull
  public static DialogComfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_comfirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogComfirmBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each break jumps past the return to the throw below, with id still holding the failed
    // lookup. For example, if text_title is absent, the six earlier lookups succeed, id is
    // R.id.text_title at the break, and the message names that resource.
    missingId: {
      id = R.id.comfirm_del_device_cancel;
      // The generic return type is inferred from the variable, so a view with this id but of
      // another class throws ClassCastException here instead of taking the missing-id path.
      TextView comfirmDelDeviceCancel = ViewBindings.findChildViewById(rootView, R.id.comfirm_del_device_cancel);
      if (comfirmDelDeviceCancel == null) {
        break missingId;
      }

      id = R.id.comfirm_del_device_comfirm;
      TextView comfirmDelDeviceComfirm = ViewBindings.findChildViewById(rootView, R.id.comfirm_del_device_comfirm);
      if (comfirmDelDeviceComfirm == null) {
        break missingId;
      }

      id = R.id.comfirm_del_device_content;
      TextView comfirmDelDeviceContent = ViewBindings.findChildViewById(rootView, R.id.comfirm_del_device_content);
      if (comfirmDelDeviceContent == null) {
        break missingId;
      }

      id = R.id.comfirm_del_device_content2;
      TextView comfirmDelDeviceContent2 = ViewBindings.findChildViewById(rootView, R.id.comfirm_del_device_content2);
      if (comfirmDelDeviceContent2 == null) {
        break missingId;
      }

      id = R.id.comfirm_del_device_content3;
      TextView comfirmDelDeviceContent3 = ViewBindings.findChildViewById(rootView, R.id.comfirm_del_device_content3);
      if (comfirmDelDeviceContent3 == null) {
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

      // Reached only when all seven lookups returned non-null.
      return new DialogComfirmBinding((LinearLayout) rootView, comfirmDelDeviceCancel,
          comfirmDelDeviceComfirm, comfirmDelDeviceContent, comfirmDelDeviceContent2,
          comfirmDelDeviceContent3, separator, textTitle);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message names the
    // view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
