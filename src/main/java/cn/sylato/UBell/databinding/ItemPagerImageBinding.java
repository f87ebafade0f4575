/*
 * Gives typed access to the item_pager_image layout, whose one looked-up view is a PhotoView from
 * the zftlive image loader library. The inflate overloads inflate the layout and pass the root to
 * bind. bind searches for iv_photo below the root and returns a binding only if it is found.
 * Otherwise it throws with the view's resource name.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.sylato.UBell.R;

import com.zftlive.android.library.imageloader.photoview.PhotoView;

public final class ItemPagerImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view stored here must be of the library's PhotoView type, because the lookup result is
   * assigned to a PhotoView variable.
   */
  @NonNull
  public final PhotoView ivPhoto;

  private ItemPagerImageBinding(@NonNull RelativeLayout rootView, @NonNull PhotoView ivPhoto) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPagerImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and without attaching, so the root has no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPagerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, so parent only builds the layout parameters.
    // Attaching is the separate addView call, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_pager_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPagerImageBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found.
    int id;
    // id is set before the only lookup, so a break always reports iv_photo.
    missingId: {
      id = R.id.iv_photo;
      PhotoView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new ItemPagerImageBinding((RelativeLayout) rootView, ivPhoto);
    }
    // Reached only when iv_photo was not found. The id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
