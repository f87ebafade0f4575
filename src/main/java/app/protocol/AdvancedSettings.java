/*
 * Builds fixed-layout command payloads for a camera and sends them over the peer-to-peer client
 * session held in sessionId. Each setter zero-fills a byte array and writes values at fixed
 * offsets, multi-byte values little-endian through Packet. It then hands the array and a command
 * number to sendIoCtrl; a few playback methods send an stP4PAVCmd through sendAvCtrl instead. The
 * public fields cache device state, and a few setters (setVolume, setSdVideoSwitch) update them as
 * they send. checkFirmwareVersion asks the server for a firmware version and stores an update
 * request that sendFirmwareUpdate or sendPendingFirmwareUpdate later sends.
 */
package app.protocol;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;

import cn.sylato.UbiaApplication;
import cn.sylato.bean.PirTime;
import cn.sylato.bean.json.CheckVerJsonBean;
import cn.sylato.util.ActivityHelper;
import cn.sylato.util.SharedPreferencesMaganger;
import cn.sylato.util.StringUtils;
import cn.sylato.util.UbiaUtil;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.sylato.IOTC.AVIOCTRLDEFs;
import com.sylato.IOTC.Packet;
import com.sylato.p4p.UBICAPIs;
import com.sylato.p4p.stP4PAVCmd;

import java.util.List;

import app.device.DeviceConnection;

import app.cache.DeviceDatabase;

import org.apache.http.Header;

import app.api.ApiClient;

import org.json.JSONObject;

/**
 * 设备高级设置类
 * 封装摄像头的设置和命令操作
 */
public class AdvancedSettings {


	public String deviceProduct;
	public int pirAlarm;
	public int audioCodec;
	public int enableDst;
	public int runMode;
	public String lastVersion;
	public int country;
	public int providerCloud;
	public String cloudVersion;
	public String firmwareDesc;
	public int newMagic;
	public String ssid;
	public int videoQuality;
	public int videoToSd;
	public int flipStatus;
	public int plugOutDetect;
	public int simRetry;
	public int motionSens;
	public int alarmMode;
	public int videoOutput;
	public int recordMode;
	public int timeZone;
	public int ledStatus;
	public String iccid;
	public int acPowerFreq;
	/**
	 * Its top byte is read by checkFirmwareVersion as the package id for the version query, so it
	 * must be filled before that call.
	 */
	public int localVersion;
	public int localVersion4g;
	public int recordFlag;
	public int sdVideoSwitch;
	public int delayTime;
	public int sdMemoryDisplay;
	public int personDetect;
	public int humanTrack;
	public int pir;
	/**
	 * Packed four-part version, one byte per dotted part, written by the checkFirmwareVersion
	 * callback and reset to 0 when a check starts.
	 */
	public int latestFwVersion;
	public int freeSize;
	/**
	 * Set from the first octet of an address by intToIpAddress and written to the device database
	 * there.
	 */
	public int subnet;
	public String firmwareVersion;
	public int curCarrier;
	public int curCarrierSingal;
	public int optCarrier1;
	public int optCarrierSingal1;
	public int optCarrier2;
	public int optCarrierSingal2;
	public int lastFwVersion;
	/**
	 * Every send goes through this session id, so it must be set before any command method is
	 * called.
	 */
	public int sessionId;
	/**
	 * setVolume stores the microphone level here and the speaker level in videoStreamControl,
	 * which toString prints as inputVolume and outputVolume.
	 */
	public int audioLevel;
	public int totalSize;
	public int videoStreamControl;
	public int dormancyTime;
	public String latestVersion;
	/**
	 * The three update requests are built only in the checkFirmwareVersion success callback and
	 * stay null until a server answer with data arrives.
	 */
	public AVIOCTRLDEFs.SMsgAVIOCtrlFirmwareUpdateReq lastFirmwareReq;
	public AVIOCTRLDEFs.SMsgAVIOCtrlFirmwareUpdateReq latestFirmwareReq;
	public AVIOCTRLDEFs.SMsgAVIOCtrlFirmwareUpdateReq pendingFirmwareReq;
	public String lastFirmwareDesc;
	public int workMode;
	public String deviceUid;
	public String deviceMode;
	public String deviceSecret;
	public int envMode;
	public boolean checkingFlag = false;
	public int checkCount = 0;
	private String TAG = "yan..AdvancedSettings";

	/**
	 * Sends on channel 0 with the whole array as the payload length, so each caller sizes its
	 * buffer exactly; the native call's result is not checked.
	 */
	private void sendIoCtrl(byte[] data, int what) {
		Log.d(TAG, " sendIoCtrl:"+ what +",sid=" + sessionId);
		UBICAPIs.p4p_client_send_ioctrl(sessionId, 0, what, data, data.length);
	}


	/**
	 * Sends on channel 0 with the current sessionId; the caller sets only the fields it needs on
	 * the command object.
	 */
	private void sendAvCtrl(stP4PAVCmd cmd) {
		Log.d(TAG, "sendAvCtrl:"+cmd.command);
		UBICAPIs.p4p_client_send_avcommand(sessionId, 0, cmd);
	}

	public void setAcPower(int pwr_sta) {
		Log.d(TAG, "setAcPower:"+ pwr_sta);
		byte avIoctrlSetOsdReqData[] = new byte[12];
		// Only byte 6 carries the value; the other 11 bytes stay zero from allocation.
		avIoctrlSetOsdReqData[6] = (byte) pwr_sta;
		sendIoCtrl(avIoctrlSetOsdReqData, 16);
	}

	public void setDeviceAuth(String username, String password, String secret, String countryCode){
		// Layout: username from 0 and password from 32, so each must fit 32 bytes; a 2-byte marker
		// at 64, a flag at 66, the encoded secret's length at 67 and the secret from 68.
		byte[] data = new byte[196];
		byte[] userbuf = username.getBytes();
		byte[] passbuf = password.getBytes();
		System.arraycopy(userbuf, 0, data, 0, userbuf.length);
		System.arraycopy(passbuf, 0, data, 32, passbuf.length);
		System.arraycopy(Packet.shortToByteArray_Little((short)(0xffee)), 0, data, 64, 2);
		Log.e("","UbiaApplication.myCountryCode:"+UbiaApplication.myCountryCode);

		// The flag is 0 only when the helper maps the given country code to 45, and 1 for every
		// other result.
		if(StringUtils.getCurrentLocaltionISOCountryCodeNumber(countryCode)==45){
			data[66] = 0;
		}else{
			data[66] = 1;
		}
		// With flags 0 the encoder keeps its default line breaks, which count in the length byte;
		// the length is taken before the replacements below, which swap one character for one, so
		// it still matches.
		String temp = new String( Base64.encode(secret.getBytes(), 0));
		data[67] = (byte) (temp.getBytes().length);

		temp = temp.replace('+','-');
		temp = temp.replace('/','_');
		temp = temp.replace('=',',');
		// The length byte is signed, so a copy length read back from it is correct only while the
		// encoded secret is under 128 bytes.
		System.arraycopy((temp.getBytes()), 0, data, 68,data[67]);
		sendIoCtrl(data, 818);
	}


