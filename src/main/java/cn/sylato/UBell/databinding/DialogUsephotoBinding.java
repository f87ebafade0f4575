/*
 * Gives typed access to the dialog_usephoto layout: a LinearLayout root with three RelativeLayouts
 * and three TextViews. inflate creates the tree and hands the root to bind, and bind can also wrap
 * an existing tree. bind resolves six ids in the order album_btn, album_rl, camera_btn, camera_rl,
 * cancel_btn, cancel_rl, casting each result to its declared type. The first absent id ends the
 * search with a NullPointerException naming it.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.sylato.UBell.R;

import androidx.viewbinding.ViewBindings;

public final class DialogUsephotoBinding {
  /**
   * Cast from the argument to bind and returned by getRoot. A root that is not a LinearLayout
   * fails the cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView albumBtn;

  @NonNull
  public final RelativeLayout albumRl;

  @NonNull
  public final TextView cameraBtn;

  @NonNull
  public final RelativeLayout cameraRl;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final RelativeLayout cancelRl;

  /**
   * Private, so a binding exists only after all six lookups in bind succeed.
   */
  private DialogUsephotoBinding(@NonNull LinearLayout rootView, @NonNull TextView albumBtn,
      @NonNull RelativeLayout albumRl, @NonNull TextView cameraBtn,
      @NonNull RelativeLayout cameraRl, @NonNull TextView cancelBtn,
      @NonNull RelativeLayout cancelRl) {
    this.rootView = rootView;
    this.albumBtn = albumBtn;
    this.albumRl = albumRl;
    this.cameraBtn = cameraBtn;
    this.cameraRl = cameraRl;
    this.cancelBtn = cancelBtn;
    this.cancelRl = cancelRl;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUsephotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUsephotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params while attach stays false. The addView below does
    // the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_usephoto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUsephotoBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so a break from any step leaves it naming the child
    // that was not found.
    missingId: {
      id = R.id.album_btn;
      TextView albumBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (albumBtn == null) {
        break missingId;
      }

      id = R.id.album_rl;
      // The RelativeLayout cast assumes the view with id album_rl has that type. Any other type
      // throws ClassCastException rather than breaking out.
      RelativeLayout albumRl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (albumRl == null) {
        break missingId;
      }

      id = R.id.camera_btn;
      TextView cameraBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cameraBtn == null) {
        break missingId;
      }

      id = R.id.camera_rl;
      RelativeLayout cameraRl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (cameraRl == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      TextView cancelBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.cancel_rl;
      RelativeLayout cancelRl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (cancelRl == null) {
        break missingId;
      }

      return new DialogUsephotoBinding((LinearLayout) rootView, albumBtn, albumRl, cameraBtn,
          cameraRl, cancelBtn, cancelRl);
    }
    // For example, if the first three ids resolve but camera_rl does not, id is R.id.camera_rl,
    // and the exception message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
