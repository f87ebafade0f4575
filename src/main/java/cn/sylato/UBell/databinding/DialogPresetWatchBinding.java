/*
 * Binds the dialog_preset_watch layout to typed fields: three text views, a title and two images
 * under a LinearLayout root. The inflate overloads produce the view tree and hand it to bind. bind
 * finds each of the six children by id in a set order and returns a binding with every field
 * non-null. When a child is absent, it throws NullPointerException naming that id.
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

public final class DialogPresetWatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView okBtn;

  @NonNull
  public final TextView presetWatchSetting;

  @NonNull
  public final ImageView separator;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final ImageView watchImg;

  private DialogPresetWatchBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelBtn,
      @NonNull TextView okBtn, @NonNull TextView presetWatchSetting, @NonNull ImageView separator,
      @NonNull TextView textTitle, @NonNull ImageView watchImg) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.okBtn = okBtn;
    this.presetWatchSetting = presetWatchSetting;
    this.separator = separator;
    this.textTitle = textTitle;
    this.watchImg = watchImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPresetWatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPresetWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout parameters during inflation, and addView below attaches the
    // root only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_preset_watch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPresetWatchBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // The search order is cancel, ok, preset_watch_setting, separator, title, watch image. If
      // only watch_img is missing, all five earlier lookups succeed and the error names watch_img.
      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      TextView okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.preset_watch_setting;
      TextView presetWatchSetting = ViewBindings.findChildViewById(rootView, id);
      if (presetWatchSetting == null) {
        break missingId;
      }

      id = R.id.separator;
      ImageView separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.watch_img;
      ImageView watchImg = ViewBindings.findChildViewById(rootView, id);
      if (watchImg == null) {
        break missingId;
      }

      // Four TextView and two ImageView arguments share types, so the compiler accepts swaps. The
      // order must match the constructor's parameters. The root cast also requires a LinearLayout.
      return new DialogPresetWatchBinding((LinearLayout) rootView, cancelBtn, okBtn,
          presetWatchSetting, separator, textTitle, watchImg);
    }
    // id holds the lookup that broke out, and its resource name forms the end of the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
