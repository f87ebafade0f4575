/*
 * Wraps the LinearLayout root of R.layout.camera_add_foot and exposes nothing else, since no child
 * views are looked up. inflate builds the layout, and bind only checks for null and casts.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.sylato.UBell.R;

public final class CameraAddFootBinding {
  @NonNull
  private final LinearLayout rootView;

  private CameraAddFootBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraAddFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraAddFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.camera_add_foot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraAddFootBinding bind(@NonNull View rootView) {
    // The only check bind makes: a null root throws here with the message rootView instead of
    // failing at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child IDs are required, so any LinearLayout is accepted; another view type fails this
    // cast with a ClassCastException.
    return new CameraAddFootBinding((LinearLayout) rootView);
  }
}
