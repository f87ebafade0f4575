/*
 * Gives typed access to the views of the item_friend_list_details layout so callers need no
 * repeated lookups. A caller either uses an inflate overload, and both overloads end in bind, or
 * passes an already inflated root straight to bind. bind looks up ten child views in a fixed order
 * and stops at the first one that is absent. A binding is therefore returned only when every view
 * field is set. All fields are final and are assigned once, in the private constructor.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.sylato.UBell.R;

/**
 * Instances come only from bind, because the constructor is private. The view fields are public
 * and final, so callers read them directly but cannot replace them.
 */
public final class ItemFriendListDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView deviceNameTv;

  @NonNull
  public final RelativeLayout rightLl;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final TextView shareInAcceptTv;

  @NonNull
  public final TextView shareInAcceptedTv;

  @NonNull
  public final TextView shareInCancelTv;

  @NonNull
  public final LinearLayout shareInLl;

  @NonNull
  public final TextView shareOutCancelTv;

  @NonNull
  public final LinearLayout shareOutLl;

  @NonNull
  public final TextView shareOutPermissionTv;

  private ItemFriendListDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView deviceNameTv, @NonNull RelativeLayout rightLl,
      @NonNull ImageView shareIcon, @NonNull TextView shareInAcceptTv,
      @NonNull TextView shareInAcceptedTv, @NonNull TextView shareInCancelTv,
      @NonNull LinearLayout shareInLl, @NonNull TextView shareOutCancelTv,
      @NonNull LinearLayout shareOutLl, @NonNull TextView shareOutPermissionTv) {
    this.rootView = rootView;
    this.deviceNameTv = deviceNameTv;
    this.rightLl = rightLl;
    this.shareIcon = shareIcon;
    this.shareInAcceptTv = shareInAcceptTv;
    this.shareInAcceptedTv = shareInAcceptedTv;
    this.shareInCancelTv = shareInCancelTv;
    this.shareInLl = shareInLl;
    this.shareOutCancelTv = shareOutCancelTv;
    this.shareOutLl = shareOutLl;
    this.shareOutPermissionTv = shareOutPermissionTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFriendListDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root's layout attributes
    // against. The root comes back detached and without parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendListDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false here, even when attachToParent is true. parent is used
    // only to build the root's layout parameters, and attaching is done separately below. A true
    // attachToParent needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.item_friend_list_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run after the attach. If a child is missing, the exception is thrown with root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemFriendListDetailsBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found.
    int id;
    // Each lookup writes its id into id before searching, so any break leaves id naming the view
    // that was not found. Only when all ten lookups succeed does control reach the return inside
    // the block. For example, if right_ll is absent, the block exits with id equal to
    // R.id.right_ll and the already found device_name_tv view is discarded.
    missingId: {
      id = R.id.device_name_tv;
      // findChildViewById searches the views below rootView, not rootView itself. It returns null
      // when nothing with this id exists there or when rootView is not a ViewGroup.
      TextView deviceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTv == null) {
        break missingId;
      }

      id = R.id.right_ll;
      RelativeLayout rightLl = ViewBindings.findChildViewById(rootView, id);
      if (rightLl == null) {
        break missingId;
      }

      id = R.id.share_icon;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.share_in_accept_tv;
      TextView shareInAcceptTv = ViewBindings.findChildViewById(rootView, id);
      if (shareInAcceptTv == null) {
        break missingId;
      }

      id = R.id.share_in_accepted_tv;
      TextView shareInAcceptedTv = ViewBindings.findChildViewById(rootView, id);
      if (shareInAcceptedTv == null) {
        break missingId;
      }

      id = R.id.share_in_cancel_tv;
      TextView shareInCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (shareInCancelTv == null) {
        break missingId;
      }

      id = R.id.share_in_ll;
      LinearLayout shareInLl = ViewBindings.findChildViewById(rootView, id);
      if (shareInLl == null) {
        break missingId;
      }

      id = R.id.share_out_cancel_tv;
      TextView shareOutCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (shareOutCancelTv == null) {
        break missingId;
      }

      id = R.id.share_out_ll;
      LinearLayout shareOutLl = ViewBindings.findChildViewById(rootView, id);
      if (shareOutLl == null) {
        break missingId;
      }

      id = R.id.share_out_permission_tv;
      TextView shareOutPermissionTv = ViewBindings.findChildViewById(rootView, id);
      if (shareOutPermissionTv == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout, so a layout whose root is another type fails here with
      // ClassCastException even though every child was found.
      return new ItemFriendListDetailsBinding((RelativeLayout) rootView, deviceNameTv, rightLl,
          shareIcon, shareInAcceptTv, shareInAcceptedTv, shareInCancelTv, shareInLl,
          shareOutCancelTv, shareOutLl, shareOutPermissionTv);
    }
    // This is reached only through a break out of the block. getResourceName turns the numeric id
    // into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
