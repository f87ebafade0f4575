/*
 * Binds the views of the activity_face_add layout to typed fields, including a RingProgressBar
 * from a progress-ring library. The inflate methods create the layout and pass its root to bind.
 * bind looks up five IDs under the root and throws a NullPointerException naming the first one it
 * cannot find. The root is cast to LinearLayout only after every lookup succeeds.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.sylato.UBell.R;

import io.netopen.hotbitmapgg.library.view.RingProgressBar;

import androidx.viewbinding.ViewBindings;

/** @noinspection ALL */
public final class ActivityFaceAddBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addFaceBtn;

  @NonNull
  public final ImageView addPhoneBtn;

  /**
   * This view is found by lookup under the root, so it is a descendant LinearLayout, not rootView
   * itself.
   */
  @NonNull
  public final LinearLayout faceAddLayout;

  @NonNull
  public final EditText faceNameEt;

  /**
   * The view at ring_progress_bar must be a RingProgressBar or a subclass, or bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final RingProgressBar ringProgressBar;

  private ActivityFaceAddBinding(@NonNull LinearLayout rootView, @NonNull Button addFaceBtn,
      @NonNull ImageView addPhoneBtn, @NonNull LinearLayout faceAddLayout,
      @NonNull EditText faceNameEt, @NonNull RingProgressBar ringProgressBar) {
    this.rootView = rootView;
    this.addFaceBtn = addFaceBtn;
    this.addPhoneBtn = addPhoneBtn;
    this.faceAddLayout = faceAddLayout;
    this.faceNameEt = faceNameEt;
    this.ringProgressBar = ringProgressBar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the layout's own root. Any parent given only supplies its
    // layout parameters.
    View root = inflater.inflate(R.layout.activity_face_add, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; otherwise this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceAddBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.add_face_btn;
      Button addFaceBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (addFaceBtn == null) {
        break missingId;
      }

      id = R.id.add_phone_btn;
      ImageView addPhoneBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (addPhoneBtn == null) {
        break missingId;
      }

      id = R.id.face_add_layout;
      LinearLayout faceAddLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (faceAddLayout == null) {
        break missingId;
      }

      id = R.id.face_name_et;
      EditText faceNameEt = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (faceNameEt == null) {
        break missingId;
      }

      id = R.id.ring_progress_bar;
      RingProgressBar ringProgressBar = (RingProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (ringProgressBar == null) {
        break missingId;
      }

      // This is reached only when all five lookups returned views. A non-LinearLayout root fails
      // here, after any missing ID would already have been reported.
      return new ActivityFaceAddBinding((LinearLayout) rootView, addFaceBtn, addPhoneBtn,
          faceAddLayout, faceNameEt, ringProgressBar);
    }
    // For example, with face_name_et absent, id holds R.id.face_name_et and the message ends with
    // id/face_name_et.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
