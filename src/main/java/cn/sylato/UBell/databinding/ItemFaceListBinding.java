/*
 * Holds the views of the face list row, whose root is a SwipeMenuLayout containing a delete
 * Button, an image, two TextViews and three RelativeLayouts. Rows come from inflate, which builds
 * the layout, optionally attaches it and then calls bind, or from bind alone on an existing row.
 * bind searches for seven children in a fixed order. All of them must be present before the
 * private constructor runs, so every public field is non-null for the life of the object.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sylato.UBell.R;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import androidx.viewbinding.ViewBindings;

public final class ItemFaceListBinding {
  /**
   * Root of the row, typed SwipeMenuLayout by the cast in bind and returned by both getRoot and
   * getRootLayout.
   */
  private final SwipeMenuLayout rootView;

  public final Button btnDelete;

  public final ImageView faceImageIv;

  public final TextView faceModifyTv;

  public final TextView faceNameTv;

  public final RelativeLayout item;

  public final RelativeLayout relativeLayout;

  public final RelativeLayout rightLl;

  private ItemFaceListBinding(SwipeMenuLayout rootView, Button btnDelete,
      ImageView faceImageIv, TextView faceModifyTv,
      TextView faceNameTv, RelativeLayout item,
      RelativeLayout relativeLayout, RelativeLayout rightLl) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.faceImageIv = faceImageIv;
    this.faceModifyTv = faceModifyTv;
    this.faceNameTv = faceNameTv;
    this.item = item;
    this.relativeLayout = relativeLayout;
    this.rightLl = rightLl;
  }

  /**
   * Same object as getRootLayout, widened to View.
   */
  public View getRoot() {
    return getRootLayout();
  }

  public SwipeMenuLayout getRootLayout() {
    return rootView;
  }

  public static ItemFaceListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemFaceListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so inflate returns the row's own root rather than parent, and
    // that root is what bind must receive.
    View root = inflater.inflate(R.layout.item_face_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemFaceListBinding bind(View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The lookup order decides which id is reported: with btnDelete and face_name_tv both
      // absent, only btnDelete is named, because the block exits at the first miss.
      id = R.id.btnDelete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.face_image_iv;
      ImageView faceImageIv = ViewBindings.findChildViewById(rootView, id);
      if (faceImageIv == null) {
        break missingId;
      }

      id = R.id.face_modify_tv;
      TextView faceModifyTv = ViewBindings.findChildViewById(rootView, id);
      if (faceModifyTv == null) {
        break missingId;
      }

      id = R.id.face_name_tv;
      TextView faceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (faceNameTv == null) {
        break missingId;
      }

      id = R.id.item;
      RelativeLayout item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.right_ll;
      RelativeLayout rightLl = ViewBindings.findChildViewById(rootView, id);
      if (rightLl == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; a root that is not a SwipeMenuLayout then
      // throws ClassCastException.
      return new ItemFaceListBinding((SwipeMenuLayout) rootView, btnDelete, faceImageIv,
          faceModifyTv, faceNameTv, item, relativeLayout, rightLl);
    }
    // Runs only after a break, turning the id of the first missing view into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
