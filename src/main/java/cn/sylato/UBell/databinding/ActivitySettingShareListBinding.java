/*
 * Binds the activity_setting_share_list layout's views to typed fields. inflate builds the layout
 * without attaching it and passes the root to bind, which finds five descendants by ID, wraps the
 * R.id.ti view in a DetailTitleBinding and builds the instance. A missing view stops bind with an
 * exception, so an instance always has all its fields set.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import cn.sylato.UBell.R;

/** @noinspection ALL*/
public final class ActivitySettingShareListBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deviceNameTv;

  @NonNull
  public final Button shareBtn;

  @NonNull
  public final ListView sharedLv;

  @NonNull
  public final TextView sharedTv;

  /**
   * Set from DetailTitleBinding.bind on the R.id.ti view, so this class never holds that view
   * directly.
   */
  @NonNull
  public final DetailTitleBinding ti;

  private ActivitySettingShareListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deviceNameTv, @NonNull Button shareBtn, @NonNull ListView sharedLv,
      @NonNull TextView sharedTv, @NonNull DetailTitleBinding ti) {
    this.rootView = rootView;
    this.deviceNameTv = deviceNameTv;
    this.shareBtn = shareBtn;
    this.sharedLv = sharedLv;
    this.sharedTv = sharedTv;
    this.ti = ti;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingShareListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout parameters from a container and
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingShareListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting_share_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingShareListBinding bind(@NonNull View rootView) {
    // Every view is required; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Resource names are checked alphabetically. With shared_lv and shared_tv both absent, the
      // exception names shared_lv, and device_name_tv and share_btn, already found, are simply
      // dropped.
      id = R.id.device_name_tv;
      TextView deviceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTv == null) {
        break missingId;
      }

      id = R.id.share_btn;
      Button shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.shared_lv;
      ListView sharedLv = ViewBindings.findChildViewById(rootView, id);
      if (sharedLv == null) {
        break missingId;
      }

      id = R.id.shared_tv;
      TextView sharedTv = ViewBindings.findChildViewById(rootView, id);
      if (sharedTv == null) {
        break missingId;
      }

      id = R.id.ti;
      View ti = ViewBindings.findChildViewById(rootView, id);
      if (ti == null) {
        break missingId;
      }
      DetailTitleBinding binding_ti = DetailTitleBinding.bind(ti);

      // rootView is cast to LinearLayout only here, after all five lookups pass, so a missing view
      // is reported ahead of a wrong root class.
      return new ActivitySettingShareListBinding((LinearLayout) rootView, deviceNameTv, shareBtn,
          sharedLv, sharedTv, binding_ti);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