	public void setAiContext(int context, int val) {
		Log.d("yan..","setAiContext,v1="+context+",v2="+val);
		byte data[] = new byte[14];
		// The context id goes at byte 8 and its value at byte 9 of a 14-byte payload.
		data[8] = (byte)context;
		data[9] = (byte)val;
		sendIoCtrl(data, 68);
	}

	public void setAiMode(int i) {
		byte data[] = new byte[8];

		// The mode is the only nonzero byte, at offset 4.
		data[4] = (byte)i;
		sendIoCtrl(data, 1030);

	}

	public void setNameAndId(String name, int id) {
		// The name is copied from byte 8 and must fit 32 bytes to end before the little-endian id
		// at 40.
		byte data[] = new byte[44];

		byte namebuf[] = name.getBytes();
		data[6] = 0x0;
		System.arraycopy(namebuf, 0, data, 8, namebuf.length);

		System.arraycopy(Packet.intToByteArray_Little(id), 0,data, 40, 4);

		sendIoCtrl(data, 54);
	}

	public void setUserCredentials(String username, String password) {
		// Lengths go at bytes 6 and 7, the username from 8 and the password from 40, so each has
		// 32 bytes of room and the password ends at the buffer's end.
		byte data[] = new byte[72]; 
		byte userbuf[] = username.getBytes();
		byte passbuf[] = password.getBytes();
		data[6] = (byte)userbuf.length;
		data[7] = (byte)passbuf.length;
		System.arraycopy((username.getBytes()),0, data, 8,userbuf.length);
		System.arraycopy((password.getBytes()),0, data, 40,passbuf.length);
		sendIoCtrl(data,52);
	}


	/**
	 * Passing -1 for i or j leaves that value out: its byte stays 0 and its presence flag at 9 or
	 * 10 stays 0, so the device can tell an unchanged value from a zero; k is always sent at byte
	 * 6.
	 */
	public void setPirOptions(int i,int j,int k) {
		byte requestData[] = new byte[20];
		requestData[6]=(byte)k;
		if(i!=-1) {
			requestData[7] = (byte)i;
			requestData[9] = 1;
		}
		if(j!=-1) {
			requestData[8] = (byte)j;
			requestData[10] = 1;
		}
		sendIoCtrl(requestData, 280);

	}


	public void setSdStatus(int status) {
		// The status is the only value, at byte 6 of 8.
		byte data[]=new byte[8];
		data[6]=(byte)status;

		sendIoCtrl(data,284);
	}

	public void setTimeZoneInfo(int p_zone) {
		// The offset from UTC in seconds goes little-endian at byte 8, after the zone index and
		// the daylight-time flag.
		int zoneDiff = UbiaUtil.getTimeZoneDiffSec();
		byte tz_para[] = new byte[284];
		tz_para[6]=(byte)p_zone;//时区索引值
		tz_para[7]=(byte) (UbiaUtil.isDaylightTime()==true?1:0);
		System.arraycopy(Packet.intToByteArray_Little(zoneDiff),  0, tz_para, 8, 4);

		sendIoCtrl(tz_para,26);
	}


	public void setWifiProfile(String ssid, String password, int encrypt) {
		// Layout: SSID length at 5, password length at 6, encryption at 7, SSID from 8 and
		// password from 72, giving each 64 bytes of room before the 136-byte end.
		byte tmp[] = new byte[136];
		byte ssidbuf[] = ssid.getBytes();
		byte passwordbuf[] = password.getBytes();
		tmp[5] = (byte)ssidbuf.length;
		tmp[6] = (byte)passwordbuf.length;
		tmp[7] = (byte)encrypt;//encrypt

		System.arraycopy((ssid.getBytes()),  0, tmp, 8, ssidbuf.length);
		System.arraycopy((password.getBytes()),  0, tmp, 72, passwordbuf.length);

		sendIoCtrl(tmp, 62);
	}

	public void setDelayTime(String uid, int delaytime, Context context) {

		int xdt = delaytime;

		// Maps a menu index to seconds: 0 to 1, 1 to 15, 2 to 30, 3 to 60, and 4 to 0xFF; any
		// other value is sent unchanged.
		switch(delaytime)
		{
			case 0:
				xdt = 1;
				break;
			case 1:
				xdt = 15;
				break;
			case 2:
				xdt = 30;
				break;
			case 3:
				xdt = 60;
				break;
			case 4:
				xdt = 0xFF;
				break;
		}
		// The PIR command goes out before the delay command: index 4 sends PIR 0 without storing
		// it, while any other index resends the PIR value saved for this uid, and only when both
		// context and uid are present.
		if(delaytime != 4){
		if(context != null && uid != null){
			int pir = SharedPreferencesMaganger.getDevicePir(context,uid);
				setPirConfig(uid, pir, context);
			}
		}else{
			setPirConfig(null, 0, null);
		}

		Log.d(TAG, "setDt:"+ xdt);

		byte data[] = new byte[12];

		// The mapped value is sent, so index 2 puts 30 at byte 6.
		data[6] = (byte)xdt;
		sendIoCtrl(data,30);

	}

	public void setEnvMode(int mode) {
		Log.d(TAG, "setEnv:"+ mode);
		byte data[] = new byte[12];

		// The mode is the only value, at byte 6 of 12.
		data[6] = (byte)mode;

		sendIoCtrl(data,18);
	}

	public void setAudioLevel(int level) {

		byte data[]=new byte[8];
		// The level sits at byte 5 and is truncated to one byte.
		data[5]=(byte) (level);
		sendIoCtrl(data,0x1244);
	}

	public void setVideoFlip(int flip) {
		Log.d(TAG, "setFlip:"+ flip);
		byte data[] = new byte[8];

		// The first four bytes are a little-endian zero ahead of the flip value at byte 4.
		System.arraycopy(Packet.intToByteArray_Little(0), 0, data, 0, 4);
		data[4] = (byte)flip;
		sendIoCtrl(data, 0x370);

	}


	public void setStreamQuality(int quality, int enable) {
		byte data[] = new byte[8];
		// Byte 5 is set to 1 ahead of the quality at 6 and the enable flag at 7.
		data[5] = 1;
		data[6] = (byte)quality;
		data[7] = (byte)enable;
		sendIoCtrl(data, 514);

	}

	public void setLed(int status) {
		byte data[] = new byte[12];
		Log.d(TAG, "setLed:"+ status);

		// The status goes at byte 6 of a 12-byte payload.
		data[6] = (byte)status;
		sendIoCtrl(data,28);
	}

	public void setPersonDetect(int pdet,int htrack) {
		byte data[] = new byte[12];

		data[6] = (byte)pdet;
		// The payload is the same either way; htrack 1 picks command 0x2E and any other value
		// picks 0x30.
		if(htrack==1)
			sendIoCtrl(data,0x2E);
		else
			sendIoCtrl(data,0x30);
	}

