/*
 * Binds the activity_bird_watching layout: a LinearLayout root holding a detail text view, an
 * image, and close and detail buttons, each exposed as a final field. Construction runs inflate,
 * then bind, then the private constructor, and bind either returns a complete object or throws, so
 * no field is left null.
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

import androidx.viewbinding.ViewBindings;

public final class ActivityBirdWatchingBinding {
  public final TextView birdDetailTv;

  public final ImageView birdImg;

  public final Button closeBtn;

  public final Button detailBtn;

  private ActivityBirdWatchingBinding(LinearLayout rootView,
      TextView birdDetailTv, ImageView birdImg, Button closeBtn,
      Button detailBtn) {
    this.rootView = rootView;
    this.birdDetailTv = birdDetailTv;
    this.birdImg = birdImg;
    this.closeBtn = closeBtn;
    this.detailBtn = detailBtn;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  private final LinearLayout rootView;

  public static ActivityBirdWatchingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityBirdWatchingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by hand only when requested, so bind always receives
    // the layout root itself.
    View root = inflater.inflate(R.layout.activity_bird_watching, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityBirdWatchingBinding bind(View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The four lookups run in this order, and the first absent view ends the block, so only one
    // missing ID is reported even if several are absent.
    missingId: {
      id = R.id.bird_detail_tv;
      TextView birdDetailTv = ViewBindings.findChildViewById(rootView, id);
      if (birdDetailTv == null) {
        break missingId;
      }

      id = R.id.bird_img;
      ImageView birdImg = ViewBindings.findChildViewById(rootView, id);
      if (birdImg == null) {
        break missingId;
      }

      id = R.id.close_btn;
      Button closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.detail_btn;
      Button detailBtn = ViewBindings.findChildViewById(rootView, id);
      if (detailBtn == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityBirdWatchingBinding((LinearLayout) rootView, birdDetailTv, birdImg,
          closeBtn, detailBtn);
    }
    // The NullPointerException names the missing view by resource name rather than by its int ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
