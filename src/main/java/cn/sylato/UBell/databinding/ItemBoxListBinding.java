/*
 * Binds the item_box_list row layout to typed fields: the RelativeLayout root plus four required
 * children, looked up one at a time beneath the root. inflate creates the views and hands them to
 * bind. bind either returns a complete binding or throws NullPointerException naming the first
 * absent ID, so no field is ever null.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sylato.UBell.R;

import androidx.viewbinding.ViewBindings;

/**
* BindingWrapper for 'item_box_list.xml'.
*/
public final class ItemBoxListBinding {
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView. It is the root itself, so bind takes it from the cast
   * rather than from a lookup.
   */
  public final RelativeLayout item;

  public final TextView nameTv;

  public final RelativeLayout relativeLayout;

  public final RelativeLayout rightLl;

  public final TextView statusTv;

  private ItemBoxListBinding(RelativeLayout rootView, RelativeLayout item, TextView nameTv,
      RelativeLayout relativeLayout, RelativeLayout rightLl, TextView statusTv) {
    this.rootView = rootView;
    this.item = item;
    this.nameTv = nameTv;
    this.relativeLayout = relativeLayout;
    this.rightLl = rightLl;
    this.statusTv = statusTv;
  }

  public static ItemBoxListBinding bind(View view) {
    RelativeLayout item = (RelativeLayout) view;
    int missingId;
    // missingId is set before each lookup, so a break leaves the failing ID behind. For example,
    // if right_ll is absent, missingId is R.id.right_ll, status_tv is never searched, and the
    // exception names right_ll.
    missingId: {
    missingId = R.id.name_tv;
    TextView nameTv = (TextView) ViewBindings.findChildViewById(view, R.id.name_tv);
    if (nameTv == null) {
      break missingId;
    }
    missingId = R.id.relativeLayout;
    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.relativeLayout);
    if (relativeLayout == null) {
      break missingId;
    }
    missingId = R.id.right_ll;
    RelativeLayout rightLl = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.right_ll);
    if (rightLl == null) {
      break missingId;
    }
    missingId = R.id.status_tv;
    TextView statusTv = (TextView) ViewBindings.findChildViewById(view, R.id.status_tv);
    if (statusTv == null) {
      break missingId;
    }
    return new ItemBoxListBinding((RelativeLayout) view, item, nameTv, relativeLayout, rightLl,
        statusTv);
    }
    String resName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }

  public static ItemBoxListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemBoxListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the new root, whereas attach
    // true would return the parent. Adding the view by hand afterwards gives the same tree. With a
    // null parent and attachToParent true, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_box_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public RelativeLayout getRootLayout() {
    return rootView;
  }

  public View getRoot() {
    return getRootLayout();
  }
}
