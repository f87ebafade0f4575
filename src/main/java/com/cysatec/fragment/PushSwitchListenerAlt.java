/*
 * Handles taps on a camera row's notice button: only with receive-message permission, a notice
 * value of 0 becomes 1 right away, and any other value asks for confirmation before it is set to
 * 0.
 */
package com.cysatec.fragment;

import android.view.View;

import cn.sylato.bean.DeviceInfo;
import cn.sylato.util.PermissionUtil;
import cn.sylato.util.SharedPreferencesMaganger;
import cn.sylato.widget.DialogUtil;
import cn.sylato.xega.R;

import app.device.DeviceConnection;

class PushSwitchListenerAlt implements View.OnClickListener {
  final MainCameraFragment.CameraListAdapter adapter;
  final DeviceInfo info;
  final DeviceConnection connection;
  final MainCameraFragment.ViewHolder holder;

  PushSwitchListenerAlt(MainCameraFragment.CameraListAdapter adapter, DeviceInfo info, DeviceConnection connection, MainCameraFragment.ViewHolder holder) {
    this.adapter = adapter;
    this.info = info;
    this.connection = connection;
    this.holder = holder;
  }

  @Override
  public void onClick(View v) {
    // A missing permission_recvmsg ends the click with no change and no refresh.
    if(PermissionUtil.isPermission(this.info, PermissionUtil.permission_recvmsg)) {
      if(this.info.notice == 0) {
        this.adapter.fragment.noticeSetting(1, this.connection.deviceUid);
        // Push state is stored under info.UID, whereas noticeSetting is passed
        // connection.deviceUid.
        SharedPreferencesMaganger.setPushState(this.adapter.fragment.getActivity(), this.info.UID, 1);
        this.holder.alarmButton.setBackgroundResource(R.mipmap.list_msg_open);
        this.info.notice = 1;
      } else {
        DialogUtil.getInstance().showYesOrNoDialog(this.adapter.fragment.getActivity(), this.adapter.fragment.getString(R.string.push_off_tip), null, new PushOffDialogCallbackAlt(this));
      }

      // When the dialog was shown, this refresh still sees the old state, because
      // PushOffDialogCallbackAlt changes it only after confirmation.
      this.adapter.notifyDataSetChanged();
    }

  }
}
