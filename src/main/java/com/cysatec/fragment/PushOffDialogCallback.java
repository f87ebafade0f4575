/*
 * Applies the push-off choice for one camera row when the yes-or-no dialog opened by
 * PushSwitchListener is confirmed; the text commit and cancel do nothing.
 */
package com.cysatec.fragment;

import cn.sylato.util.SharedPreferencesMaganger;
import cn.sylato.widget.DialogUtil;
import cn.sylato.xega.R;

class PushOffDialogCallback implements DialogUtil.DialogCallback {
  final PushSwitchListener listener;

  PushOffDialogCallback(PushSwitchListener listener) {
    this.listener = listener;
  }

  @Override
  public void commit(String inputMessage) {
  }

  @Override
  public void commit() {
    // Adapter, row holder, connection and DeviceInfo are all reached through the listener that
    // opened the dialog.
    this.listener.adapter.fragment.noticeSetting(0, this.listener.connection.deviceUid);
    this.listener.holder.alarmButton.setBackgroundResource(R.mipmap.list_msg_close);
    SharedPreferencesMaganger.setPushState(this.listener.adapter.fragment.getActivity(), this.listener.info.UID, 0);
    this.listener.info.notice = 0;
  }

  @Override
  public void cancel() {
  }
}
