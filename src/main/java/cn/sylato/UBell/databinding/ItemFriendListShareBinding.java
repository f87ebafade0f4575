/*
 * Gives typed access to the views of the item_friend_list_share layout. Both inflate overloads
 * inflate the layout and pass its root to bind, which looks up seven child views in order. The
 * views are returned in one object as public final fields. bind throws on the first missing view
 * and names it, so an existing binding has no null view fields.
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

public final class ItemFriendListShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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
   * This is a RelativeLayout found below the root under the id root_layout. It is therefore a
   * separate view from the one getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  private ItemFriendListShareBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView friendIcon, @NonNull LinearLayout friendVerifyLl,
      @NonNull TextView friendVerifyNoTv, @NonNull TextView friendVerifyYesTv,
      @NonNull TextView idTv, @NonNull TextView nameTv, @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.friendIcon = friendIcon;
    this.friendVerifyLl = friendVerifyLl;
    this.friendVerifyNoTv = friendVerifyNoTv;
    this.friendVerifyYesTv = friendVerifyYesTv;
    this.idTv = idTv;
    this.nameTv = nameTv;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFriendListShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false gives a detached root whose layout attributes are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendListShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so parent only shapes the layout parameters;
    // attaching happens through addView. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_friend_list_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendListShareBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found.
    int id;
    // The order of lookups decides which id is reported. If both id_tv and name_tv are missing,
    // the block exits at id_tv because it is searched first. The id variable always holds the id
    // of the lookup that failed.
    missingId: {
      id = R.id.friend_icon;
      // The search covers only views below rootView. A non-ViewGroup root makes every lookup
      // return null, so the first id, friend_icon, is reported.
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

      // The root itself is cast to RelativeLayout. Any other root type throws ClassCastException
      // here, after all seven lookups have passed.
      return new ItemFriendListShareBinding((RelativeLayout) rootView, friendIcon, friendVerifyLl,
          friendVerifyNoTv, friendVerifyYesTv, idTv, nameTv, rootLayout);
    }
    // Reached only on a break. The numeric id is converted to its resource name so the message
    // says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
