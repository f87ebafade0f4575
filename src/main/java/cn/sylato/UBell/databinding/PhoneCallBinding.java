/*
 * Gives typed access to the views of the phone_call layout, which show alarm and camera details, a
 * thumbnail and a few images. Callers inflate through either inflate overload or call bind on an
 * existing root, and both paths end in bind. bind looks up each child id in turn and fails fast
 * with a NullPointerException that names the first required view it cannot find. The one exception
 * is btnLl, which may be absent, so that field can be null while all the others are guaranteed
 * non-null.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.sylato.UBell.R;

import androidx.viewbinding.ViewBindings;

public final class PhoneCallBinding {
  /**
   * Always the same object passed to bind, cast to RelativeLayout; another root type raises
   * ClassCastException.
   */
  private final RelativeLayout rootView;

  public final TextView airesultTv;

  public final TextView alarmName;

  public final TextView alarmType;

  public final ImageView alarmimage;

  /**
   * May be null when the layout has no btn_ll view, so callers must check it before use.
   */
  public final LinearLayout btnLl;

  public final TextView cameraEventTv;

  public final TextView cameraNameTv;

  public final TextView cameraTimeTv;

  public final ImageView caneJB;

  public final ImageView seeLV;

  public final ImageView thumbnailImg;

  public final RelativeLayout thumbnailLl;

  public final ImageView thumbnailLogoImg;

  private PhoneCallBinding(RelativeLayout rootView, TextView airesultTv, TextView alarmName,
      TextView alarmType, ImageView alarmimage, LinearLayout btnLl, TextView cameraEventTv,
      TextView cameraNameTv, TextView cameraTimeTv, ImageView caneJB, ImageView seeLV,
      ImageView thumbnailImg, RelativeLayout thumbnailLl, ImageView thumbnailLogoImg) {
    this.rootView = rootView;
    this.airesultTv = airesultTv;
    this.alarmName = alarmName;
    this.alarmType = alarmType;
    this.alarmimage = alarmimage;
    this.btnLl = btnLl;
    this.cameraEventTv = cameraEventTv;
    this.cameraNameTv = cameraNameTv;
    this.cameraTimeTv = cameraTimeTv;
    this.caneJB = caneJB;
    this.seeLV = seeLV;
    this.thumbnailImg = thumbnailImg;
    this.thumbnailLl = thumbnailLl;
    this.thumbnailLogoImg = thumbnailLogoImg;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view equal to the layout root that bind expects;
    // attachToParent true requires a non-null parent, otherwise addView throws.
    View root = inflater.inflate(R.layout.phone_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneCallBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup jump to the single error path below while id
    // still holds the id that failed.
    missingId: {
      id = R.id.airesult_tv;
      TextView airesultTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (airesultTv == null) {
        break missingId;
      }

      id = R.id.alarmName;
      TextView alarmName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (alarmName == null) {
        break missingId;
      }

      id = R.id.alarmType;
      TextView alarmType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (alarmType == null) {
        break missingId;
      }

      id = R.id.alarmimage;
      ImageView alarmimage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (alarmimage == null) {
        break missingId;
      }

      // Optional view: may be absent from the layout
      LinearLayout btnLl = (LinearLayout) ViewBindings.findChildViewById(rootView,
          R.id.btn_ll);

      // id is reassigned here rather than for btn_ll, so a missing optional view can never appear
      // in the error message.
      id = R.id.camera_event_tv;
      TextView cameraEventTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cameraEventTv == null) {
        break missingId;
      }

      id = R.id.camera_name_tv;
      TextView cameraNameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cameraNameTv == null) {
        break missingId;
      }

      id = R.id.camera_time_tv;
      TextView cameraTimeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cameraTimeTv == null) {
        break missingId;
      }

      id = R.id.caneJB;
      ImageView caneJB = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (caneJB == null) {
        break missingId;
      }

      id = R.id.seeLV;
      ImageView seeLV = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (seeLV == null) {
        break missingId;
      }

      id = R.id.thumbnail_img;
      ImageView thumbnailImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImg == null) {
        break missingId;
      }

      id = R.id.thumbnail_ll;
      RelativeLayout thumbnailLl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (thumbnailLl == null) {
        break missingId;
      }

      id = R.id.thumbnail_logo_img;
      ImageView thumbnailLogoImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thumbnailLogoImg == null) {
        break missingId;
      }

      // Every required view is non-null at this point; btnLl is passed through as found, possibly
      // null.
      return new PhoneCallBinding((RelativeLayout) rootView, airesultTv, alarmName, alarmType,
          alarmimage, btnLl, cameraEventTv, cameraNameTv, cameraTimeTv, caneJB, seeLV,
          thumbnailImg, thumbnailLl, thumbnailLogoImg);
    }
    // For example, if alarmType is missing, the block exits right after its lookup, id equals
    // R.id.alarmType, and getResourceName turns it into the readable name used in the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
