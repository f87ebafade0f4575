/*
 * Connects QrCodeAPNActivity's image, tip text and Next button fields to layout views, and unbind
 * clears them. Without an explicit root, the window decor view is used.
 */
package cn.sylato.activity.adddevice.apn;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import cn.sylato.xega.R;

import butterknife.internal.Utils;

public class QrCodeAPNActivity_ViewBinding implements Unbinder {
  private QrCodeAPNActivity target;

  public QrCodeAPNActivity_ViewBinding(QrCodeAPNActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QrCodeAPNActivity_ViewBinding(QrCodeAPNActivity target, View source) {
    this.target = target;

    // The lookup throws if fq_code_iv is missing or not an ImageView, so the layout must provide
    // it.
    target.qr_code_iv = Utils.findRequiredViewAsType(source, R.id.fq_code_iv, "field 'qr_code_iv'", ImageView.class);
    target.qr_tip = Utils.findRequiredViewAsType(source, R.id.qr_tip, "field 'qr_tip'", TextView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btnNext, "field 'btnNext'", Button.class);
  }

  @Override
  public void unbind() {
    QrCodeAPNActivity target = this.target;
    // Clearing target first makes any second call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qr_code_iv = null;
    target.qr_tip = null;
    target.btnNext = null;
  }
}