	public void setAccessInfo(String name, String password) {
		byte data[]=new byte[40];
		int i;
		for(i=0;i<data.length;i++) {
			data[i]=0x00;
		}

		byte namebuf[] = name.getBytes();
		byte passwordbuf[] = password.getBytes();

		// Lengths go at bytes 6 and 7, the name from 8 and the password from 24, so each has 16
		// bytes of room in the 40-byte buffer.
		data[6] = (byte)namebuf.length;
		data[7] = (byte)passwordbuf.length;

		System.arraycopy((name.getBytes()), 0, data, 8,namebuf.length);
		System.arraycopy((password.getBytes()), 0, data, 24,passwordbuf.length);

		sendIoCtrl(data, 50);

	}


	public void setMotionDetect(int mdet) {
		Log.d(TAG, "setMotionDetect:"+ mdet);
		byte data[]=new byte[40];
		// Only byte 6 is set; the remaining 33 bytes after it stay zero.
		data[6] = (byte)mdet;
		sendIoCtrl(data,22);
	}


	public void setPirConfig(String uid,int pir,Context context) {
		// The value is stored per uid in shared preferences before sending, which is what
		// setDelayTime later reads back; a null context or uid sends without storing.
		if(context != null && uid != null){
			SharedPreferencesMaganger.setDevicePir(context,uid,pir);
		}
		Log.d(TAG, "setPir:"+ pir);

		byte data[] = new byte[12];
		data[6] = (byte)pir;
		sendIoCtrl(data,20);
	}

	public void setAudioMode(int mod) {

		byte data[] = new byte[8];
		// Byte 5 is set to 1 and the mode goes at byte 6.
		data[5] = 1;
		data[6] = (byte)mod;
		sendIoCtrl(data, 0x108);
	}

	public void setPirSchedule(int enable, int weekflag, int running, List<PirTime> pt) {


		byte xdata[] = new byte[48];
		// Entries start at byte 8 and take 8 bytes each, five written and three left zero, so the
		// 48-byte buffer holds at most five; a sixth entry writes past the end and throws.
		int count = 8;
		xdata[5] = (byte) enable;
		xdata[6] = (byte) weekflag;
		xdata[7] = (byte) running;
		for(PirTime p : pt)
		{
			xdata[count++] = (byte) p.startHour;
			xdata[count++] = (byte) p.startMin;
			xdata[count++] = (byte) p.endHour;
			xdata[count++] = (byte) p.endMin;
			xdata[count++] = (byte) p.valid;
			// each entry occupies 8 bytes
			count += 3;
		}

		sendIoCtrl(xdata, 56);
	}

	public void setMotionRecord(int i) {
		byte data[] = new byte[8];
		// Byte 5 is set to 1 and the value goes at byte 6.
		data[5] = 1;
		data[6] = (byte)i;
		sendIoCtrl(data, 66);
	}

	public void setPeriodicRecord(int i) {
		// Shares command 0x1001 with setRecordPlan; here byte 10 stays 0 while setRecordPlan puts
		// its status there.
		byte[] data = new byte[12];
		data[5] = (byte)i;
		data[6] = (byte)8;
		sendIoCtrl(data, 0x1001);
	}
	public void setRecordPlan(int enable,int status){
		byte[] data = new byte[12];
		data[5] = (byte)enable;
		data[6] = (byte)8;
		data[10]= (byte)status;
		sendIoCtrl(data, 0x1001);
	}

	public void setPixelRegion(int pixel_x,int pixel_y,int width,int height){
		// The four values are sent as little-endian ints at 0, 4, 8 and 12; the last 8 bytes of
		// the 24 stay zero.
		int uPixel_X=pixel_x;
		int uPixel_Y=pixel_y;
		int uWidth=width;
		int uHeight=height;
		Log.d("yan..","uPixel_X="+uPixel_X+",uPixel_Y="+uPixel_Y+",uWidth="+uWidth+",uHeight="+uHeight);
		byte[] data = new byte[24];
		System.arraycopy(Packet.intToByteArray_Little(uPixel_X),0, data, 0, 4);
		System.arraycopy(Packet.intToByteArray_Little(uPixel_Y),0,data,4,4);
		System.arraycopy(Packet.intToByteArray_Little(uWidth),0,data,8,4);
		System.arraycopy(Packet.intToByteArray_Little(uHeight),0, data, 12, 4);
		sendIoCtrl(data, 8484);
	}
	public void setCameraAuth(String user, String pass,int index) {
		// User from 4 and password from 68 give 64 bytes each before the lengths at 132 and 133
		// and the index at 134.
		byte data[]=new byte[136];

		byte userbuf[] = user.getBytes();
		byte passwordbuf[] = pass.getBytes();
		System.arraycopy((user.getBytes()), 0, data,4,userbuf.length);
		System.arraycopy((pass.getBytes()), 0, data, 4+64,passwordbuf.length);
		data[132]=(byte) (userbuf.length);
		data[133]=(byte) (passwordbuf.length);
		data[134]=(byte) (index);

		sendIoCtrl(data, 128);
	}

	public void setRecordMode(int mode) {
		Log.d(TAG, "setRecordMode:"+ mode);

		byte data[] = new byte[12];

		// Sends two little-endian ints, 0 then the mode, followed by four zero bytes.
		byte zero[] = Packet.intToByteArray_Little(0);
		byte modlen[] = Packet.intToByteArray_Little(mode);
		System.arraycopy(zero, 0, data, 0, 4);
		System.arraycopy(modlen, 0, data, 4, 4);
		sendIoCtrl(data, 0x310);
	}

	public boolean isVersionOlder(String strAsciiVerReported, String strVerChecked){

		try {
			String arrReported[] = strAsciiVerReported.split("\\.");
			String arrChecked[] = strVerChecked.split("\\.");
			int valueReported = (Integer.parseInt(arrReported[2]) << 24) | (Integer.parseInt(arrReported[3]) << 16);
			int valueChecked = (Integer.parseInt(arrChecked[0]) << 24) | (Integer.parseInt(arrChecked[1]) << 16);

			Log.d("yan..","srcVer="+valueReported+",tagVer="+valueChecked);
			if(valueReported < valueChecked)
				return true;
		}
		catch(Exception e) {
		}

		return false;
	}

	//LightMode:
	public void setLightMode(int mode) {
		byte data[]=new byte[8];
		// Byte 5 is set to 1 and the mode goes at byte 6.
		data[5]=1;
		data[6]=(byte) (mode);
		sendIoCtrl(data,0x114);
	}

	public void setAlarmPlan(int enable, int startmin, int exetime, int h, int m) {
		// Enable at 5, start minute as an int at 8, run time cut to a short at 12, then hour and
		// minute at 14 and 15.
		byte data[] = new byte[16];

		data[5] = (byte)enable;

		System.arraycopy(Packet.intToByteArray_Little(startmin), 0, data, 8,4);
		System.arraycopy(Packet.shortToByteArray_Little((short)exetime), 0, data, 12, 2);
		data[14] = (byte)h;
		data[15] = (byte)m;

		sendIoCtrl(data, 0x104);

	}

