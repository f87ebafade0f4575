/*
 * Binds the photo_grid layout to typed fields: a GridView with an empty-state text, a title
 * section, and bottom controls for deleting and selecting items. Callers obtain an instance from
 * either inflate overload or by calling bind on an existing root. bind finds each required child
 * by id in a fixed order and throws a NullPointerException naming the first one that is missing.
 * The title section under de_ti is wrapped in its own DetailTitleBinding so its inner views are
 * reached through deTi.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.sylato.UBell.R;

import androidx.viewbinding.ViewBindings;

public final class PhotoGridBinding {
  /**
   * Root passed to bind, cast to RelativeLayout; any other root type fails with
   * ClassCastException.
   */
  private final RelativeLayout rootView;

  public final RelativeLayout bottomRl;

  public final ImageView centerLine;

  /**
   * Nested binding for the included title; its views are reached as deTi's own fields.
   */
  public final DetailTitleBinding deTi;

  public final LinearLayout delBottomLayout;

  public final Button delete;

  public final TextView deleteTv;

  public final TextView empty;

  public final GridView grid;

  public final TextView selectAllTv;

  public final Button selectall;

  public final Button selectreverse;

  private PhotoGridBinding(RelativeLayout rootView, RelativeLayout bottomRl, ImageView centerLine,
      DetailTitleBinding deTi, LinearLayout delBottomLayout, Button delete, TextView deleteTv,
      TextView empty, GridView grid, TextView selectAllTv, Button selectall, Button selectreverse) {
    this.rootView = rootView;
    this.bottomRl = bottomRl;
    this.centerLine = centerLine;
    this.deTi = deTi;
    this.delBottomLayout = delBottomLayout;
    this.delete = delete;
    this.deleteTv = deleteTv;
    this.empty = empty;
    this.grid = grid;
    this.selectAllTv = selectAllTv;
    this.selectall = selectall;
    this.selectreverse = selectreverse;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is requested with attachment off so bind receives the root itself; a true
    // attachToParent with a null parent throws in addView.
    View root = inflater.inflate(R.layout.photo_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoGridBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that a break leaves it holding the exact id that was not
    // found.
    missingId: {
      id = R.id.bottom_rl;
      RelativeLayout bottomRl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomRl == null) {
        break missingId;
      }

      id = R.id.center_line;
      ImageView centerLine = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (centerLine == null) {
        break missingId;
      }

      id = R.id.de_ti;
      View deTi = ViewBindings.findChildViewById(rootView, id);
      if (deTi == null) {
        break missingId;
      }
      // Called only after the null check above, so the nested bind always gets a real view.
      DetailTitleBinding binding_deTi = DetailTitleBinding.bind(deTi);

      id = R.id.del_bottom_layout;
      LinearLayout delBottomLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (delBottomLayout == null) {
        break missingId;
      }

      id = R.id.delete;
      Button delete = (Button) ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.delete_tv;
      TextView deleteTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deleteTv == null) {
        break missingId;
      }

      id = R.id.empty;
      TextView empty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.grid;
      GridView grid = (GridView) ViewBindings.findChildViewById(rootView, id);
      if (grid == null) {
        break missingId;
      }

      id = R.id.select_all_tv;
      TextView selectAllTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (selectAllTv == null) {
        break missingId;
      }

      id = R.id.selectall;
      Button selectall = (Button) ViewBindings.findChildViewById(rootView, id);
      if (selectall == null) {
        break missingId;
      }

      id = R.id.selectreverse;
      Button selectreverse = (Button) ViewBindings.findChildViewById(rootView, id);
      if (selectreverse == null) {
        break missingId;
      }

      // Reached only when all eleven required views resolved, so every field is non-null.
      return new PhotoGridBinding((RelativeLayout) rootView, bottomRl, centerLine, binding_deTi,
          delBottomLayout, delete, deleteTv, empty, grid, selectAllTv, selectall, selectreverse);
    }
    // If, say, grid is missing, id is R.id.grid here and its full resource name is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
