/*
 * Holds typed references to the views of the activity_add_search_fail_info layout. The inflate
 * overloads create the tree and hand it to bind, or a caller may call bind directly on a tree it
 * already has. bind finds seventeen children by id in a fixed order and stops at the first one
 * that is missing, naming it in a NullPointerException. One further field, deviceSetRoot, is not
 * looked up at all; it is the root itself cast to LinearLayout. So the root must be a
 * LinearLayout, and rootView and deviceSetRoot always refer to the same object.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.sylato.UBell.R;

import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and non-null once construction succeeds. The references stay tied to the
 * tree passed to bind and are not looked up again.
 */
public final class ActivityAddSearchFailInfoBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appverTv;

  /**
   * The same object as rootView, exposed publicly under its own name, since getRoot is the only
   * other way to reach the root.
   */
  @NonNull
  public final LinearLayout deviceSetRoot;

  /**
   * Found by id like the other children. Views inside the scroll view are still reached through
   * the findChildViewById calls on the root.
   */
  @NonNull
  public final ScrollView deviceonlineScrollview;

  @NonNull
  public final RelativeLayout gatewayRl;

  @NonNull
  public final TextView gatewayTv;

  @NonNull
  public final TextView idTv;

  @NonNull
  public final TextView infoTv;

  @NonNull
  public final TextView ipTv;

  @NonNull
  public final TextView macTv;

  @NonNull
  public final RelativeLayout okBtn;

  @NonNull
  public final RelativeLayout saveBtn;

  @NonNull
  public final TextView servercodeTv;

  @NonNull
  public final RelativeLayout settingDeviceidRl;

  @NonNull
  public final RelativeLayout settingDeviceversionRl;

  @NonNull
  public final RelativeLayout settingSystemVersionRl;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView versionTv;

  @NonNull
  public final TextView wifiVersionTv;

  /**
   * Private constructor. Instances come only from bind, after all seventeen lookups have succeeded
   * and the root has been cast.
   */
  private ActivityAddSearchFailInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView appverTv, @NonNull LinearLayout deviceSetRoot,
      @NonNull ScrollView deviceonlineScrollview, @NonNull RelativeLayout gatewayRl,
      @NonNull TextView gatewayTv, @NonNull TextView idTv, @NonNull TextView infoTv,
      @NonNull TextView ipTv, @NonNull TextView macTv, @NonNull RelativeLayout okBtn,
      @NonNull RelativeLayout saveBtn, @NonNull TextView servercodeTv,
      @NonNull RelativeLayout settingDeviceidRl,
      @NonNull RelativeLayout settingDeviceversionRl,
      @NonNull RelativeLayout settingSystemVersionRl, @NonNull TextView timeTv,
      @NonNull TextView versionTv, @NonNull TextView wifiVersionTv) {
    this.rootView = rootView;
    this.appverTv = appverTv;
    this.deviceSetRoot = deviceSetRoot;
    this.deviceonlineScrollview = deviceonlineScrollview;
    this.gatewayRl = gatewayRl;
    this.gatewayTv = gatewayTv;
    this.idTv = idTv;
    this.infoTv = infoTv;
    this.ipTv = ipTv;
    this.macTv = macTv;
    this.okBtn = okBtn;
    this.saveBtn = saveBtn;
    this.servercodeTv = servercodeTv;
    this.settingDeviceidRl = settingDeviceidRl;
    this.settingDeviceversionRl = settingDeviceversionRl;
    this.settingSystemVersionRl = settingSystemVersionRl;
    this.timeTv = timeTv;
    this.versionTv = versionTv;
    this.wifiVersionTv = wifiVersionTv;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddSearchFailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddSearchFailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself. A parent, if given, only supplies layout
    // parameters, and the attach step happens below.
    View root = inflater.inflate(R.layout.activity_add_search_fail_info, parent, false);
    // With attachToParent true the parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddSearchFailInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A break from any lookup leaves this block with id holding the failed lookup's id. For
    // example, a missing gateway_tv leaves id equal to R.id.gateway_tv, and the code after the
    // block turns that into the exception message.
    missingId: {
      id = R.id.appver_tv;
      TextView appverTv = ViewBindings.findChildViewById(rootView, R.id.appver_tv);
      if (appverTv == null) {
        break missingId;
      }

      // Takes the root itself, so no id is recorded and no null check is needed. A root that is
      // not a LinearLayout fails here with a ClassCastException before any later child is looked
      // up.
      LinearLayout deviceSetRoot = (LinearLayout) rootView;

      id = R.id.deviceonline_scrollview;
      ScrollView deviceonlineScrollview = ViewBindings.findChildViewById(rootView, R.id.deviceonline_scrollview);
      if (deviceonlineScrollview == null) {
        break missingId;
      }

      id = R.id.gateway_rl;
      RelativeLayout gatewayRl = ViewBindings.findChildViewById(rootView, R.id.gateway_rl);
      if (gatewayRl == null) {
        break missingId;
      }

      id = R.id.gateway_tv;
      TextView gatewayTv = ViewBindings.findChildViewById(rootView, R.id.gateway_tv);
      if (gatewayTv == null) {
        break missingId;
      }

      id = R.id.id_tv;
      TextView idTv = ViewBindings.findChildViewById(rootView, R.id.id_tv);
      if (idTv == null) {
        break missingId;
      }

      id = R.id.info_tv;
      TextView infoTv = ViewBindings.findChildViewById(rootView, R.id.info_tv);
      if (infoTv == null) {
        break missingId;
      }

      id = R.id.ip_tv;
      TextView ipTv = ViewBindings.findChildViewById(rootView, R.id.ip_tv);
      if (ipTv == null) {
        break missingId;
      }

      id = R.id.mac_tv;
      TextView macTv = ViewBindings.findChildViewById(rootView, R.id.mac_tv);
      if (macTv == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      RelativeLayout okBtn = ViewBindings.findChildViewById(rootView, R.id.ok_btn);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.save_btn;
      RelativeLayout saveBtn = ViewBindings.findChildViewById(rootView, R.id.save_btn);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.servercode_tv;
      TextView servercodeTv = ViewBindings.findChildViewById(rootView, R.id.servercode_tv);
      if (servercodeTv == null) {
        break missingId;
      }

      id = R.id.setting_deviceid_rl;
      RelativeLayout settingDeviceidRl = ViewBindings.findChildViewById(rootView, R.id.setting_deviceid_rl);
      if (settingDeviceidRl == null) {
        break missingId;
      }

      id = R.id.setting_deviceversion_rl;
      RelativeLayout settingDeviceversionRl = ViewBindings.findChildViewById(rootView, R.id.setting_deviceversion_rl);
      if (settingDeviceversionRl == null) {
        break missingId;
      }

      id = R.id.setting_system_version_rl;
      RelativeLayout settingSystemVersionRl = ViewBindings.findChildViewById(rootView, R.id.setting_system_version_rl);
      if (settingSystemVersionRl == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, R.id.time_tv);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.version_tv;
      TextView versionTv = ViewBindings.findChildViewById(rootView, R.id.version_tv);
      if (versionTv == null) {
        break missingId;
      }

      id = R.id.wifi_version_tv;
      TextView wifiVersionTv = ViewBindings.findChildViewById(rootView, R.id.wifi_version_tv);
      if (wifiVersionTv == null) {
        break missingId;
      }

      // The root is cast again for rootView, giving the same object already held in deviceSetRoot.
      return new ActivityAddSearchFailInfoBinding((LinearLayout) rootView, appverTv,
          deviceSetRoot, deviceonlineScrollview, gatewayRl, gatewayTv, idTv, infoTv, ipTv, macTv,
          okBtn, saveBtn, servercodeTv, settingDeviceidRl, settingDeviceversionRl,
          settingSystemVersionRl, timeTv, versionTv, wifiVersionTv);
    }
    // Runs only after a break, so the name always refers to the first missing view, not to any
    // later one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
