/*
 * Inflates one layout resource, finds four required child views by id and exposes them as final
 * fields next to the root LinearLayout. Both inflate overloads end in bind, which either returns a
 * fully populated binding or throws NullPointerException naming the first missing view's resource.
 * Once built, the binding is not changed by anything here.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sylato.UBell.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityAddBoxMainBinding {
  private final LinearLayout rootView;

  public final LinearLayout btn4GSearchLl;

  public final LinearLayout btnSetupLl;

  public final TextView cableBtn;

  public final TextView wifiBtn;

  private ActivityAddBoxMainBinding(LinearLayout rootView,
      LinearLayout btn4GSearchLl, LinearLayout btnSetupLl,
      TextView cableBtn, TextView wifiBtn) {
    this.rootView = rootView;
    this.btn4GSearchLl = btn4GSearchLl;
    this.btnSetupLl = btnSetupLl;
    this.cableBtn = cableBtn;
    this.wifiBtn = wifiBtn;
  }

  /**
   * Returns the same object as getRootLayout, only typed as a plain View.
   */
  public View getRoot() {
    return getRootLayout();
  }

  public LinearLayout getRootLayout() {
    return rootView;
  }

  public static ActivityAddBoxMainBinding inflate(LayoutInflater inflater) {
    // With no parent, the root element's layout attributes have no parent to build layout params
    // from.
    return inflate(inflater, null, false);
  }

  public static ActivityAddBoxMainBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards makes the returned root always the inflated
    // layout, never the parent. When attachToParent is true, parent must not be null, or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_add_box_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAddBoxMainBinding bind(View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any break jumps straight past the return to the throw below, with id still set to the view
    // that was not found.
    missingId: {
      id = R.id.btn4GSearch_ll;
      LinearLayout btn4GSearchLl = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.btn4GSearch_ll);
      if (btn4GSearchLl == null) {
        break missingId;
      }

      id = R.id.btnSetup_ll;
      LinearLayout btnSetupLl = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.btnSetup_ll);
      if (btnSetupLl == null) {
        break missingId;
      }

      id = R.id.cable_btn;
      TextView cableBtn = (TextView) ViewBindings.findChildViewById(rootView, R.id.cable_btn);
      if (cableBtn == null) {
        break missingId;
      }

      id = R.id.wifi_btn;
      TextView wifiBtn = (TextView) ViewBindings.findChildViewById(rootView, R.id.wifi_btn);
      if (wifiBtn == null) {
        break missingId;
      }

      // The cast needs the bound root itself to be a LinearLayout, or it throws
      // ClassCastException.
      return new ActivityAddBoxMainBinding((LinearLayout) rootView, btn4GSearchLl, btnSetupLl,
          cableBtn, wifiBtn);
    }
    // getResourceName gives the package:type/name form of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
