/*
 * Binds the family list row, a SwipeMenuLayout root holding a delete Button, two TextViews and the
 * layouts item, relativeLayout and rightLl. inflate produces the view tree and passes its root to
 * bind, which finds six children by id in order. Success yields an object whose public final
 * fields are all non-null. Failure throws with the resource name of the first absent view.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sylato.UBell.R;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import androidx.viewbinding.ViewBindings;

public final class ItemFamilyListBinding {
  private final SwipeMenuLayout rootView;

  public final Button btnDelete;

  public final TextView familyInfoTv;

  public final TextView familyNameTv;

  public final RelativeLayout item;

  /**
   * Typed LinearLayout here, while the field of the same name in ItemFaceListBinding is a
   * RelativeLayout, so code shared between the two rows cannot treat it as one type.
   */
  public final LinearLayout relativeLayout;

  public final RelativeLayout rightLl;

  private ItemFamilyListBinding(SwipeMenuLayout rootView, Button btnDelete,
      TextView familyInfoTv, TextView familyNameTv, RelativeLayout item,
      LinearLayout relativeLayout, RelativeLayout rightLl) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.familyInfoTv = familyInfoTv;
    this.familyNameTv = familyNameTv;
    this.item = item;
    this.relativeLayout = relativeLayout;
    this.rightLl = rightLl;
  }

  public View getRoot() {
    return getRootLayout();
  }

  public SwipeMenuLayout getRootLayout() {
    return rootView;
  }

  public static ItemFamilyListBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  public static ItemFamilyListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the row root, not parent; bind depends on
    // receiving that root.
    View root = inflater.inflate(R.layout.item_family_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemFamilyListBinding bind(View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    // The labelled block ends early at the first null lookup and leaves id on that view's id. For
    // example, a missing family_name_tv stops the search before item, relativeLayout and right_ll
    // are looked up.
    missingId: {
      id = R.id.btnDelete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.family_info_tv;
      TextView familyInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (familyInfoTv == null) {
        break missingId;
      }

      id = R.id.family_name_tv;
      TextView familyNameTv = ViewBindings.findChildViewById(rootView, id);
      if (familyNameTv == null) {
        break missingId;
      }

      id = R.id.item;
      RelativeLayout item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      LinearLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.right_ll;
      RelativeLayout rightLl = ViewBindings.findChildViewById(rootView, id);
      if (rightLl == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; casting to SwipeMenuLayout throws
      // ClassCastException if the root has another type.
      return new ItemFamilyListBinding((SwipeMenuLayout) rootView, btnDelete, familyInfoTv,
          familyNameTv, item, relativeLayout, rightLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
