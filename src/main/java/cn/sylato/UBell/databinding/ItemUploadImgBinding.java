/*
 * Binds the item_upload_img layout, giving typed access to its two image views and to the root
 * RelativeLayout. The root is exposed twice, through getRoot and through the public root field.
 * Both inflate overloads create the tree and pass it to bind, which returns an instance or throws
 * when a required child is absent.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.sylato.UBell.R;

import androidx.viewbinding.ViewBindings;

public final class ItemUploadImgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemImg;

  @NonNull
  public final ImageView itemRemove;

  /**
   * Refers to the same object as rootView; bind fills it from the root view itself rather than
   * from a lookup.
   */
  @NonNull
  public final RelativeLayout root;

  private ItemUploadImgBinding(@NonNull RelativeLayout rootView, @NonNull ImageView itemImg,
      @NonNull ImageView itemRemove, @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.itemImg = itemImg;
    this.itemRemove = itemRemove;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUploadImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUploadImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here; attachment, if asked for, is done by addView
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_upload_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUploadImgBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID for the error message.
    int id;
    missingId: {
      id = R.id.item_img;
      ImageView itemImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }

      id = R.id.item_remove;
      ImageView itemRemove = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemRemove == null) {
        break missingId;
      }

      // Taken by cast rather than by ID lookup, since findChildViewById searches only the root's
      // descendants and would not return the root itself.
      RelativeLayout root = (RelativeLayout) rootView;

      return new ItemUploadImgBinding((RelativeLayout) rootView, itemImg, itemRemove, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
