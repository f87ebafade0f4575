/*
 * Binds the item_camera_list layout, whose LinearLayout root carries nineteen required children of
 * several widget types: text views, image views, image buttons, a progress bar, nested layouts and
 * a RecycleImageView. inflate produces the tree and passes the root to bind, which resolves each
 * child by ID in a fixed order into public final fields. A binding is returned only when all
 * nineteen are present. Otherwise bind throws NullPointerException naming the first missing ID, so
 * callers can use every field without null checks.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sylato.UBell.R;
import cn.sylato.widget.RecycleImageView;

import androidx.viewbinding.ViewBindings;

/**
* BindingWrapper for 'item_camera_list.xml'.
*/
public final class ItemCameraListBinding {
  /**
   * Held privately and exposed through getRootLayout and getRoot. bind fills it by casting the
   * bound view to LinearLayout.
   */
  private final LinearLayout rootView;

  public final ImageView batteryImg;

  /**
   * A ProgressBar, unlike the other battery-named fields; bind casts battery_pb to this type.
   */
  public final ProgressBar batteryPb;

  public final RelativeLayout batteryRl;

  public final TextView batteryTv;

  public final TextView cameraListItemPrimary;

  public final RecycleImageView cameraListItemThumbnail;

  public final TextView cameraStateTv;

  public final TextView flowTv;

  public final ImageView imageBattery;

  public final ImageView listAlarmBtn;

  public final RelativeLayout listAlarmRl;

  public final LinearLayout listInfoLl;

  /**
   * listKefuBtn and listSettingsBtn are ImageButton while listAlarmBtn is an ImageView. Each ID
   * must use exactly the declared class in the layout, or its cast in bind fails.
   */
  public final ImageButton listKefuBtn;

  public final ImageButton listSettingsBtn;

  public final TextView myplayTextView;

  public final LinearLayout onlineStateLl;

  public final ImageView onlineStateTip;

  public final TextView onlineStateTv;

  public final ImageView singleImg;

  /**
   * Private, so instances come only from bind, which passes every child already checked to be
   * non-null.
   */
  private ItemCameraListBinding(LinearLayout rootView, ImageView batteryImg, ProgressBar batteryPb,
      RelativeLayout batteryRl, TextView batteryTv, TextView cameraListItemPrimary,
      RecycleImageView cameraListItemThumbnail, TextView cameraStateTv, TextView flowTv,
      ImageView imageBattery, ImageView listAlarmBtn, RelativeLayout listAlarmRl,
      LinearLayout listInfoLl, ImageButton listKefuBtn, ImageButton listSettingsBtn,
      TextView myplayTextView, LinearLayout onlineStateLl, ImageView onlineStateTip,
      TextView onlineStateTv, ImageView singleImg) {
    this.rootView = rootView;
    this.batteryImg = batteryImg;
    this.batteryPb = batteryPb;
    this.batteryRl = batteryRl;
    this.batteryTv = batteryTv;
    this.cameraListItemPrimary = cameraListItemPrimary;
    this.cameraListItemThumbnail = cameraListItemThumbnail;
    this.cameraStateTv = cameraStateTv;
    this.flowTv = flowTv;
    this.imageBattery = imageBattery;
    this.listAlarmBtn = listAlarmBtn;
    this.listAlarmRl = listAlarmRl;
    this.listInfoLl = listInfoLl;
    this.listKefuBtn = listKefuBtn;
    this.listSettingsBtn = listSettingsBtn;
    this.myplayTextView = myplayTextView;
    this.onlineStateLl = onlineStateLl;
    this.onlineStateTip = onlineStateTip;
    this.onlineStateTv = onlineStateTv;
    this.singleImg = singleImg;
  }

