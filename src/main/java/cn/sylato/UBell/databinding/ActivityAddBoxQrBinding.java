/*
 * Inflates one layout resource and binds eight required child views, of several widget types, to
 * public final fields, with the root LinearLayout kept privately. inflate always inflates without
 * attaching, optionally adds the result to the given parent, then passes it to bind. bind looks
 * the views up in a fixed order and stops at the first one it cannot find. In that case it throws
 * NullPointerException carrying that id's resource name. Otherwise it returns a binding with every
 * field set.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sylato.UBell.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityAddBoxQrBinding {
  private final LinearLayout rootView;

  public final RelativeLayout cameraSaveqrRl;

  public final ListView devLv;

  public final TextView finishBtn;

  public final ImageView fqCodeIv;

  public final FrameLayout qrCodeFl;

  public final RelativeLayout qrRl;

  public final TextView qrTip;

  public final LinearLayout qrTipLl;

  private ActivityAddBoxQrBinding(LinearLayout rootView,
      RelativeLayout cameraSaveqrRl, ListView devLv, TextView finishBtn,
      ImageView fqCodeIv, FrameLayout qrCodeFl, RelativeLayout qrRl,
      TextView qrTip, LinearLayout qrTipLl) {
    this.rootView = rootView;
    this.cameraSaveqrRl = cameraSaveqrRl;
    this.devLv = devLv;
    this.finishBtn = finishBtn;
    this.fqCodeIv = fqCodeIv;
    this.qrCodeFl = qrCodeFl;
    this.qrRl = qrRl;
    this.qrTip = qrTip;
    this.qrTipLl = qrTipLl;
  }

  /**
   * Returns the same root as getRootLayout, only typed as a View for callers that need no
   * LinearLayout methods.
   */
  public View getRoot() {
    return getRootLayout();
  }

  public LinearLayout getRootLayout() {
    return rootView;
  }

  public static ActivityAddBoxQrBinding inflate(LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a parent, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  public static ActivityAddBoxQrBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The false flag keeps inflate returning the layout's own root. Attaching is done by hand on
    // the next lines, so the binding always wraps the inflated view. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_box_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAddBoxQrBinding bind(View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order and stop at the first missing view. If qr_rl is absent, for
    // example, the five earlier views are found, the break leaves id set to R.id.qr_rl, and qr_tip
    // and qr_tip_ll are never searched.
    missingId: {
      id = R.id.camera_saveqr_rl;
      RelativeLayout cameraSaveqrRl = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.camera_saveqr_rl);
      if (cameraSaveqrRl == null) {
        break missingId;
      }

      id = R.id.dev_lv;
      ListView devLv = (ListView) ViewBindings.findChildViewById(rootView, R.id.dev_lv);
      if (devLv == null) {
        break missingId;
      }

      id = R.id.finish_btn;
      TextView finishBtn = (TextView) ViewBindings.findChildViewById(rootView, R.id.finish_btn);
      if (finishBtn == null) {
        break missingId;
      }

      id = R.id.fq_code_iv;
      ImageView fqCodeIv = (ImageView) ViewBindings.findChildViewById(rootView, R.id.fq_code_iv);
      if (fqCodeIv == null) {
        break missingId;
      }

      id = R.id.qr_code_fl;
      FrameLayout qrCodeFl = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.qr_code_fl);
      if (qrCodeFl == null) {
        break missingId;
      }

      id = R.id.qr_rl;
      RelativeLayout qrRl = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.qr_rl);
      if (qrRl == null) {
        break missingId;
      }

      id = R.id.qr_tip;
      TextView qrTip = (TextView) ViewBindings.findChildViewById(rootView, R.id.qr_tip);
      if (qrTip == null) {
        break missingId;
      }

      id = R.id.qr_tip_ll;
      LinearLayout qrTipLl = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.qr_tip_ll);
      if (qrTipLl == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast needs the view given to bind to be
      // a LinearLayout.
      return new ActivityAddBoxQrBinding((LinearLayout) rootView, cameraSaveqrRl, devLv, finishBtn,
          fqCodeIv, qrCodeFl, qrRl, qrTip, qrTipLl);
    }
    // Converts the numeric id left by the break into its package:type/name resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
