/*
 * Gives typed access to the views of the activity_my_cloud_pay layout. inflate builds the view
 * tree from that layout and hands its root to bind. bind looks up seven required children by ID
 * and stores them in final fields of a new instance. The title bar is not kept as a raw view; it
 * is wrapped in its own DetailTitleBinding. An instance can only come from bind, so every field is
 * non-null once it exists, and a layout missing any of the IDs makes bind throw instead of
 * returning.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.sylato.UBell.R;

import androidx.viewbinding.ViewBindings;

/**
 * View binding for the activity_my_cloud_pay layout.
 */
public final class ActivityMyCloudPayBinding {
  /**
   * Root of the bound tree. bind casts the view it is given to RelativeLayout, so a root of any
   * other type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView accountLogoImg;

  @NonNull
  public final TextView deviceNameTv;

  @NonNull
  public final TextView freeTv;

  @NonNull
  public final Button openBtn;

  @NonNull
  public final RelativeLayout openBtnLl;

  @NonNull
  public final ExpandableListView serviceLv;

  /**
   * Binding for the included title bar, built by DetailTitleBinding.bind on the view found under
   * R.id.ti; the bar's inner views are reached through this object.
   */
  @NonNull
  public final DetailTitleBinding ti;

  private ActivityMyCloudPayBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView accountLogoImg, @NonNull TextView deviceNameTv, @NonNull TextView freeTv,
      @NonNull Button openBtn, @NonNull RelativeLayout openBtnLl,
      @NonNull ExpandableListView serviceLv, @NonNull DetailTitleBinding ti) {
    this.rootView = rootView;
    this.accountLogoImg = accountLogoImg;
    this.deviceNameTv = deviceNameTv;
    this.freeTv = freeTv;
    this.openBtn = openBtn;
    this.openBtnLl = openBtnLl;
    this.serviceLv = serviceLv;
    this.ti = ti;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCloudPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCloudPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the parent only supplies layout parameters. The root
    // is added by hand below, which means parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_cloud_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCloudPayBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so when a view is absent the break leaves id
    // holding that view's ID. For example, with free_tv missing, the checks stop right after
    // device_name_tv succeeds and the exception names free_tv. IDs after the missing one are never
    // searched.
    missingId: {
      id = R.id.account_logo_img;
      ImageView accountLogoImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (accountLogoImg == null) {
        break missingId;
      }

      id = R.id.device_name_tv;
      TextView deviceNameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTv == null) {
        break missingId;
      }

      id = R.id.free_tv;
      TextView freeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (freeTv == null) {
        break missingId;
      }

      id = R.id.open_btn;
      Button openBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (openBtn == null) {
        break missingId;
      }

      id = R.id.open_btn_ll;
      RelativeLayout openBtnLl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (openBtnLl == null) {
        break missingId;
      }

      id = R.id.service_lv;
      ExpandableListView serviceLv = (ExpandableListView) ViewBindings.findChildViewById(rootView, id);
      if (serviceLv == null) {
        break missingId;
      }

      id = R.id.ti;
      View tiView = ViewBindings.findChildViewById(rootView, id);
      if (tiView == null) {
        break missingId;
      }
      DetailTitleBinding ti = DetailTitleBinding.bind(tiView);

      return new ActivityMyCloudPayBinding((RelativeLayout) rootView, accountLogoImg, deviceNameTv,
          freeTv, openBtn, openBtnLl, serviceLv, ti);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