  /**
   * Throws NullPointerException when a required child is absent, and ClassCastException when a
   * child or the root has a different type than its field.
   */
  public static ItemCameraListBinding bind(View view) {
    int missingId;
    // missingId is updated before every lookup. Breaking out of this labelled block skips the
    // constructor and carries the ID of the child that was not found to the throw below. For
    // example, if battery_img through flow_tv are present but image_battery is missing, eight
    // lookups succeed, the ninth breaks, and the message names image_battery.
    missingId: {
    missingId = R.id.battery_img;
    // findChildViewById searches the descendants of view, not view itself, so an ID placed on the
    // root would not satisfy it.
    ImageView batteryImg = (ImageView) ViewBindings.findChildViewById(view, R.id.battery_img);
    if (batteryImg == null) {
      break missingId;
    }
    missingId = R.id.battery_pb;
    ProgressBar batteryPb = (ProgressBar) ViewBindings.findChildViewById(view, R.id.battery_pb);
    if (batteryPb == null) {
      break missingId;
    }
    missingId = R.id.battery_rl;
    RelativeLayout batteryRl = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.battery_rl);
    if (batteryRl == null) {
      break missingId;
    }
    missingId = R.id.battery_tv;
    TextView batteryTv = (TextView) ViewBindings.findChildViewById(view, R.id.battery_tv);
    if (batteryTv == null) {
      break missingId;
    }
    missingId = R.id.cameraListItemPrimary;
    TextView cameraListItemPrimary = (TextView) ViewBindings.findChildViewById(view, R.id.cameraListItemPrimary);
    if (cameraListItemPrimary == null) {
      break missingId;
    }
    missingId = R.id.cameraListItemThumbnail;
    // cameraListItemThumbnail must be a cn.sylato.widget.RecycleImageView. Any other view type with
    // this ID throws ClassCastException here.
    RecycleImageView cameraListItemThumbnail = (RecycleImageView) ViewBindings.findChildViewById(view, R.id.cameraListItemThumbnail);
    if (cameraListItemThumbnail == null) {
      break missingId;
    }
    missingId = R.id.camera_state_tv;
    TextView cameraStateTv = (TextView) ViewBindings.findChildViewById(view, R.id.camera_state_tv);
    if (cameraStateTv == null) {
      break missingId;
    }
    missingId = R.id.flow_tv;
    TextView flowTv = (TextView) ViewBindings.findChildViewById(view, R.id.flow_tv);
    if (flowTv == null) {
      break missingId;
    }
    missingId = R.id.image_battery;
    ImageView imageBattery = (ImageView) ViewBindings.findChildViewById(view, R.id.image_battery);
    if (imageBattery == null) {
      break missingId;
    }
    missingId = R.id.list_alarm_btn;
    ImageView listAlarmBtn = (ImageView) ViewBindings.findChildViewById(view, R.id.list_alarm_btn);
    if (listAlarmBtn == null) {
      break missingId;
    }
    missingId = R.id.list_alarm_rl;
    RelativeLayout listAlarmRl = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.list_alarm_rl);
    if (listAlarmRl == null) {
      break missingId;
    }
    missingId = R.id.list_info_ll;
    LinearLayout listInfoLl = (LinearLayout) ViewBindings.findChildViewById(view, R.id.list_info_ll);
    if (listInfoLl == null) {
      break missingId;
    }
    missingId = R.id.list_kefu_btn;
    ImageButton listKefuBtn = (ImageButton) ViewBindings.findChildViewById(view, R.id.list_kefu_btn);
    if (listKefuBtn == null) {
      break missingId;
    }
    missingId = R.id.list_settings_btn;
    ImageButton listSettingsBtn = (ImageButton) ViewBindings.findChildViewById(view, R.id.list_settings_btn);
    if (listSettingsBtn == null) {
      break missingId;
    }
    missingId = R.id.myplayTextView;
    TextView myplayTextView = (TextView) ViewBindings.findChildViewById(view, R.id.myplayTextView);
    if (myplayTextView == null) {
      break missingId;
    }
    missingId = R.id.online_state_ll;
    LinearLayout onlineStateLl = (LinearLayout) ViewBindings.findChildViewById(view, R.id.online_state_ll);
    if (onlineStateLl == null) {
      break missingId;
    }
    missingId = R.id.online_state_tip;
    ImageView onlineStateTip = (ImageView) ViewBindings.findChildViewById(view, R.id.online_state_tip);
    if (onlineStateTip == null) {
      break missingId;
    }
    missingId = R.id.online_state_tv;
    TextView onlineStateTv = (TextView) ViewBindings.findChildViewById(view, R.id.online_state_tv);
    if (onlineStateTv == null) {
      break missingId;
    }
    missingId = R.id.single_img;
    ImageView singleImg = (ImageView) ViewBindings.findChildViewById(view, R.id.single_img);
    if (singleImg == null) {
      break missingId;
    }
    // All nineteen lookups have succeeded here. The root cast to LinearLayout is what
    // getRootLayout later returns.
    return new ItemCameraListBinding((LinearLayout) view, batteryImg, batteryPb, batteryRl, batteryTv, cameraListItemPrimary, cameraListItemThumbnail, cameraStateTv, flowTv, imageBattery, listAlarmBtn, listAlarmRl, listInfoLl, listKefuBtn, listSettingsBtn, myplayTextView, onlineStateLl, onlineStateTip, onlineStateTv, singleImg);
    }
    // getResourceName throws Resources.NotFoundException if missingId is not a resource known to
    // the view's Resources.
    String resName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }

  public static ItemCameraListBinding inflate(LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root gets
    // no layout params from its XML layout_ attributes.
    return inflate(inflater, null, false);
  }

  public static ItemCameraListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so the returned view is the layout's own root,
    // which bind casts. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_camera_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public LinearLayout getRootLayout() {
    return rootView;
  }

  /**
   * Returns the same LinearLayout as getRootLayout, typed as View.
   */
  public View getRoot() {
    return getRootLayout();
  }
}
