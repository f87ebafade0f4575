/*
 * Gives typed access to the item_led_stauts_list layout: two ImageViews and a GifView from the
 * gifview library, plus the root. bind looks up the three child views in order and throws, naming
 * the first one missing. The root field is filled by casting rather than by searching. Both
 * inflate overloads inflate the layout and end in bind.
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
import androidx.viewbinding.ViewBindings;

import cn.sylato.UBell.R;

import com.cunoraz.gifview.library.GifView;

public final class ItemLedStautsListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemCheck;

  @NonNull
  public final GifView itemGif;

  @NonNull
  public final ImageView itemImg;

  /**
   * The same object as rootView, because bind fills it from the cast root rather than from a
   * lookup.
   */
  @NonNull
  public final RelativeLayout root;

  private ItemLedStautsListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView itemCheck,
      @NonNull GifView itemGif, @NonNull ImageView itemImg, @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.itemCheck = itemCheck;
    this.itemGif = itemGif;
    this.itemImg = itemImg;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLedStautsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLedStautsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only provides layout parameters. attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_led_stauts_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLedStautsListBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found.
    int id;
    // Lookups run in the order item_check, item_gif, item_img. After a break, id holds the first
    // one that was not found.
    missingId: {
      id = R.id.item_check;
      ImageView itemCheck = ViewBindings.findChildViewById(rootView, id);
      if (itemCheck == null) {
        break missingId;
      }

      id = R.id.item_gif;
      GifView itemGif = ViewBindings.findChildViewById(rootView, id);
      if (itemGif == null) {
        break missingId;
      }

      id = R.id.item_img;
      ImageView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }

      // The root is not searched for, because findChildViewById looks only below rootView and
      // would never return rootView itself. The cast reuses it instead, and a root that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout root = (RelativeLayout) rootView;

      return new ItemLedStautsListBinding((RelativeLayout) rootView, itemCheck, itemGif, itemImg,
          root);
    }
    // Reached only through a break. The message carries the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
