/*
 * Binds the single list view of the activity_face_device layout under a LinearLayout root, built
 * either through inflate or by passing an existing root to bind. bind throws a
 * NullPointerException naming face_device_lv when that list is absent, and a ClassCastException
 * when the root is not a LinearLayout.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.sylato.UBell.R;

import androidx.viewbinding.ViewBindings;

/** @noinspection ALL */
public final class ActivityFaceDeviceBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView faceDeviceLv;

  private ActivityFaceDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull ListView faceDeviceLv) {
    this.rootView = rootView;
    this.faceDeviceLv = faceDeviceLv;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root itself.
    View root = inflater.inflate(R.layout.activity_face_device, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceDeviceBinding bind(@NonNull View rootView) {
    // The lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.face_device_lv;
      ListView faceDeviceLv = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (faceDeviceLv == null) {
        break missingId;
      }

      // The root is cast only after the list lookup succeeds, so when the list is absent the
      // missing ID is reported before any ClassCastException.
      return new ActivityFaceDeviceBinding((LinearLayout) rootView, faceDeviceLv);
    }
    // The only ID that can reach this line is face_device_lv, so the message always ends with
    // id/face_device_lv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
