/*
 * Binds the activity_setting_share layout's views to typed fields so callers reach them without
 * their own ID lookups. Either inflate builds the layout and passes its new root to bind, or a
 * caller hands bind a tree it already holds. bind finds fifteen descendants by ID, wraps the one
 * under R.id.ti in a DetailTitleBinding, and passes all of them to the private constructor. Each
 * field is final and set once, so an instance keeps pointing at the tree it was bound from.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import cn.sylato.UBell.R;

/** @noinspection ALL*/
public final class ActivitySettingShareBinding {
  /**
   * Private and reached only through getRoot; bind casts the root it was given to LinearLayout, so
   * a layout whose top element has another class cannot produce an instance.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView friendLv;

  @NonNull
  public final EditText shareAccountEt;

  @NonNull
  public final LinearLayout shareAdminBtn;

  @NonNull
  public final LinearLayout shareCustomBtn;

  @NonNull
  public final LinearLayout shareFamilyBtn;

  @NonNull
  public final RelativeLayout shareInputLl;

  @NonNull
  public final Button shareNextBtn;

  @NonNull
  public final LinearLayout sharePermissionLl;

  @NonNull
  public final TextView shareUserTip;

  @NonNull
  public final LinearLayout shareVisitorBtn;

  @NonNull
  public final TextView showAdminPerBtn;

  @NonNull
  public final TextView showCusterPerBtn;

  @NonNull
  public final TextView showGusetPerBtn;

  @NonNull
  public final TextView showUserPerBtn;

  /**
   * Holds a binding, not a view: bind looks up R.id.ti as a plain View and passes it to
   * DetailTitleBinding.bind, so its content is reached through this nested object.
   */
  @NonNull
  public final DetailTitleBinding ti;

  private ActivitySettingShareBinding(@NonNull LinearLayout rootView, @NonNull ListView friendLv,
      @NonNull EditText shareAccountEt, @NonNull LinearLayout shareAdminBtn,
      @NonNull LinearLayout shareCustomBtn, @NonNull LinearLayout shareFamilyBtn,
      @NonNull RelativeLayout shareInputLl, @NonNull Button shareNextBtn,
      @NonNull LinearLayout sharePermissionLl, @NonNull TextView shareUserTip,
      @NonNull LinearLayout shareVisitorBtn, @NonNull TextView showAdminPerBtn,
      @NonNull TextView showCusterPerBtn, @NonNull TextView showGusetPerBtn,
      @NonNull TextView showUserPerBtn, @NonNull DetailTitleBinding ti) {
    this.rootView = rootView;
    this.friendLv = friendLv;
    this.shareAccountEt = shareAccountEt;
    this.shareAdminBtn = shareAdminBtn;
    this.shareCustomBtn = shareCustomBtn;
    this.shareFamilyBtn = shareFamilyBtn;
    this.shareInputLl = shareInputLl;
    this.shareNextBtn = shareNextBtn;
    this.sharePermissionLl = sharePermissionLl;
    this.shareUserTip = shareUserTip;
    this.shareVisitorBtn = shareVisitorBtn;
    this.showAdminPerBtn = showAdminPerBtn;
    this.showCusterPerBtn = showCusterPerBtn;
    this.showGusetPerBtn = showGusetPerBtn;
    this.showUserPerBtn = showUserPerBtn;
    this.ti = ti;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use parent only to build the root's layout
    // parameters. Attaching is done by hand below, because inflating with true would return parent
    // instead of the layout's own root, which bind needs. When attachToParent is true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.activity_setting_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingShareBinding bind(@NonNull View rootView) {
    // Every view is required; the first one missing is reported by its resource name.
    int id;
    // id is set before each lookup and left unchanged by a break. So on leaving this block early
    // it still holds the ID that came back null, and control falls to the throw. The return inside
    // runs only when every lookup succeeds.
    missingId: {
      // Lookups follow the alphabetical order of the resource names, so when several views are
      // absent the first in that order is named; with share_next_btn and ti both missing, the
      // message names share_next_btn.
      id = R.id.friend_lv;
      // findChildViewById searches the children of rootView and their descendants, and its generic
      // result is cast to ListView at this assignment. A view of another class under this ID
      // therefore throws ClassCastException here rather than reaching the null check.
      ListView friendLv = ViewBindings.findChildViewById(rootView, id);
      if (friendLv == null) {
        break missingId;
      }

      id = R.id.share_account_et;
      EditText shareAccountEt = ViewBindings.findChildViewById(rootView, id);
      if (shareAccountEt == null) {
        break missingId;
      }

      id = R.id.share_admin_btn;
      LinearLayout shareAdminBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareAdminBtn == null) {
        break missingId;
      }

      id = R.id.share_custom_btn;
      LinearLayout shareCustomBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareCustomBtn == null) {
        break missingId;
      }

      id = R.id.share_family_btn;
      LinearLayout shareFamilyBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareFamilyBtn == null) {
        break missingId;
      }

      id = R.id.share_input_ll;
      RelativeLayout shareInputLl = ViewBindings.findChildViewById(rootView, id);
      if (shareInputLl == null) {
        break missingId;
      }

      id = R.id.share_next_btn;
      Button shareNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareNextBtn == null) {
        break missingId;
      }

      id = R.id.share_permission_ll;
      LinearLayout sharePermissionLl = ViewBindings.findChildViewById(rootView, id);
      if (sharePermissionLl == null) {
        break missingId;
      }

      id = R.id.share_user_tip;
      TextView shareUserTip = ViewBindings.findChildViewById(rootView, id);
      if (shareUserTip == null) {
        break missingId;
      }

      id = R.id.share_visitor_btn;
      LinearLayout shareVisitorBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareVisitorBtn == null) {
        break missingId;
      }

      id = R.id.show_admin_per_btn;
      TextView showAdminPerBtn = ViewBindings.findChildViewById(rootView, id);
      if (showAdminPerBtn == null) {
        break missingId;
      }

      id = R.id.show_custer_per_btn;
      TextView showCusterPerBtn = ViewBindings.findChildViewById(rootView, id);
      if (showCusterPerBtn == null) {
        break missingId;
      }

      id = R.id.show_guset_per_btn;
      TextView showGusetPerBtn = ViewBindings.findChildViewById(rootView, id);
      if (showGusetPerBtn == null) {
        break missingId;
      }

      id = R.id.show_user_per_btn;
      TextView showUserPerBtn = ViewBindings.findChildViewById(rootView, id);
      if (showUserPerBtn == null) {
        break missingId;
      }

      id = R.id.ti;
      View ti = ViewBindings.findChildViewById(rootView, id);
      if (ti == null) {
        break missingId;
      }
      DetailTitleBinding binding_ti = DetailTitleBinding.bind(ti);

      return new ActivitySettingShareBinding((LinearLayout) rootView, friendLv, shareAccountEt,
          shareAdminBtn, shareCustomBtn, shareFamilyBtn, shareInputLl, shareNextBtn,
          sharePermissionLl, shareUserTip, shareVisitorBtn, showAdminPerBtn, showCusterPerBtn,
          showGusetPerBtn, showUserPerBtn, binding_ti);
    }
    // getResourceName gives the full package:type/entry form, so a missing first view yields a
    // message ending in ":id/friend_lv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
