/*
 * Binds the views of the activity_device_setting_wifi layout to typed fields. The inflate methods
 * create the layout and pass its root to bind. bind looks up seven IDs under the root in a fixed
 * order and stops at the first absent one with a NullPointerException that names it. When all
 * seven are found, it builds an instance whose fields never change.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.sylato.UBell.R;

import androidx.viewbinding.ViewBindings;

/** @noinspection ALL */
public final class ActivityDeviceSettingWifiBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnOk is typed as TextView, not Button, so bind's cast accepts any TextView subclass at
   * btn_ok, including a Button.
   */
  @NonNull
  public final TextView btnOk;

  @NonNull
  public final TextView connectTv;

  /**
   * This is the same object as rootView, because bind assigns the cast root here without a lookup.
   */
  @NonNull
  public final LinearLayout deviceSetRoot;

  @NonNull
  public final EditText edtKey;

  @NonNull
  public final TextView refreshWifiTv;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final LinearLayout wifiListLl;

  @NonNull
  public final ListView wifiLv;

  private ActivityDeviceSettingWifiBinding(@NonNull LinearLayout rootView, @NonNull TextView btnOk,
      @NonNull TextView connectTv, @NonNull LinearLayout deviceSetRoot, @NonNull EditText edtKey,
      @NonNull TextView refreshWifiTv, @NonNull TextView tipTv, @NonNull LinearLayout wifiListLl,
      @NonNull ListView wifiLv) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.connectTv = connectTv;
    this.deviceSetRoot = deviceSetRoot;
    this.edtKey = edtKey;
    this.refreshWifiTv = refreshWifiTv;
    this.tipTv = tipTv;
    this.wifiListLl = wifiListLl;
    this.wifiLv = wifiLv;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceSettingWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceSettingWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root rather than parent, because attachToRoot is false. A
    // non-null parent still gives that root its layout parameters.
    View root = inflater.inflate(R.layout.activity_device_setting_wifi, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; a null parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceSettingWifiBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_ok;
      TextView btnOk = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.connect_tv;
      TextView connectTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (connectTv == null) {
        break missingId;
      }

      // This cast follows the btn_ok and connect_tv lookups. If either of those views is absent,
      // the missing-ID exception comes first, even when the root is not a LinearLayout.
      LinearLayout deviceSetRoot = (LinearLayout) rootView;

      id = R.id.edtKey;
      EditText edtKey = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtKey == null) {
        break missingId;
      }

      id = R.id.refresh_wifi_tv;
      TextView refreshWifiTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (refreshWifiTv == null) {
        break missingId;
      }

      id = R.id.tip_tv;
      TextView tipTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      id = R.id.wifi_list_ll;
      LinearLayout wifiListLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (wifiListLl == null) {
        break missingId;
      }

      id = R.id.wifi_lv;
      ListView wifiLv = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (wifiLv == null) {
        break missingId;
      }

      // This is reached only when all seven lookups returned non-null views.
      return new ActivityDeviceSettingWifiBinding((LinearLayout) rootView, btnOk, connectTv,
          deviceSetRoot, edtKey, refreshWifiTv, tipTv, wifiListLl, wifiLv);
    }
    // For example, if wifi_lv is the only absent view, the six earlier lookups succeed, id holds
    // R.id.wifi_lv, and the message ends with id/wifi_lv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
