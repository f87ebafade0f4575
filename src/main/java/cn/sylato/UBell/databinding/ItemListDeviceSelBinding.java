/*
 * Gives typed access to the single TextView of the item_list_device_sel layout. Both inflate
 * overloads pass the inflated root to bind. bind returns a binding only if id_tv exists below the
 * root, and otherwise throws with that view's resource name.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.sylato.UBell.R;

public final class ItemListDeviceSelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView idTv;

  /**
   * The constructor is private, so bind is the only way to build an instance, and only after id_tv
   * was found.
   */
  private ItemListDeviceSelBinding(@NonNull RelativeLayout rootView, @NonNull TextView idTv) {
    this.rootView = rootView;
    this.idTv = idTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListDeviceSelBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root without parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListDeviceSelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only shapes the layout parameters. A true attachToParent
    // calls addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_list_device_sel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListDeviceSelBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found.
    int id;
    // With a single lookup, a break can only leave id equal to R.id.id_tv.
    missingId: {
      id = R.id.id_tv;
      TextView idTv = ViewBindings.findChildViewById(rootView, id);
      if (idTv == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException.
      return new ItemListDeviceSelBinding((RelativeLayout) rootView, idTv);
    }
    // getResourceName turns the id into its full name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
