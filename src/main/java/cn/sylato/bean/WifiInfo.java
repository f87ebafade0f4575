/*
 * Serializable holder with public fields for one Wi-Fi network entry.
 */
package cn.sylato.bean;

import java.io.Serializable;

public class WifiInfo implements Serializable{
	public String ssid;
	public int valid;
	public int rssi;
	public int authMode; //加密方式
}
