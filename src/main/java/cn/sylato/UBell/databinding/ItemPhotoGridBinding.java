/*
 * Gives typed access to the item_photo_grid layout, whose root is a LinearLayout holding three
 * ImageViews. Both inflate overloads inflate the layout and hand the root to bind. bind looks the
 * images up in order and returns a binding only when all three exist. Otherwise it throws with the
 * resource name of the first one missing.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.sylato.UBell.R;

/**
 * Unlike the RelativeLayout-rooted bindings, getRoot here is typed as LinearLayout because the
 * layout root is one.
 */
public final class ItemPhotoGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field name keeps the capitalized resource id PhotoPlayButton exactly as it is written.
   */
  @NonNull
  public final ImageView PhotoPlayButton;

  @NonNull
  public final ImageView cuepointListItemThumbnail;

  @NonNull
  public final ImageView delHook;

  private ItemPhotoGridBinding(@NonNull LinearLayout rootView, @NonNull ImageView PhotoPlayButton,
      @NonNull ImageView cuepointListItemThumbnail, @NonNull ImageView delHook) {
    this.rootView = rootView;
    this.PhotoPlayButton = PhotoPlayButton;
    this.cuepointListItemThumbnail = cuepointListItemThumbnail;
    this.delHook = delHook;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoGridBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach give a detached root whose layout attributes are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, so parent only shapes the layout parameters. The
    // later addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_photo_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoGridBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found.
    int id;
    // Each id is written before its lookup, so after a break id names the missing image. For
    // example, if only del_hook is absent, the block exits on the third lookup.
    missingId: {
      id = R.id.PhotoPlayButton;
      // The lookup searches descendants of rootView only, and it returns null when rootView is not
      // a ViewGroup.
      ImageView PhotoPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (PhotoPlayButton == null) {
        break missingId;
      }

      id = R.id.cuepointListItemThumbnail;
      ImageView cuepointListItemThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (cuepointListItemThumbnail == null) {
        break missingId;
      }

      id = R.id.del_hook;
      ImageView delHook = ViewBindings.findChildViewById(rootView, id);
      if (delHook == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other type throws ClassCastException
      // here.
      return new ItemPhotoGridBinding((LinearLayout) rootView, PhotoPlayButton,
          cuepointListItemThumbnail, delHook);
    }
    // Reached only by a break. getResourceName gives the missing view's full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