	public void setTimeZone(int tz) {
		Log.d(TAG, "setTimeZone:"+ tz);

		// The first int holds 268, the payload size, followed by the cached enableDst flag and the
		// zone.
		byte data[] = new byte[268];

		System.arraycopy(Packet.intToByteArray_Little(268), 0, data, 0, 4);
		System.arraycopy(Packet.intToByteArray_Little(enableDst), 0, data, 4, 4);
		System.arraycopy(Packet.intToByteArray_Little(tz), 0, data, 8, 4);
		String newt ="";
		System.arraycopy(newt.getBytes(), 0, data, 12,newt.getBytes().length );

		sendIoCtrl(data, 944);

	}

	public void clearSettings() {
		// The payload is a little-endian zero int followed by four zero bytes.
		byte data[] = new byte[8];
		System.arraycopy(Packet.intToByteArray_Little(0), 0, data, 0, 4);
		sendIoCtrl(data, 0x380);

	}

	public void syncTime(Context context, int tzone) {
		int ii = UbiaUtil.getTimeZoneDiffSec();
		// Seconds since the epoch, cut to int, goes at byte 12 and the UTC offset in seconds at
		// byte 16.
		int time = (int)(System.currentTimeMillis() / 1000);
		UbiaUtil.isDaylightTime();

		byte tmb[]=new byte[274];
		tmb[6] = (byte)tzone;

		// Byte 7 is 0 for the 24-hour clock and 1 for 12-hour; when the system setting is absent
		// the 24-hour value is sent.
		String strHourFormat = Settings.System.getString( context.getContentResolver(), Settings.System.TIME_12_24);
		if(strHourFormat == null)
			tmb[7]=0;
		else if(strHourFormat.equals("24"))
			tmb[7]=0;
		else
			tmb[7]=1;

		System.arraycopy(Packet.intToByteArray_Little(time),  0, tmb, 12, 4);
		System.arraycopy(Packet.intToByteArray_Little(ii),  0, tmb, 16, 4);

		sendIoCtrl(tmb,0x28);
	}


	public void resetSettings() {

		// The whole payload is a 4-byte little-endian zero.
		sendIoCtrl(Packet.intToByteArray_Little(0), 960);
	}

	//light type by day/night
	public void setDayMode(int mode) {

		byte data[]=new byte[8];
		// Byte 5 is set to 1 and the mode goes at byte 6.
		data[5]=1;
		data[6]=(byte) (mode);
		sendIoCtrl(data,0x112);

	}

	public void requestStatus() {
		byte data[]=new byte[8];
		// Only byte 5 is set to 1 in an 8-byte payload.
		data[5]=1;
		sendIoCtrl(data,60);
	}

	public void setupDeviceAdmin(String name, String password,int tzone, short portVideo,short portAudio, String mac) {
		// Same as setupDevice with the username fixed to admin.
		setupDevice(name, "admin" , password, tzone, portVideo, portAudio,mac);
	}


	public void setPowerSaving() {

		byte data[] = new byte[4];
		// The payload is the int 1 in little-endian order.
		System.arraycopy(Packet.intToByteArray_Little(1), 0, data, 0, 4);
		sendIoCtrl(data,34);

	}
	/**
	 * Builds the 400-byte setup block: username from 0 and password from 32 (32 bytes each), zone
	 * at 64, 1 at 65, daylight flag at 66, name length at 67, video and audio ports as
	 * little-endian shorts at 68 and 70, time at 72, UTC offset at 76, name from 144, 20 at 339
	 * and the MAC from 0x154 when given.
	 */
	public void setupDevice(String name, String username, String password, int tzone, short portVideo,short portAudio, String mac) {
		Log.d(TAG, "setupDevice:.."+ "name="+name );

		int ii = UbiaUtil.getTimeZoneDiffSec();
		int time = (int)(System.currentTimeMillis() / 1000);
		int dst = UbiaUtil.isDaylightTime()==true?1:0;

		byte[] setupBuf = new byte[400];
		byte[] usernamebuf = username.getBytes();
		byte[] passwordbuf = password.getBytes();
		System.arraycopy(usernamebuf,0,setupBuf,0,usernamebuf.length);
		System.arraycopy(passwordbuf,0,setupBuf,32,passwordbuf.length);
		byte[] namebuf = name.getBytes();

		setupBuf[64] = (byte)tzone;
		setupBuf[65] = 1;
		setupBuf[66] = (byte)dst;

		setupBuf[67] = (byte)(name.getBytes().length); //NamLen

		System.arraycopy(Packet.shortToByteArray_Little(portVideo), 0, setupBuf, 68,2);
		System.arraycopy(Packet.shortToByteArray_Little(portAudio), 0, setupBuf, 70,2);

		System.arraycopy(Packet.intToByteArray_Little(time), 0, setupBuf, 72,4);
		System.arraycopy(Packet.intToByteArray_Little(ii), 0, setupBuf,76,4);

		System.arraycopy((namebuf), 0, setupBuf,144,namebuf.length);
		setupBuf[339] = 20;
		if(!StringUtils.isEmpty(mac)){
			byte[] macbb = mac.getBytes();
			System.arraycopy(macbb, 0, setupBuf,0x154, macbb.length);
		}
		sendIoCtrl(setupBuf,42);
	}

	public void setNetworkParams(int uIp,int uMask,int uGateway,int uDns) {
		byte tmp[] = new byte[32];
		// Byte 6 is set to 60 ahead of the four little-endian addresses at 8, 12, 16 and 20.
		tmp[6] = 60;
		//IP address sizeof(uint32)
		System.arraycopy(Packet.intToByteArray_Little(uIp), 0, tmp, 8,4);

		System.arraycopy(Packet.intToByteArray_Little(uMask), 0, tmp, 12,4);

		System.arraycopy(Packet.intToByteArray_Little(uGateway), 0, tmp, 16,4);

		System.arraycopy(Packet.intToByteArray_Little(uDns), 0, tmp, 20,4);

		sendIoCtrl(tmp,0x116);
	}


