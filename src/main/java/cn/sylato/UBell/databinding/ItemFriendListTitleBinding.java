/*
 * Gives typed access to the views of the item_friend_list_title layout, including a
 * SwipeMenuLayout from the swipemenulib library. The inflate overloads inflate the layout and hand
 * the root to bind. bind searches ten child views in a fixed order and builds the binding only
 * when every one is found. Otherwise it throws with the resource name of the first missing view.
 * The private constructor only stores the already found views, so bind is the single place where
 * lookups happen.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.sylato.UBell.R;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

/**
 * Instances are built only by bind. Each public field refers to the view found under the matching
 * id when the binding was made.
 */
public final class ItemFriendListTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowImg;

  @NonNull
  public final Button deleteBtn;

  @NonNull
  public final ImageView friendIcon;

  @NonNull
  public final LinearLayout friendVerifyLl;

  @NonNull
  public final TextView friendVerifyNoTv;

  @NonNull
  public final TextView friendVerifyYesTv;

  @NonNull
  public final TextView idTv;

  @NonNull
  public final TextView nameTv;

  /**
   * Found below the root under the id root_layout, so it is a different object from rootView.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Typed as the library's SwipeMenuLayout and looked up the same way as the platform widgets. The
   * view under sm_layout must be of that type.
   */
  @NonNull
  public final SwipeMenuLayout smLayout;

  private ItemFriendListTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrowImg, @NonNull Button deleteBtn, @NonNull ImageView friendIcon,
      @NonNull LinearLayout friendVerifyLl, @NonNull TextView friendVerifyNoTv,
      @NonNull TextView friendVerifyYesTv, @NonNull TextView idTv, @NonNull TextView nameTv,
      @NonNull RelativeLayout rootLayout, @NonNull SwipeMenuLayout smLayout) {
    this.rootView = rootView;
    this.arrowImg = arrowImg;
    this.deleteBtn = deleteBtn;
    this.friendIcon = friendIcon;
    this.friendVerifyLl = friendVerifyLl;
    this.friendVerifyNoTv = friendVerifyNoTv;
    this.friendVerifyYesTv = friendVerifyYesTv;
    this.idTv = idTv;
    this.nameTv = nameTv;
    this.rootLayout = rootLayout;
    this.smLayout = smLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFriendListTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is neither attached nor given
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, so parent only supplies layout parameters. The
    // optional attach is a separate addView call, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_friend_list_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any attach has already happened when bind runs. A missing child therefore throws with root
    // left in parent.
    return bind(root);
  }

  @NonNull
  public static ItemFriendListTitleBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found.
    int id;
    // Every lookup sets id before searching, so after a break id holds exactly the id that was not
    // found. For example, with delete_btn missing, the block exits on the second lookup and id
    // equals R.id.delete_btn.
    missingId: {
      id = R.id.arrow_img;
      // findChildViewById looks only among the descendants of rootView. It returns null when no
      // view has this id or when rootView is not a ViewGroup.
      ImageView arrowImg = ViewBindings.findChildViewById(rootView, id);
      if (arrowImg == null) {
        break missingId;
      }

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

      id = R.id.friend_verify_ll;
      LinearLayout friendVerifyLl = ViewBindings.findChildViewById(rootView, id);
      if (friendVerifyLl == null) {
        break missingId;
      }

      id = R.id.friend_verify_no_tv;
      TextView friendVerifyNoTv = ViewBindings.findChildViewById(rootView, id);
      if (friendVerifyNoTv == null) {
        break missingId;
      }

      id = R.id.friend_verify_yes_tv;
      TextView friendVerifyYesTv = ViewBindings.findChildViewById(rootView, id);
      if (friendVerifyYesTv == null) {
        break missingId;
      }

      id = R.id.id_tv;
      TextView idTv = ViewBindings.findChildViewById(rootView, id);
      if (idTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.root_layout;
      RelativeLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.sm_layout;
      SwipeMenuLayout smLayout = ViewBindings.findChildViewById(rootView, id);
      if (smLayout == null) {
        break missingId;
      }

      // The final cast requires the layout root to be a RelativeLayout. Otherwise this throws
      // ClassCastException, not the missing-view exception.
      return new ItemFriendListTitleBinding((RelativeLayout) rootView, arrowImg, deleteBtn,
          friendIcon, friendVerifyLl, friendVerifyNoTv, friendVerifyYesTv, idTv, nameTv, rootLayout,
          smLayout);
    }
    // Only a break reaches here. getResourceName gives the full name of the missing id for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
