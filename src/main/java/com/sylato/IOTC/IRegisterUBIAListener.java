/*
 * Two callbacks: a result code with a Bundle, and a status report with a reason code, a DeviceInfo
 * and a server response code.
 */
package com.sylato.IOTC;

import android.os.Bundle;

import cn.sylato.bean.DeviceInfo;

/**
 * Results of a Wi-Fi network configuration run (WiFiDirectConfig).
 */
public interface IRegisterUBIAListener {

    void CallWifiConfigToAddDevice(int ret, Bundle bundle);

    void CallbackNetConfigStatus(int ptype, int reasoncode, DeviceInfo deviceInfo, int serverrspcode);
}