	/**
	 * Same layout as setupDevice up to the name at 144, plus states from 208 and the first server
	 * from 272; the second server takes 340 and the MAC moves to 364, so here the MAC does not
	 * share offset 340 with the server.
	 */
	public void setupDeviceWithServer(String name, String password, int tzone, short portVideo,short portAudio, String states, String rserver, String bserver, String mac) {
		int ii = UbiaUtil.getTimeZoneDiffSec();
		int time = (int)(System.currentTimeMillis() / 1000);
		int dst = UbiaUtil.isDaylightTime()==true?1:0;

		byte[] setDevParamsBuf = new byte[400];
		String username = "admin";
		byte[] usernamebuf = username.getBytes();
		byte[] passwordbuf = password.getBytes();
		System.arraycopy(usernamebuf,0,setDevParamsBuf,0,usernamebuf.length);
		System.arraycopy(passwordbuf,0,setDevParamsBuf,32,passwordbuf.length);
		byte[] namebuf = name.getBytes();
		byte[] nbuf= states.getBytes();
		byte[] rserverbuf = rserver.getBytes();
		byte[] bserverbuf = bserver.getBytes();

		setDevParamsBuf[64] = (byte)tzone;
		setDevParamsBuf[65] = 1;
		setDevParamsBuf[66] = (byte)dst;
		setDevParamsBuf[67] = (byte)namebuf.length; //NamLen
		System.arraycopy(Packet.shortToByteArray_Little(portVideo), 0, setDevParamsBuf, 68,2);
		System.arraycopy(Packet.shortToByteArray_Little(portAudio), 0, setDevParamsBuf, 70,2);
		System.arraycopy(Packet.intToByteArray_Little(time), 0, setDevParamsBuf, 72,4);
		System.arraycopy(Packet.intToByteArray_Little(ii), 0, setDevParamsBuf,76,4);

		System.arraycopy((namebuf), 0, setDevParamsBuf,144,namebuf.length);
		System.arraycopy((nbuf), 0,setDevParamsBuf ,  208, nbuf.length);
		System.arraycopy((rserverbuf), 0, setDevParamsBuf, 272,rserverbuf.length);

		setDevParamsBuf[339] = 20;
		System.arraycopy(bserverbuf,0,setDevParamsBuf,340,bserverbuf.length);
		if(!StringUtils.isEmpty(mac)){
			byte[] macbb = mac.getBytes();
			System.arraycopy(macbb, 0, setDevParamsBuf,364, macbb.length);
		}
		sendIoCtrl(setDevParamsBuf,32);

	}

	public void setRecordControl(int rec, int subchannel) {
		byte tmp[] = new byte[20];

		// Byte 6 holds a fixed marker, followed by rec and subchannel as little-endian ints at 8
		// and 12.
		tmp[6] = (byte)(0x91);

		System.arraycopy(Packet.intToByteArray_Little(rec), 0, tmp, 8,4);

		System.arraycopy(Packet.intToByteArray_Little(subchannel), 0, tmp, 12,4);

		sendIoCtrl(tmp,0x102);
	}


	public void startPlayback() {
		// Command 2 on stream 0 with record playback and audio on; the other fields keep whatever
		// the new command object holds.
		stP4PAVCmd pavCmd = new stP4PAVCmd();
		pavCmd.streamindex = 0;
		pavCmd.command = 0x02;
		//play record
		pavCmd.playrecord = 1;
		//audio
		pavCmd.withAudio = 1;
		//time stamp, may not necessary
		pavCmd.stTimeDay = 0x00;
		pavCmd.param = 1;
		//request sequence， for command，to match the request of command，  may not necessary
		pavCmd.reqseq = 0;
		sendAvCtrl(pavCmd);
	}

	public String intToIpAddress(Context context, int i,boolean setSubnetVal,String uid) {
		byte[] byteaddr = new byte[4];
		StringBuffer sb = new StringBuffer();
		byteaddr[3] = (byte) (i);
		byteaddr[2] = (byte) (i >>> 8);
		byteaddr[1] = (byte) (i >>> 16);
		byteaddr[0] = (byte) (i >>> 24);

		sb.append((int)(byteaddr[0]&0xff));
		sb.append('.');
		sb.append((int)(byteaddr[1]&0xff));
		sb.append('.');
		sb.append((int)(byteaddr[2]&0xff));
		sb.append('.');
		sb.append((int)(byteaddr[3]&0xff));

		if(!setSubnetVal)
			subnet =(int) (byteaddr[0]&0xff);

		if(uid != null){
			DeviceDatabase ddb=new DeviceDatabase(context);
			ddb.updateModelNum(uid,subnet);
		}

		return sb.toString();
	}
	/**
	 * Sends the stored request for the chosen version; returns false when checkFirmwareVersion has
	 * not yet stored that request, so a check must finish first.
	 */
	public boolean sendFirmwareUpdate(boolean latestVer) {
		if(latestVer==true && latestFirmwareReq!=null) {
			sendIoCtrl(latestFirmwareReq.getData(), 0x1217);
			return true;
		}
		if(latestVer==false && lastFirmwareReq!=null) {
			sendIoCtrl(lastFirmwareReq.getData(), 0x1217);
			return true;
		}
		return false;
	}


