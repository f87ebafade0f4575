/*
 * Holds the friend list row views: a SwipeMenuLayout root with a delete Button, an icon ImageView
 * and two TextViews. inflate builds the row, adds it to parent only on request, and hands the root
 * to bind. bind searches for the four children in a fixed order and either constructs the binding
 * or throws on the first missing id.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sylato.UBell.R;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import androidx.viewbinding.ViewBindings;

public final class ItemFriendListBinding {
  private final SwipeMenuLayout rootView;

  public final Button deleteBtn;

  public final ImageView friendIcon;

  public final TextView nameTv;

  public final TextView statusTv;

  private ItemFriendListBinding(SwipeMenuLayout rootView, Button deleteBtn,
      ImageView friendIcon, TextView nameTv, TextView statusTv) {
    this.rootView = rootView;
    this.deleteBtn = deleteBtn;
    this.friendIcon = friendIcon;
    this.nameTv = nameTv;
    this.statusTv = statusTv;
  }

  public View getRoot() {
    return getRootLayout();
  }

  public SwipeMenuLayout getRootLayout() {
    return rootView;
  }

  public static ItemFriendListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the row is added through parent.addView, so parent must be non-null
   * in that case.
   */
  public static ItemFriendListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_friend_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemFriendListBinding bind(View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    // id tracks the current lookup. If name_tv is absent, delete_btn and friend_icon have already
    // been found, status_tv is never searched, and the message names name_tv.
    missingId: {
      id = R.id.delete_btn;
      Button deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.friend_icon;
      ImageView friendIcon = ViewBindings.findChildViewById(rootView, id);
      if (friendIcon == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      // Reached only with all four views found; the root must be a SwipeMenuLayout or the cast
      // throws ClassCastException.
      return new ItemFriendListBinding((SwipeMenuLayout) rootView, deleteBtn, friendIcon, nameTv,
          statusTv);
    }
    // getResourceName turns the numeric id of the first missing view into a readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
