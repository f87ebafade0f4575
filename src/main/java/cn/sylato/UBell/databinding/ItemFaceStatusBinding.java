/*
 * Gives typed access to the face status row, a ConstraintLayout with three TextViews and two
 * ImageViews. inflate creates the row from its layout, adds it to a parent only when asked, and
 * delegates to bind. bind finds the five children by id and builds the object, or throws naming
 * the first id it cannot find.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.sylato.UBell.R;

import androidx.viewbinding.ViewBindings;

public final class ItemFaceStatusBinding {
  /**
   * Private root of the row; read it through getRoot or getRootLayout.
   */
  private final ConstraintLayout rootView;

  public final TextView deviceNameTv;

  public final TextView endTimeTv;

  public final ImageView image;

  public final TextView startTimeTv;

  public final ImageView thumbnailImg;

  private ItemFaceStatusBinding(ConstraintLayout rootView,
      TextView deviceNameTv, TextView endTimeTv, ImageView image,
      TextView startTimeTv, ImageView thumbnailImg) {
    this.rootView = rootView;
    this.deviceNameTv = deviceNameTv;
    this.endTimeTv = endTimeTv;
    this.image = image;
    this.startTimeTv = startTimeTv;
    this.thumbnailImg = thumbnailImg;
  }

  public View getRoot() {
    return getRootLayout();
  }

  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  public static ItemFaceStatusBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Pass attachToParent true only with a non-null parent, because the root is added with
   * parent.addView after inflation.
   */
  public static ItemFaceStatusBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_face_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a failed lookup still leaves the row inside parent.
    return bind(root);
  }

  public static ItemFaceStatusBinding bind(View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    // Because id is reassigned right before each search, a missing start_time_tv leaves id equal
    // to R.id.start_time_tv. By then device_name_tv, end_time_tv and image have been found, and
    // thumbnail_img is never searched.
    missingId: {
      id = R.id.device_name_tv;
      TextView deviceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTv == null) {
        break missingId;
      }

      id = R.id.end_time_tv;
      TextView endTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTv == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.start_time_tv;
      TextView startTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTv == null) {
        break missingId;
      }

      id = R.id.thumbnail_img;
      ImageView thumbnailImg = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImg == null) {
        break missingId;
      }

      // Reached only with all five views found; the root must be a ConstraintLayout or this cast
      // throws ClassCastException.
      return new ItemFaceStatusBinding((ConstraintLayout) rootView, deviceNameTv, endTimeTv, image,
          startTimeTv, thumbnailImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