	/**
	 * Resets both version caches to 0 before the query so a failed check leaves no stale result
	 * behind. The answer arrives later on the HTTP callback, which fills the update requests and
	 * reports to the handler with what 0 for latest and 1 otherwise, and arg1 1 when an update is
	 * offered.
	 */
	public void checkFirmwareVersion(final Context context, final DeviceConnection deviceConnection, String token, final int pkid, final int type, final String hostVersion, final String fourgVersion, final boolean latestVer, final Handler handler) {

		deviceConnection.deviceInfo.lastFwVer=0;
		this.latestFwVersion=0;
		final ApiClient apiClient = ApiClient.getInstance();
		CheckVerJsonBean jsonBean = new CheckVerJsonBean();
		jsonBean.setToken(token);

		// The top byte of a version is the package id; the shift keeps the sign, so a top byte of
		// 0x85 gives -123 and the adjustment below restores 133.
		int mpkid = (this.localVersion & 0xFF000000)>>24; //type
		// Only a non-latest check with a nonzero pkid uses the given id; any other case takes the
		// top byte of the 4G firmware version.
		if(latestVer==false && pkid!=0){
			if(pkid!=0)
				mpkid=pkid;
		}else{
			mpkid = (deviceConnection.deviceInfo.fwVer4G  & 0xFF000000)>>24; //4G
		}
		if(mpkid<0)mpkid+=256;

		jsonBean.setPkid(""+mpkid);
		Log.d("yan..","getLastVersion:"+mpkid);
		if(hostVersion != null)
			jsonBean.setHost_version(hostVersion);

		if(fourgVersion != null){
			// Type 3 sends the second version as the Wi-Fi version and any other type as the 4G
			// version.
			if(type == 3)
				jsonBean.setWifi_version(fourgVersion);
			else
				jsonBean.setVersion_4g(fourgVersion);
		}
		jsonBean.setDevice_uid(deviceConnection.deviceUid);
		jsonBean.setZone_id(deviceConnection.deviceInfo.zoneid);
		apiClient.checkVersion(context, jsonBean, new AsyncHttpResponseHandler(){

			@Override
			public void onFailure(int statusCode, Header[] headers,
								  byte[] responseBody, Throwable error) {
				// A transport failure sends no handler message, so callers waiting on the handler
				// get no reply for it.
				Log.d("yan..checkVersion",String.valueOf(error.getMessage()));
				super.onFailure(statusCode, headers, responseBody, error);
			}

			@Override
			public void onStart() {
				super.onStart();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers,
								  byte[] responseBody) {
				super.onSuccess(statusCode, headers, responseBody);
				String response = new String(responseBody);
				try {
					JSONObject jsonResponse = new JSONObject(response);
					// Only code 0 with a data block fills a request; a nonzero code, missing data
					// or any exception while parsing sends arg1 0 with the what value matching
					// latestVer.
					int responseCode = jsonResponse.getInt("code");
					Log.d(TAG, "checkVersion:response="+response);
					if (responseCode == 0) {
						Gson gson = new Gson();
						CheckVerJsonBean.Result res = gson.fromJson(response,CheckVerJsonBean.Result.class);
						CheckVerJsonBean.Result.Data data = res.getData();
						if(data != null){
							if(latestVer) {
								latestVersion = data.getVersion();
								String verArr[] = latestVersion.split("\\.");
								int xverInt = (Integer.parseInt(verArr[0]) << 24) | (Integer.parseInt(verArr[1]) << 16) | (Integer.parseInt(verArr[2]) << 8) | (Integer.parseInt(verArr[3]) << 0);
								latestFwVersion=xverInt;
								firmwareDesc = data.getDsc();
								String md5Sum = data.getMd5();
								String url = data.getfilename();
								latestFirmwareReq = new AVIOCTRLDEFs.SMsgAVIOCtrlFirmwareUpdateReq();
								latestFirmwareReq.setVersion(latestFwVersion);
								latestFirmwareReq.setFile_type((byte) data.getfile_type());
								latestFirmwareReq.setFile_size(data.getfile_size());
								latestFirmwareReq.setFile_md5_len((byte) md5Sum.length());
								latestFirmwareReq.setMd5sum(md5Sum.getBytes());
								latestFirmwareReq.setFile_url(url.getBytes());
								latestFirmwareReq.setFile_url_len((byte) url.length());
								if (handler != null) {
									Message msg = new Message();
									msg.what = 0;
									msg.arg1 = 1;
									handler.sendMessage(msg);
								}
							}else{
								String md5Sum = data.getMd5();
								String url = data.getfilename();
								// A nonzero pkid fills the last-version request, while zero fills
								// the pending request that sendPendingFirmwareUpdate sends.
								if(pkid!=0){
									lastVersion = data.getVersion();
									String verArr[] = lastVersion.split("\\.");
									if(data.getfile_type()==2)
										lastFwVersion = (0x1000000) | (Integer.parseInt(verArr[1]) << 16) | (Integer.parseInt(verArr[2]) << 8) | (Integer.parseInt(verArr[3]) << 0);
									else
										lastFwVersion = (Integer.parseInt(verArr[0]) << 24 |  (Integer.parseInt(verArr[1]) << 16) | (Integer.parseInt(verArr[2]) << 8) | (Integer.parseInt(verArr[3]) << 0));

									lastFirmwareDesc = data.getDsc();
									deviceConnection.deviceInfo.lastFwVer = (Integer.parseInt(verArr[1]) << 16) | (Integer.parseInt(verArr[2]) << 8) |  (Integer.parseInt(verArr[3]) << 0);
									deviceConnection.deviceInfo.lastVersion = lastVersion;
									lastFirmwareReq = new AVIOCTRLDEFs.SMsgAVIOCtrlFirmwareUpdateReq();
									lastFirmwareReq.setVersion(lastFwVersion);
									lastFirmwareReq.setFile_type((byte) data.getfile_type());
									lastFirmwareReq.setFile_size(data.getfile_size());
									lastFirmwareReq.setFile_md5_len((byte) md5Sum.length());
									lastFirmwareReq.setMd5sum(md5Sum.getBytes());
									lastFirmwareReq.setFile_url(url.getBytes());
									lastFirmwareReq.setFile_url_len((byte) url.length());
								}else {
									latestVersion = data.getVersion();
									String verArr[] = latestVersion.split("\\.");
									int xverInt = (Integer.parseInt(verArr[0]) << 24) | (Integer.parseInt(verArr[1]) << 16) | (Integer.parseInt(verArr[2]) << 8) | (Integer.parseInt(verArr[3]) << 0);
									latestFwVersion = xverInt;
									firmwareDesc = data.getDsc();
									pendingFirmwareReq = new AVIOCTRLDEFs.SMsgAVIOCtrlFirmwareUpdateReq();
									pendingFirmwareReq.setVersion(latestFwVersion);
									pendingFirmwareReq.setFile_type((byte) data.getfile_type());
									pendingFirmwareReq.setFile_size(data.getfile_size());
									pendingFirmwareReq.setFile_md5_len((byte) md5Sum.length());
									pendingFirmwareReq.setMd5sum(md5Sum.getBytes());
									pendingFirmwareReq.setFile_url(url.getBytes());
									pendingFirmwareReq.setFile_url_len((byte) url.length());
								}
								Log.d("yan..","md5Sum="+md5Sum+".len="+md5Sum.length());
								if (handler != null) {
									Message msg = new Message();
									// With a host version, arg1 is 1 only when both device
									// versions are above 0, the server's last version is newer and
									// the helper's minimum-version test on firmwareVersion fails;
									// the pkid 0 branch never sets lastFwVer, so there arg1 stays
									// 0. Without a host version, arg1 is always 1.
									if(hostVersion != null){
										if(deviceConnection.deviceInfo.fwVer > 0 && deviceConnection.deviceInfo.lastFwVer > 0
												&& deviceConnection.deviceInfo.lastFwVer> deviceConnection.deviceInfo.fwVer
												&& (!new ActivityHelper(context).getMinVer(firmwareVersion,"0.1.18"))){
											msg.arg1 = 1;
										}else{
											msg.arg1 = 0;
										}
									}else{
										msg.arg1 = 1;
									}
									msg.what = 1;
									handler.sendMessage(msg);
								}

							}
						}else{
							if (handler != null) {
								Message msg = new Message();
								if(latestVer){
									msg.what = 0;
									msg.arg1 = 0;
								}else{
									msg.what = 1;
									msg.arg1 = 0;
								}

								handler.sendMessage(msg);
							}
						}
					}else{
						if (handler != null) {
							Message msg = new Message();
							if(latestVer){
								msg.what = 0;
								msg.arg1 = 0;
							}else{
								msg.what = 1;
								msg.arg1 = 0;
							}

							handler.sendMessage(msg);
						}
					}

				}catch (Exception e){
					if (handler != null) {
						Message msg = new Message();
						if(latestVer){
							msg.what = 0;
							msg.arg1 = 0;
						}else{
							msg.what = 1;
							msg.arg1 = 0;
						}
						handler.sendMessage(msg);
					}
					e.printStackTrace();
				}

			}

		});

	}

	/**
	 * Returns false until a check with pkid 0 has stored a pending request.
	 */
	public boolean sendPendingFirmwareUpdate() {
		if(pendingFirmwareReq!=null) {
			sendIoCtrl(pendingFirmwareReq.getData(), 0x1217);
			return true;
		}
		return false;
	}

