/*
 * Holds typed references to the QR scanning layout R.layout.add_qr_camera under a FrameLayout
 * root. It covers a SurfaceView preview, a crop container with a scan line image, four side masks,
 * a cancel button and a text label. inflate builds the tree and passes its root to bind. bind
 * looks up ten IDs in a fixed order and returns a binding only when all are found; otherwise it
 * throws naming the first missing ID. A returned binding therefore has no null fields.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.sylato.UBell.R;

import androidx.viewbinding.ViewBindings;

/**
 * Uses the same ten IDs, field types and lookup order as AddQrBoxBinding but a different layout,
 * so add_qr_camera must declare all ten IDs with matching view classes.
 */
public final class AddQrCameraBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bottomMask;

  @NonNull
  public final Button btnCancelScan;

  @NonNull
  public final TextView btnScanText;

  @NonNull
  public final RelativeLayout captureContainter;

  @NonNull
  public final RelativeLayout captureCropLayout;

  /**
   * Handed back as found; its surface is created by Android later, once the view is attached, so
   * it cannot be drawn on right after bind.
   */
  @NonNull
  public final SurfaceView capturePreview;

  @NonNull
  public final ImageView captureScanLine;

  @NonNull
  public final ImageView leftMask;

  @NonNull
  public final ImageView rightMask;

  @NonNull
  public final ImageView topMask;

  /**
   * Arguments follow field order; several share the ImageView type, so a misordered call would
   * compile and silently swap masks.
   */
  private AddQrCameraBinding(@NonNull FrameLayout rootView, @NonNull ImageView bottomMask,
      @NonNull Button btnCancelScan, @NonNull TextView btnScanText,
      @NonNull RelativeLayout captureContainter, @NonNull RelativeLayout captureCropLayout,
      @NonNull SurfaceView capturePreview, @NonNull ImageView captureScanLine,
      @NonNull ImageView leftMask, @NonNull ImageView rightMask, @NonNull ImageView topMask) {
    this.rootView = rootView;
    this.bottomMask = bottomMask;
    this.btnCancelScan = btnCancelScan;
    this.btnScanText = btnScanText;
    this.captureContainter = captureContainter;
    this.captureCropLayout = captureCropLayout;
    this.capturePreview = capturePreview;
    this.captureScanLine = captureScanLine;
    this.leftMask = leftMask;
    this.rightMask = rightMask;
    this.topMask = topMask;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddQrCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddQrCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the FrameLayout root that bind needs; parent, if
    // given, only supplies layout params unless attachToParent is true, and then it must not be
    // null.
    View root = inflater.inflate(R.layout.add_qr_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddQrCameraBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the ID of the failed lookup survives the break.
    int id;
    missingId: {
      // Order matters only for reporting. If both leftMask and topMask are missing, id is
      // R.id.leftMask when the break happens, so only leftMask is named.
      id = R.id.bottomMask;
      ImageView bottomMask = ViewBindings.findChildViewById(rootView, id);
      if (bottomMask == null) {
        break missingId;
      }

      id = R.id.btn_cancel_scan;
      Button btnCancelScan = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelScan == null) {
        break missingId;
      }

      id = R.id.btn_scan_text;
      TextView btnScanText = ViewBindings.findChildViewById(rootView, id);
      if (btnScanText == null) {
        break missingId;
      }

      id = R.id.captureContainter;
      RelativeLayout captureContainter = ViewBindings.findChildViewById(rootView, id);
      if (captureContainter == null) {
        break missingId;
      }

      id = R.id.captureCropLayout;
      RelativeLayout captureCropLayout = ViewBindings.findChildViewById(rootView, id);
      if (captureCropLayout == null) {
        break missingId;
      }

      id = R.id.capturePreview;
      SurfaceView capturePreview = ViewBindings.findChildViewById(rootView, id);
      if (capturePreview == null) {
        break missingId;
      }

      id = R.id.captureScanLine;
      ImageView captureScanLine = ViewBindings.findChildViewById(rootView, id);
      if (captureScanLine == null) {
        break missingId;
      }

      id = R.id.leftMask;
      ImageView leftMask = ViewBindings.findChildViewById(rootView, id);
      if (leftMask == null) {
        break missingId;
      }

      id = R.id.rightMask;
      ImageView rightMask = ViewBindings.findChildViewById(rootView, id);
      if (rightMask == null) {
        break missingId;
      }

      id = R.id.topMask;
      ImageView topMask = ViewBindings.findChildViewById(rootView, id);
      if (topMask == null) {
        break missingId;
      }

      // All ten lookups succeeded by this point; the root is cast to FrameLayout only now, so a
      // root of another type fails here with a ClassCastException.
      return new AddQrCameraBinding((FrameLayout) rootView, bottomMask, btnCancelScan, btnScanText,
          captureContainter, captureCropLayout, capturePreview, captureScanLine, leftMask,
          rightMask, topMask);
    }
    // The numeric ID becomes a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
