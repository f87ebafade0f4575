/*
 * Holds typed references to the six required child views of the activity_add_manual layout.
 * inflate creates the root and passes it to bind, which looks up each id in order. bind builds the
 * holder only when every lookup succeeds; otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sylato.UBell.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityAddManualBinding {
  private final LinearLayout rootView;

  public final LinearLayout addAreaLl;

  public final TextView addAreaTip;

  public final TextView addAreaTv;

  public final Button addCameraBtn;

  public final EditText addInputNameEt;

  public final EditText addInputPasswordEt;

  /**
   * Only bind calls this, after every lookup succeeded, so each public field is non-null.
   */
  private ActivityAddManualBinding(LinearLayout rootView, LinearLayout addAreaLl,
      TextView addAreaTip, TextView addAreaTv, Button addCameraBtn, EditText addInputNameEt,
      EditText addInputPasswordEt) {
    this.rootView = rootView;
    this.addAreaLl = addAreaLl;
    this.addAreaTip = addAreaTip;
    this.addAreaTv = addAreaTv;
    this.addCameraBtn = addCameraBtn;
    this.addInputNameEt = addInputNameEt;
    this.addInputPasswordEt = addInputPasswordEt;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityAddManualBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToRoot needs a non-null parent, since parent.addView is called on it; inflation
   * itself always passes false, so bind receives the layout root.
   */
  public static ActivityAddManualBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToRoot) {
    View root = inflater.inflate(R.layout.activity_add_manual, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAddManualBinding bind(View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // Example: if add_area_ll and add_area_tip are found but add_area_tv is not, the block is left
    // with id set to R.id.add_area_tv and that name is reported, even if later ids are also
    // absent.
    missingId: {
      id = R.id.add_area_ll;
      LinearLayout addAreaLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (addAreaLl == null) {
        break missingId;
      }

      id = R.id.add_area_tip;
      TextView addAreaTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addAreaTip == null) {
        break missingId;
      }

      id = R.id.add_area_tv;
      TextView addAreaTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addAreaTv == null) {
        break missingId;
      }

      id = R.id.add_camera_btn;
      Button addCameraBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (addCameraBtn == null) {
        break missingId;
      }

      id = R.id.add_input_name_et;
      EditText addInputNameEt = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (addInputNameEt == null) {
        break missingId;
      }

      id = R.id.add_input_password_et;
      EditText addInputPasswordEt = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (addInputPasswordEt == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a LinearLayout throws ClassCastException even
      // when all six children were found.
      return new ActivityAddManualBinding((LinearLayout) rootView, addAreaLl, addAreaTip, addAreaTv,
          addCameraBtn, addInputNameEt, addInputPasswordEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