	public void checkFirmwareVersionSimple(Context context, DeviceConnection deviceConnection,String token,int pkid,boolean latestVer){
		// Passes type 0 and no versions or handler, so results land only in the fields.
		checkFirmwareVersion(context,deviceConnection,token,pkid,0,null,null,latestVer,null);
	}
	public void setLightSensor(int i) {

		byte data[] = new byte[8];
		// The value is the only nonzero byte, at 5.
		data[5] = (byte)i;
		sendIoCtrl(data, 282);
	}

	public int versionToInt(String readableVersion) {

		String verArr[] = readableVersion.split("\\.");
		int xverInt = (Integer.parseInt(verArr[0]) << 24) | (Integer.parseInt(verArr[1]) << 16) | (Integer.parseInt(verArr[2]) << 8) | (Integer.parseInt(verArr[3]) << 0);

		return xverInt;
	}
	public void setBrightness(int i) {

		byte data[]=new byte[8];
		// Byte 5 is set to 1 and the level goes at byte 6.
		data[5]=1;
		data[6]=(byte) (i);
		sendIoCtrl(data,0x10A);

	}

	public void requestRestart() {
		byte data[] = new byte[8];

		// Only byte 5 is set to 1 in an 8-byte payload.
		data[5] = 1;

		sendIoCtrl(data, 58);

	}

	public void setRecordTimes(int maxSeconds, int idleSeconds, int h) {
		byte data[] = new byte[20];

		// Byte 5 holds h and byte 6 a fixed 60, ahead of the two little-endian second counts at 8
		// and 12.
		data[5] = (byte)h;
		data[6] = (byte)60;
		System.arraycopy(Packet.intToByteArray_Little(maxSeconds), 0, data, 8, 4);
		System.arraycopy(Packet.intToByteArray_Little(idleSeconds), 0, data, 12, 4);

		sendIoCtrl(data, 0x100);
	}

	public void clearStorage() {
		// Sends four zero bytes with command 44, the same command searchWifi sends with eight zero
		// bytes.
		byte data[] = new byte[4];

		sendIoCtrl(data, 44);
	}

	/**
	 * Drops the top byte and prints the lower three, so 0x01020304 becomes 2.3.4.
	 */
	public String formatVersion(int i) {
		byte[] byteaddr = new byte[4];
		StringBuffer sb = new StringBuffer();
		byteaddr[3] = (byte) (i);
		byteaddr[2] = (byte) (i >>> 8);
		byteaddr[1] = (byte) (i >>> 16);

		sb.append((int)(byteaddr[1]&0xff));
		sb.append('.');
		sb.append((int)(byteaddr[2]&0xff));
		sb.append('.');
		sb.append((int)(byteaddr[3]&0xff));

		return sb.toString();
	}

	public void sendStreamData(int streamindex, int flag, int index, int frameindex, int idx, int pp, byte[] data) {

		// Layout: flag at 4, stream index at 9, idx as a short at 10, 1200 data bytes from 12,
		// index at 1212, frame index at 1216 and pp at 1220; data shorter than 1200 bytes makes
		// the copy throw.
		byte[] avIoctrlRecvAudioData = new byte[1224];

		System.arraycopy(Packet.intToByteArray_Little(flag), 0, avIoctrlRecvAudioData, 4,4);
		avIoctrlRecvAudioData[8+1] = (byte)streamindex;
		System.arraycopy(Packet.shortToByteArray_Little((short) idx), 0,  avIoctrlRecvAudioData, 8+2,2);
		System.arraycopy((data), 0, avIoctrlRecvAudioData, 8+4, 1200);
		System.arraycopy(Packet.shortToByteArray_Little((short) index), 0,  avIoctrlRecvAudioData, 1212,2);
		System.arraycopy(Packet.intToByteArray_Little(frameindex), 0,  avIoctrlRecvAudioData, 1216, 4);
		System.arraycopy(Packet.intToByteArray_Little(pp), 0,  avIoctrlRecvAudioData, 1220, 4);

		sendIoCtrl(avIoctrlRecvAudioData, 262);

	}

	public void setSleepMode() {
		// The payload is the int 1 in little-endian order.
		sendIoCtrl(Packet.intToByteArray_Little(1), 130);
	}


	@Override
	public String toString() {
		// Some labels differ from the field names, such as osdEnable for videoOutput; newMagic is
		// printed in hex with each ffffff removed, so -2 prints as fe.
		return "localVersion:"+ this.localVersion+ "\n"+
				"videoQuality:"+ this.videoQuality + "\n"+
				"videoFlips:"+ this.flipStatus + "\n"+
				"envMode:"+ this.envMode + "\n"+
				"motionSensitivity:"+ this.motionSens + "\n"+
				"alarmMode:"+ this.alarmMode + "\n"+
				"audioCodec:"+ this.audioCodec + "\n"+
				"recordMode:"+ this.recordMode + "\n"+
				"pir:"+ this.pir + "\n"+
				"delayTime:"+ this.delayTime + "\n"+
				"timeZone:"+ this.timeZone + "\n"+
				"osdEnable:"+ this.videoOutput + "\n"+
				"enableDST:"+ this.enableDst + "\n"+
				"acPowerFreq:"+ this.acPowerFreq + "\n"+
				"country:"+ this.country + "\n"+
				"freeSize:"+ this.freeSize+ "\n" +
				"totalSize:"+ this.totalSize + "\n"+
				"iccid:"+ this.iccid + "\n"+
				"providerCloud:"+ this.providerCloud + "\n"+
				"led:"+ this.ledStatus  + "\n"+
				"dormancyTime:"+ this.dormancyTime + "\n"+
				"workMode:"+ this.workMode + "\n"+
				"firmwareVersion:"+ this.firmwareVersion + "\n"+
				"deviceMode:"+ this.deviceMode + "\n"+
				"deviceProduct:"+ this.deviceProduct + "\n"+
				"ssid:"+ this.ssid + "\n"+
				"pirAlarm:"+ this.pirAlarm + "\n"+
				"videoToSd:"+ this.videoToSd + "\n"+
				"sdMemoryDisplay:"+ this.sdMemoryDisplay + "\n" +
				"plugOutDetect:"+ this.plugOutDetect+ "\n" +
				"SimRetry:"+ this.simRetry + "\n"+
				"inputVolume:"+ this.audioLevel + "\n"+
				"outputVolume:"+ this.videoStreamControl + "\n"+
				"personDet:"+ this.personDetect + "\n"+
				"humanTrack:"+ this.humanTrack + "\n"+
				"curCarrier:"+ this.curCarrier + "\n"+
				"curCarrierSingal:"+ this.curCarrierSingal + "\n"+
				"optCarrier1:"+ this.optCarrier1 + "\n"+
				"optCarrierSingal1:"+ this.optCarrierSingal1 + "\n"+
				"optCarrier2:"+ this.optCarrier2 + "\n"+
				"optCarrierSingal2:"+ this.optCarrierSingal2+"\n"+
				"newMagic:"+Integer.toHexString(newMagic).replace("ffffff", "")+"\n";
	}

