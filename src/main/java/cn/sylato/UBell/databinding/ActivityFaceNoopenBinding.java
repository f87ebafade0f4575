/*
 * Holds typed references to three views of the activity_face_noopen layout: a Button, an ImageView
 * and a LinearLayout. Both inflate overloads create the tree and hand its root to bind. bind finds
 * each view by ID and either builds the binding or throws a NullPointerException naming the first
 * ID it could not find.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.sylato.UBell.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityFaceNoopenBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addFaceBtn;

  @NonNull
  public final ImageView addPhoneBtn;

  @NonNull
  public final LinearLayout faceAddLayout;

  private ActivityFaceNoopenBinding(@NonNull LinearLayout rootView, @NonNull Button addFaceBtn,
      @NonNull ImageView addPhoneBtn, @NonNull LinearLayout faceAddLayout) {
    this.rootView = rootView;
    this.addFaceBtn = addFaceBtn;
    this.addPhoneBtn = addPhoneBtn;
    this.faceAddLayout = faceAddLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceNoopenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceNoopenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false and added afterwards, so bind always receives the layout root
    // rather than the parent; attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.activity_face_noopen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceNoopenBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump past the constructor call to the error path, with id
    // already set to the missing view; add_face_btn is checked first, then add_phone_btn, then
    // face_add_layout.
    missingId: {
      id = R.id.add_face_btn;
      Button addFaceBtn = ViewBindings.findChildViewById(rootView, id);
      if (addFaceBtn == null) {
        break missingId;
      }

      id = R.id.add_phone_btn;
      ImageView addPhoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (addPhoneBtn == null) {
        break missingId;
      }

      id = R.id.face_add_layout;
      LinearLayout faceAddLayout = ViewBindings.findChildViewById(rootView, id);
      if (faceAddLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here, even after all three lookups succeeded.
      return new ActivityFaceNoopenBinding((LinearLayout) rootView, addFaceBtn, addPhoneBtn,
          faceAddLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
