/*
 * Binds the activity_my_friend_add layout, exposing a button, an edit text, a text view, a linear
 * layout and the included title bar as final fields. inflate creates the view tree and delegates
 * to bind. bind checks the five IDs in a fixed order and either returns a fully populated instance
 * or throws for the first ID it cannot find.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.sylato.UBell.R;

import androidx.viewbinding.ViewBindings;

/**
 * View binding for the activity_my_friend_add layout.
 */
public final class ActivityMyFriendAddBinding {
  /**
   * Typed as LinearLayout because bind casts the supplied root to that class; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addNextBtn;

  @NonNull
  public final EditText friendNameEt;

  @NonNull
  public final TextView friendScanTv;

  @NonNull
  public final LinearLayout scanLl;

  @NonNull
  public final DetailTitleBinding ti;

  private ActivityMyFriendAddBinding(@NonNull LinearLayout rootView, @NonNull Button addNextBtn,
      @NonNull EditText friendNameEt, @NonNull TextView friendScanTv, @NonNull LinearLayout scanLl,
      @NonNull DetailTitleBinding ti) {
    this.rootView = rootView;
    this.addNextBtn = addNextBtn;
    this.friendNameEt = friendNameEt;
    this.friendScanTv = friendScanTv;
    this.scanLl = scanLl;
    this.ti = ti;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyFriendAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyFriendAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_friend_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyFriendAddBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_next_btn;
      Button addNextBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (addNextBtn == null) {
        break missingId;
      }

      id = R.id.friend_name_et;
      EditText friendNameEt = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (friendNameEt == null) {
        break missingId;
      }

      // If this view is missing, the three earlier lookups have already succeeded. The message
      // will name friend_scan_Tv, because id was set to it just before the search.
      id = R.id.friend_scan_Tv;
      TextView friendScanTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (friendScanTv == null) {
        break missingId;
      }

      id = R.id.scan_ll;
      LinearLayout scanLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (scanLl == null) {
        break missingId;
      }

      id = R.id.ti;
      View tiView = ViewBindings.findChildViewById(rootView, id);
      if (tiView == null) {
        break missingId;
      }
      // Only the container view is checked here; the inner views of the title bar are resolved by
      // DetailTitleBinding.bind on that container.
      DetailTitleBinding ti = DetailTitleBinding.bind(tiView);

      return new ActivityMyFriendAddBinding((LinearLayout) rootView, addNextBtn, friendNameEt,
          friendScanTv, scanLl, ti);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