	public void setUserName(int index, String string) {
		// Index at 6, name length at 7 and the name from 8, so the name must fit 16 bytes.
		byte data[] = new byte[24];
		for(int i=0;i<24;i++)
		{
			data[i] =0x00;
		}

		byte namebuf[] = string.getBytes();
		data[6] = (byte)index;
		data[7] = (byte)namebuf.length;

		System.arraycopy((namebuf), 0, data, 8,namebuf.length);

		sendIoCtrl(data, 0x18);
	}


	public void sendAvTimeCommand(int timeDay, short reqseq, int optionflag) {
		stP4PAVCmd pavCmd = new stP4PAVCmd();
		//command
		pavCmd.command = 0x09;
		//time stamp，may not necessary
		pavCmd.stTimeDay = timeDay;
		//request sequence, for command，to match the request of command，may not necessary
		pavCmd.reqseq = reqseq;
		// Only the low byte of the option flag is kept.
		pavCmd.optionflag = (byte)optionflag;

		sendAvCtrl(pavCmd);
	}

	public void setAccount(String account) {
		byte data[]=new byte[32];
		// Byte 4 and byte 28 are both set to 1 around the account field.
		data[4]=1;

		byte namebuf[] = account.getBytes();

		// fixed 20-byte account field
		System.arraycopy((namebuf), 0, data, 8, Math.min(namebuf.length, 20));

		// The account copy stops at 20 bytes, so bytes 8 to 27 never reach this flag.
		data[28]=1;

		sendIoCtrl(data,38);
	}

	public void requestSnapshot() {
		byte data[]=new byte[8];
		// Only byte 5 is set to 1 in an 8-byte payload.
		data[5]=1;
		sendIoCtrl(data,64);
	}

	public void sendAvPlayCommand(int timeDay, short reqseq) {
		stP4PAVCmd pavCmd = new stP4PAVCmd();
		//command
		pavCmd.command = 0x07;
		//time stamp, may not necessary
		pavCmd.stTimeDay = timeDay;
		//request sequence，for command，to match the request of command，may not necessary
		pavCmd.reqseq = reqseq;
		//play record
		pavCmd.playrecord = 1;

		sendAvCtrl(pavCmd);

	}

	// PTZ: direction at 4 (0 stop, 1 up, 2 down, 3 right, 6 left), speed level at 5 (0 keeps it)
	public void sendPtzCommand(int direction, int speed) {
		// The byte layout is given in the comment above; speed is cut to one byte.
		byte data[] = new byte[8];
		data[4] = (byte)direction;
		data[5] = (byte)speed;
		sendIoCtrl(data, 0x1100);
	}

	public void sendPtzCommand(int direction) {
		// Sends speed 0, which keeps the current speed level.
		sendPtzCommand(direction, 0);
	}

	public void setCloudRecordType(int type) {
		byte data[] = new byte[8];
		// The type is the only value, at byte 5.
		data[5] = (byte)type;
		sendIoCtrl(data, 0x1106);
	}

	public void setSdVideoSwitch(int status) {
		// Caches the status locally before sending, without waiting for a reply.
		sdVideoSwitch = status;
		byte data[] = new byte[8];
		data[5] = (byte)status;
		sendIoCtrl(data, 0x1108);
	}

	public void setLightStatus(int status, int wk) {
		byte data[] = new byte[8];
		// Status at byte 5 and the second value at byte 6.
		data[5] = (byte)status;
		data[6] = (byte)wk;
		sendIoCtrl(data, 0x118);
	}

	public void formatSdCard() {
		byte data[] = new byte[8];
		// Only byte 5 is set to 1 in an 8-byte payload.
		data[5] = 1;
		sendIoCtrl(data, 896);
	}

	// box: bell list (reply 35), byte 4 = 0 status, 1 search
	public void requestBellStatus() {
		sendIoCtrl(new byte[8], 34);
	}

	public void searchDevices() {
		byte data[] = new byte[8];
		// Sends command 34 with byte 4 set to 1, the search case of requestBellStatus.
		data[4] = 1;
		sendIoCtrl(data, 34);
	}

	// box: bell uid from offset 8 (20 bytes); byte 4 = 0 remove, 2 relay the found bells
	public void removeBell(String uid) {
		byte data[] = new byte[28];
		byte uidbuf[] = uid.getBytes();
		// Byte 4 stays 0, the remove case, and the UID is cut to 20 bytes.
		System.arraycopy(uidbuf, 0, data, 8, Math.min(uidbuf.length, 20));
		sendIoCtrl(data, 36);
	}

	public void startRelay() {
		byte data[] = new byte[28];
		// No UID is written; byte 4 set to 2 selects relaying.
		data[4] = 2;
		sendIoCtrl(data, 36);
	}

	// box: Wi-Fi list (reply 45)
	public void searchWifi() {
		sendIoCtrl(new byte[8], 44);
	}

	// microphone (in) and speaker (out) volume, 0..100: byte 5 in, byte 6 out; the camera answers
	// IOTYPE_SET_VOLUME_RESP with the same bytes
	public static final int IOTYPE_SET_VOLUME_REQ = 0x1246;
	public static final int IOTYPE_SET_VOLUME_RESP = 0x1247;
	// camera log upload: byte 4 the store (0 Aliyun, 1 Amazon); the answer's byte 4 is 0 when the
	// upload started
	public static final int IOTYPE_UPLOAD_LOG_REQ = 0x1248;
	public static final int IOTYPE_UPLOAD_LOG_RESP = 0x1249;
	// SD card events from start to end (seconds, bytes 4..7 and 8..11); answered by one or more
	// IOTYPE_LIST_EVENT_RESP: byte 4 the count in it, byte 5 1 on the last, then 16 bytes an
	// event from 8: start 0..3, length in seconds 4..7, event type 8, file type 9, index 10..11
	public static final int IOTYPE_LIST_EVENT_REQ = 0x0318;
	public static final int IOTYPE_LIST_EVENT_RESP = 0x0319;

	public void setVolume(int in, int out) {
		// Caches both levels before sending, so toString shows them even if the camera's reply
		// never arrives.
		audioLevel = in;
		videoStreamControl = out;
		byte data[] = new byte[8];
		data[5] = (byte) in;
		data[6] = (byte) out;
		sendIoCtrl(data, IOTYPE_SET_VOLUME_REQ);
	}

	public void listEvents(int start, int end) {
		byte data[] = new byte[12];
		// Start and end go as little-endian ints at bytes 4 and 8 of a 12-byte payload.
		System.arraycopy(Packet.intToByteArray_Little(start), 0, data, 4, 4);
		System.arraycopy(Packet.intToByteArray_Little(end), 0, data, 8, 4);
		sendIoCtrl(data, IOTYPE_LIST_EVENT_REQ);
	}

	public void uploadLog(int store) {
		byte data[] = new byte[8];
		// The store choice is cut to one byte at offset 4.
		data[4] = (byte) store;
		sendIoCtrl(data, IOTYPE_UPLOAD_LOG_REQ);
	}
}
