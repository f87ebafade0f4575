/*
 * Binds the dialog_preset_add layout to typed fields: two text buttons, a title, an editable name
 * field and two images, all under a LinearLayout root. inflate builds the tree and passes the root
 * to bind. bind resolves each required child in turn and constructs the binding, or throws
 * NullPointerException naming the first id it could not find.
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

public final class DialogPresetAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView okBtn;

  @NonNull
  public final ImageView presetImg;

  @NonNull
  public final EditText presetNameEt;

  @NonNull
  public final ImageView separator;

  @NonNull
  public final TextView textTitle;

  private DialogPresetAddBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelBtn,
      @NonNull TextView okBtn, @NonNull ImageView presetImg, @NonNull EditText presetNameEt,
      @NonNull ImageView separator, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.okBtn = okBtn;
    this.presetImg = presetImg;
    this.presetNameEt = presetNameEt;
    this.separator = separator;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPresetAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPresetAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only. Attachment is done separately by addView,
    // so the root is never added twice.
    View root = inflater.inflate(R.layout.dialog_preset_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPresetAddBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // Lookups stop at the first null. If both preset_img and text_title are absent, the message
      // names preset_img, because it is searched earlier.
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

      id = R.id.preset_img;
      ImageView presetImg = ViewBindings.findChildViewById(rootView, id);
      if (presetImg == null) {
        break missingId;
      }

      id = R.id.preset_name_et;
      // preset_name_et must be an EditText in the layout, since the result is used as one without
      // a type check.
      EditText presetNameEt = ViewBindings.findChildViewById(rootView, id);
      if (presetNameEt == null) {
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

      // presetImg and separator are both ImageView, and cancelBtn, okBtn and textTitle are all
      // TextView. Argument order alone keeps them in the right fields.
      return new DialogPresetAddBinding((LinearLayout) rootView, cancelBtn, okBtn, presetImg,
          presetNameEt, separator, textTitle);
    }
    // Only a break reaches this line. The id left from the failed lookup becomes the readable name
    // in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
