/*
 * Gives typed access to the views of the item_permission_list layout: a RelativeLayout, a TextView
 * and a CheckBox found below the root. Both inflate overloads inflate the layout and call bind.
 * bind looks the three views up in order and throws, naming the first missing one. The binding
 * therefore never holds a null view field.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.sylato.UBell.R;

public final class ItemPermissionListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found below the root under the id item, so it is a separate view from rootView, although both
   * are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout item;

  @NonNull
  public final TextView preNameTv;

  @NonNull
  public final CheckBox preStatusCheckbox;

  private ItemPermissionListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout item, @NonNull TextView preNameTv,
      @NonNull CheckBox preStatusCheckbox) {
    this.rootView = rootView;
    this.item = item;
    this.preNameTv = preNameTv;
    this.preStatusCheckbox = preStatusCheckbox;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPermissionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false leaves the root detached and without parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPermissionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout parameters. attachToParent
    // true calls addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_permission_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPermissionListBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found.
    int id;
    // Lookups run in the order item, pre_name_tv, pre_status_checkbox. For example, if only the
    // checkbox is missing, the first two succeed and id is left as R.id.pre_status_checkbox.
    missingId: {
      id = R.id.item;
      // findChildViewById searches only below rootView. It returns null if no descendant has this
      // id or if rootView is not a ViewGroup.
      RelativeLayout item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.pre_name_tv;
      TextView preNameTv = ViewBindings.findChildViewById(rootView, id);
      if (preNameTv == null) {
        break missingId;
      }

      id = R.id.pre_status_checkbox;
      CheckBox preStatusCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (preStatusCheckbox == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, or it throws ClassCastException
      // after all lookups have passed.
      return new ItemPermissionListBinding((RelativeLayout) rootView, item, preNameTv,
          preStatusCheckbox);
    }
    // Only a break reaches here. The missing id is reported by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
