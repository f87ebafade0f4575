/*
 * Provides typed access to the photo viewer layout R.layout.actvivty_photo_view: a close button, a
 * full-screen button and a PhotoView, under a RelativeLayout root. bind resolves the three IDs in
 * order and returns a binding only if all are present; otherwise it throws naming the first ID it
 * did not find.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.sylato.UBell.R;

import com.zftlive.android.library.imageloader.photoview.PhotoView;

import androidx.viewbinding.ViewBindings;

public final class ActvivtyPhotoViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ImageView fullScreenBtn;

  /**
   * Typed as the library PhotoView, so the view declared at iv_photo must be of that class or bind
   * fails with a ClassCastException.
   */
  @NonNull
  public final PhotoView ivPhoto;

  private ActvivtyPhotoViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeBtn,
      @NonNull ImageView fullScreenBtn, @NonNull PhotoView ivPhoto) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.fullScreenBtn = fullScreenBtn;
    this.ivPhoto = ivPhoto;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActvivtyPhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActvivtyPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.actvivty_photo_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No field is taken from the root before the lookups, and the cast to RelativeLayout happens
   * only in the return. So a missing ID is reported before a wrong root type is.
   */
  @NonNull
  public static ActvivtyPhotoViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.full_screen_btn;
      ImageView fullScreenBtn = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenBtn == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      PhotoView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      return new ActvivtyPhotoViewBinding((RelativeLayout) rootView, closeBtn, fullScreenBtn,
          ivPhoto);
    }
    // Reached only by a break; id holds close_btn, full_screen_btn or iv_photo, whichever lookup
    // returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
