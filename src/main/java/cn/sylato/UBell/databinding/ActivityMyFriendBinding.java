/*
 * Binds the activity_my_friend layout, where two of the three required children are included
 * layouts. The view under foot_view becomes a CameraListFootBinding and the view under ti becomes
 * a DetailTitleBinding, while friend_lv is kept as an ExpandableListView. inflate creates the tree
 * and passes the root to bind, which throws if any ID is absent.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.sylato.UBell.R;

import androidx.viewbinding.ViewBindings;

/**
 * View binding for the activity_my_friend layout.
 */
public final class ActivityMyFriendBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding for the footer included under R.id.foot_view; its views are reached through
   * this object rather than looked up again.
   */
  @NonNull
  public final CameraListFootBinding footView;

  @NonNull
  public final ExpandableListView friendLv;

  @NonNull
  public final DetailTitleBinding ti;

  private ActivityMyFriendBinding(@NonNull RelativeLayout rootView,
      @NonNull CameraListFootBinding footView, @NonNull ExpandableListView friendLv,
      @NonNull DetailTitleBinding ti) {
    this.rootView = rootView;
    this.footView = footView;
    this.friendLv = friendLv;
    this.ti = ti;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyFriendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.foot_view;
      View footViewView = ViewBindings.findChildViewById(rootView, id);
      if (footViewView == null) {
        break missingId;
      }
      // The footer binding is created before the remaining IDs are checked. If friend_lv or ti
      // then turns out to be missing, this binding is simply dropped when the exception is thrown.
      CameraListFootBinding footView = CameraListFootBinding.bind(footViewView);

      id = R.id.friend_lv;
      ExpandableListView friendLv = (ExpandableListView) ViewBindings.findChildViewById(rootView, id);
      if (friendLv == null) {
        break missingId;
      }

      id = R.id.ti;
      View tiView = ViewBindings.findChildViewById(rootView, id);
      if (tiView == null) {
        break missingId;
      }
      DetailTitleBinding ti = DetailTitleBinding.bind(tiView);

      return new ActivityMyFriendBinding((RelativeLayout) rootView, footView, friendLv, ti);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
