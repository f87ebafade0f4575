/*
 * Binds the device bubble layout, a LinearLayout root with one TextView, for callers that either
 * inflate it here or already hold the inflated view. Every inflate path funnels into bind. bind
 * checks for device_name_tv and throws with its resource name when it is absent.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sylato.UBell.R;

import androidx.viewbinding.ViewBindings;

public final class ItemDeviceBubbleBinding {
  private final LinearLayout rootView;

  public final TextView deviceNameTv;

  private ItemDeviceBubbleBinding(LinearLayout rootView, TextView deviceNameTv) {
    this.rootView = rootView;
    this.deviceNameTv = deviceNameTv;
  }

  public View getRoot() {
    return getRootLayout();
  }

  public LinearLayout getRootLayout() {
    return rootView;
  }

  public static ItemDeviceBubbleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the inflated root is added to parent after inflation, so parent
   * must not be null then.
   */
  public static ItemDeviceBubbleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_device_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemDeviceBubbleBinding bind(View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.device_name_tv;
      TextView deviceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTv == null) {
        break missingId;
      }

      // Reached only when device_name_tv was found; the cast fails with ClassCastException unless
      // the root is a LinearLayout.
      return new ItemDeviceBubbleBinding((LinearLayout) rootView, deviceNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
