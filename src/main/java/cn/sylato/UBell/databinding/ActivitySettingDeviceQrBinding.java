/*
 * Gives typed access to the views of the device QR setting screen. inflate builds
 * R.layout.activity_setting_device_qr and passes the root to bind, which can also take a root
 * inflated elsewhere. bind resolves all nine child views by id and treats each as required, so
 * each child field of a returned instance is non-null.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.sylato.UBell.R;

import androidx.viewbinding.ViewBindings;

public final class ActivitySettingDeviceQrBinding {
  /**
   * bind casts its argument to LinearLayout, so this layout's root must be a LinearLayout or
   * construction fails with ClassCastException.
   */
  private final LinearLayout rootView;

  public final Button btnNext;

  public final RelativeLayout cameraSaveqrRl;

  public final TextView connectTv;

  public final ImageView fqCodeIv;

  public final ImageView gifView;

  public final FrameLayout qrCodeFl;

  public final TextView qrTip;

  public final LinearLayout qrTipLl;

  public final ScrollView scrollView1;

  private ActivitySettingDeviceQrBinding(LinearLayout rootView, Button btnNext,
      RelativeLayout cameraSaveqrRl, TextView connectTv,
      ImageView fqCodeIv, ImageView gifView, FrameLayout qrCodeFl,
      TextView qrTip, LinearLayout qrTipLl, ScrollView scrollView1) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.cameraSaveqrRl = cameraSaveqrRl;
    this.connectTv = connectTv;
    this.fqCodeIv = fqCodeIv;
    this.gifView = gifView;
    this.qrCodeFl = qrCodeFl;
    this.qrTip = qrTip;
    this.qrTipLl = qrTipLl;
    this.scrollView1 = scrollView1;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivitySettingDeviceQrBinding inflate(LayoutInflater inflater) {
    // With no parent the root is left unattached, and the inflater has no container from which to
    // build its layout params.
    return inflate(inflater, null, false);
  }

  public static ActivitySettingDeviceQrBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach stays false here because inflating with attach true returns the parent instead of the
    // new root; attaching by hand afterwards keeps root pointing at the layout itself.
    View root = inflater.inflate(R.layout.activity_setting_device_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySettingDeviceQrBinding bind(View rootView) {
    int id;
    // Lookups run in field order and the first null exits this block, so the exception reports
    // only the earliest missing view; a layout lacking both connect_tv and qr_tip reports
    // connect_tv.
    missingId: {
      id = R.id.btnNext;
      Button btnNext = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.camera_saveqr_rl;
      RelativeLayout cameraSaveqrRl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (cameraSaveqrRl == null) {
        break missingId;
      }

      id = R.id.connect_tv;
      TextView connectTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (connectTv == null) {
        break missingId;
      }

      id = R.id.fq_code_iv;
      ImageView fqCodeIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fqCodeIv == null) {
        break missingId;
      }

      id = R.id.gifView;
      ImageView gifView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (gifView == null) {
        break missingId;
      }

      id = R.id.qr_code_fl;
      FrameLayout qrCodeFl = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (qrCodeFl == null) {
        break missingId;
      }

      id = R.id.qr_tip;
      TextView qrTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (qrTip == null) {
        break missingId;
      }

      id = R.id.qr_tip_ll;
      LinearLayout qrTipLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (qrTipLl == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      ScrollView scrollView1 = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView1 == null) {
        break missingId;
      }

      return new ActivitySettingDeviceQrBinding((LinearLayout) rootView, btnNext, cameraSaveqrRl,
          connectTv, fqCodeIv, gifView, qrCodeFl, qrTip, qrTipLl, scrollView1);
    }
    // Resolves the failing numeric id to its resource name for the message; id is always set by
    // the lookup that broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
