/*
 * Provides typed fields for the dialog_share_permission layout: a LinearLayout root with two
 * TextViews, a ListView and an ImageView. inflate creates the tree and delegates to bind, which
 * looks up permission_cancel, permission_lv, permission_save and separator in that order. Finding
 * all four yields a binding. The first missing one ends the search with a NullPointerException
 * carrying its resource name.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.sylato.UBell.R;

import androidx.viewbinding.ViewBindings;

public final class DialogSharePermissionBinding {
  /**
   * Cast from the view given to bind, so the layout's top element has to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView permissionCancel;

  @NonNull
  public final ListView permissionLv;

  @NonNull
  public final TextView permissionSave;

  @NonNull
  public final ImageView separator;

  /**
   * Only bind calls this, once every lookup has produced a view.
   */
  private DialogSharePermissionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView permissionCancel, @NonNull ListView permissionLv,
      @NonNull TextView permissionSave, @NonNull ImageView separator) {
    this.rootView = rootView;
    this.permissionCancel = permissionCancel;
    this.permissionLv = permissionLv;
    this.permissionSave = permissionSave;
    this.separator = separator;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSharePermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSharePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params, but attach is false, so the root is attached
    // only by the addView below, which needs parent non-null.
    View root = inflater.inflate(R.layout.dialog_share_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSharePermissionBinding bind(@NonNull View rootView) {
    int id;
    // Because id is updated before each search, breaking out leaves it on the lookup that returned
    // null.
    missingId: {
      id = R.id.permission_cancel;
      TextView permissionCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (permissionCancel == null) {
        break missingId;
      }

      id = R.id.permission_lv;
      // The result is cast to ListView, so a view of another type under permission_lv throws
      // ClassCastException instead of reaching the null check.
      ListView permissionLv = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (permissionLv == null) {
        break missingId;
      }

      id = R.id.permission_save;
      TextView permissionSave = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (permissionSave == null) {
        break missingId;
      }

      id = R.id.separator;
      ImageView separator = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      return new DialogSharePermissionBinding((LinearLayout) rootView, permissionCancel,
          permissionLv, permissionSave, separator);
    }
    // For example, if permission_cancel and permission_lv exist but permission_save does not, id
    // holds R.id.permission_save, and the exception message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
