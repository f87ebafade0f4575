/*
 * Binds the activity_add_sonic_ready layout. inflate builds the tree and passes its root to bind,
 * which finds eight child views by id and stores them in final fields. All eight are required, so
 * a returned binding never has a null field. The first view not found ends bind with a
 * NullPointerException naming its resource.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sylato.UBell.R;

import com.cunoraz.gifview.library.GifView;

import androidx.viewbinding.ViewBindings;

public final class ActivityAddSonicReadyBinding {
  private final LinearLayout rootView;

  public final Button btnNo;

  public final Button btnYes;

  /**
   * Typed as GifView, so the view behind this id must be a GifView or the cast in bind throws
   * ClassCastException.
   */
  public final GifView device4g;

  public final GifView gifView;

  public final LinearLayout readyLl;

  public final LinearLayout resetTipLl;

  public final ImageView setupImg;

  public final TextView tipp;

  private ActivityAddSonicReadyBinding(LinearLayout rootView, Button btnNo,
      Button btnYes, GifView device4g, GifView gifView,
      LinearLayout readyLl, LinearLayout resetTipLl,
      ImageView setupImg, TextView tipp) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.device4g = device4g;
    this.gifView = gifView;
    this.readyLl = readyLl;
    this.resetTipLl = resetTipLl;
    this.setupImg = setupImg;
    this.tipp = tipp;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityAddSonicReadyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAddSonicReadyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView call below, not by the inflater; with true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.activity_add_sonic_ready, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAddSonicReadyBinding bind(View rootView) {
    int id;
    // Lookups run in field order from btnNo to tipp. The first one that returns null breaks out
    // here with id still set to that view's id.
    missingId: {
      id = R.id.btnNo;
      Button btnNo = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnYes;
      Button btnYes = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.device_4g;
      GifView device4g = (GifView) ViewBindings.findChildViewById(rootView, id);
      if (device4g == null) {
        break missingId;
      }

      id = R.id.gifView;
      GifView gifView = (GifView) ViewBindings.findChildViewById(rootView, id);
      if (gifView == null) {
        break missingId;
      }

      id = R.id.ready_ll;
      LinearLayout readyLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (readyLl == null) {
        break missingId;
      }

      id = R.id.reset_tip_ll;
      LinearLayout resetTipLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (resetTipLl == null) {
        break missingId;
      }

      id = R.id.setup_img;
      ImageView setupImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (setupImg == null) {
        break missingId;
      }

      id = R.id.tipp;
      TextView tipp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tipp == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root must also be a LinearLayout, or
      // the cast throws.
      return new ActivityAddSonicReadyBinding((LinearLayout) rootView, btnNo, btnYes, device4g,
          gifView, readyLl, resetTipLl, setupImg, tipp);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message
    // identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
