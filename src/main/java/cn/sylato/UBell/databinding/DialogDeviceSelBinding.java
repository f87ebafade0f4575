/*
 * Wraps the dialog_device_sel layout, whose only required child is the ListView device_sel_lv
 * inside a LinearLayout root. Inflation and binding follow the same inflate-then-bind path as the
 * other dialog bindings, with a single lookup.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.sylato.UBell.R;

import androidx.viewbinding.ViewBindings;

public final class DialogDeviceSelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The binding holds only the view; what the list shows depends on the adapter a caller sets on
   * it.
   */
  @NonNull
  public final ListView deviceSelLv;

  private DialogDeviceSelBinding(@NonNull LinearLayout rootView, @NonNull ListView deviceSelLv) {
    this.rootView = rootView;
    this.deviceSelLv = deviceSelLv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeviceSelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeviceSelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned root is the LinearLayout bind casts; attaching with a
    // null parent would throw at addView.
    View root = inflater.inflate(R.layout.dialog_device_sel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeviceSelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // With one lookup, the only id the exception can ever name is device_sel_lv.
    missingId: {
      id = R.id.device_sel_lv;
      ListView deviceSelLv = ViewBindings.findChildViewById(rootView, R.id.device_sel_lv);
      if (deviceSelLv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogDeviceSelBinding((LinearLayout) rootView, deviceSelLv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
