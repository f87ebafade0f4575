/*
 * Loads the native UBIENotify library when the class loads and declares its static native entry
 * points. The instance methods report events and status, and eventNotifyCB hands each event to
 * MessageDealReceiver as a "upush" pass-through message.
 */
package com.sylato.IOTC;

import android.util.Log;

import cn.sylato.UbiaApplication;
import cn.sylato.push.MessageDealReceiver;

public class EventNotify {
	public static String currentDeviceLive = "";

	static {
		// A load failure is only printed. Any later call to a native method then throws
		// UnsatisfiedLinkError.
		try {
			System.loadLibrary("UBIENotify");
		} catch (UnsatisfiedLinkError e) {
			System.out.println("loadLibrary(UBIENotify),"+ e.getMessage());
		}
	}
	
	public static native int UBIE_GetLibVer(String sVersion);
	
	public static native int UBIE_Initialize(int appID_Length,int appSign_Length,String appInfo);
	public static native int UBIE_SetCallBack(Object object);
	public static native int UBIE_Subscribe(String sUID);
	public static native int UBIE_UnSubscribe(String sUID);
	
	public static native int UBIE_DeInitialize();
	
	public  void eventNotifyCB(String CBUID,String ev_uid,String airesult,int event,int status,int event_time ,int zoneid,int battery){
		
		MessageDealReceiver messageDealReceiver = MessageDealReceiver.getInstance();
		// Every numeric argument is turned into a string. ev_uid fills two positions, and the
		// source is always "upush".
		messageDealReceiver.onReceivePassThroughMessage(
				UbiaApplication.getInstance().getApplicationContext(), CBUID, String.valueOf(event), ev_uid, String.valueOf(event_time) ,String.valueOf(status),
				String.valueOf(ev_uid), String.valueOf(zoneid), String.valueOf(battery),airesult, "", "", "upush", "");

		Log.e("UBIE", "收到 upush 推送: event=" + event + ", timestamp=" + event_time + ", UID=" + CBUID + "."+"status="+status+",value="+ev_uid+",zoneid="+zoneid+".battery="+battery+".airesult="+airesult);
	}
	
	public void statusInfoCB(long nLogInfo) {
		Log.e("UBIE", "statusInfoCB Callback, nLogInfo=" + nLogInfo);
		System.out.println("[parent] statusInfoCB Callback, nLogInfo=" + nLogInfo);
	}
}
