/*
 * Binds the item_carrier_list layout: its RelativeLayout root, exposed both as rootView and as
 * item, and six required children found beneath it. bind checks the children in a fixed order and
 * throws NullPointerException naming the first absent ID, so a returned binding has every field
 * set. inflate builds the tree and delegates to bind.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sylato.UBell.R;

import androidx.viewbinding.ViewBindings;

/**
* BindingWrapper for 'item_carrier_list.xml'.
*/
public final class ItemCarrierListBinding {
  private final RelativeLayout rootView;

  public final RelativeLayout item;

  public final RelativeLayout relativeLayout;

  /**
   * A LinearLayout here, although item_box_list's right_ll binds as RelativeLayout. Each binding
   * casts to its own layout's type, so a shared ID name does not imply a shared class.
   */
  public final LinearLayout rightLl;

  public final ImageView rssiIv;

  public final ImageView selImg;

  public final TextView ssidTv;

  public final TextView statusTv;

  private ItemCarrierListBinding(RelativeLayout rootView, RelativeLayout item,
      RelativeLayout relativeLayout, LinearLayout rightLl, ImageView rssiIv, ImageView selImg,
      TextView ssidTv, TextView statusTv) {
    this.rootView = rootView;
    this.item = item;
    this.relativeLayout = relativeLayout;
    this.rightLl = rightLl;
    this.rssiIv = rssiIv;
    this.selImg = selImg;
    this.ssidTv = ssidTv;
    this.statusTv = statusTv;
  }

  public static ItemCarrierListBinding bind(View view) {
    // The root needs no lookup because it is the view being bound. A root that is not a
    // RelativeLayout throws ClassCastException here, before any child is searched.
    RelativeLayout item = (RelativeLayout) view;
    int missingId;
    // Each child ID is stored before its search. For example, if rssi_iv is missing,
    // relativeLayout and right_ll are found, the break carries R.id.rssi_iv, and sel_img, ssid_tv
    // and status_tv are never looked up.
    missingId: {
    missingId = R.id.relativeLayout;
    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.relativeLayout);
    if (relativeLayout == null) {
      break missingId;
    }
    missingId = R.id.right_ll;
    LinearLayout rightLl = (LinearLayout) ViewBindings.findChildViewById(view, R.id.right_ll);
    if (rightLl == null) {
      break missingId;
    }
    missingId = R.id.rssi_iv;
    ImageView rssiIv = (ImageView) ViewBindings.findChildViewById(view, R.id.rssi_iv);
    if (rssiIv == null) {
      break missingId;
    }
    missingId = R.id.sel_img;
    ImageView selImg = (ImageView) ViewBindings.findChildViewById(view, R.id.sel_img);
    if (selImg == null) {
      break missingId;
    }
    missingId = R.id.ssid_tv;
    TextView ssidTv = (TextView) ViewBindings.findChildViewById(view, R.id.ssid_tv);
    if (ssidTv == null) {
      break missingId;
    }
    missingId = R.id.status_tv;
    TextView statusTv = (TextView) ViewBindings.findChildViewById(view, R.id.status_tv);
    if (statusTv == null) {
      break missingId;
    }
    return new ItemCarrierListBinding((RelativeLayout) view, item, relativeLayout, rightLl,
        rssiIv, selImg, ssidTv, statusTv);
    }
    String resName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }

  public static ItemCarrierListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemCarrierListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Returns the inflated row unattached unless attachToParent is true. In that case the row is
    // added as the parent's last child.
    View root = inflater.inflate(R.layout.item_carrier_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public RelativeLayout getRootLayout() {
    return rootView;
  }

  public View getRoot() {
    return getRootLayout();
  }
}
