/*
 * Holds the fields of one push event (device, event code, state, zone, face-recognition result,
 * preview image) as a Serializable bean. getInstance hands every caller the same lazily created
 * object, so each setter call overwrites what earlier holders of that object see.
 */
package cn.sylato.push;

import java.io.Serializable;

public class Message  implements Serializable {

	/**
	 * Static, so it is not part of the serialized form; it stays null until the first getInstance
	 * call.
	 */
	static Message message;
	String uid;
	String event;
	String time;//消息时间
	String state;
	String value;
	String zoneid;
	String deviceName;
	String aiResult;//人脸识别结果

	String preImg;//截图
	/**
	 * Creates the shared object on the first call only; later calls return the same object with
	 * whatever fields were last set.
	 */
	public static Message getInstance()
	{
		if (message == null)
		{
			message =new Message();
		}
		return message;
	}

	public String getAiResult() {
		return aiResult;
	}
	public void setAiResult(String aiResult) {
		this.aiResult = aiResult;
	}

	public String getDeviceName() {
		return deviceName;
	}
	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}

	public String getEvent() {
		return event;
	}
	public void setEvent(String event) {
		this.event = event;
	}
	public String getUid() {
		return uid;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getTime() {
		return time;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public String getState() { return state; }
	public void setState(String state) {
		this.state = state;
	}
	public String getValue() { return value; }
	public void setValue(String value) {
		this.value = value;
	}
	public String getZoneid() { return zoneid; }
	public void setZoneid(String zoneid) {
		this.zoneid = zoneid;
	}
	public String getPreImg() {
		return preImg;
	}
	public void setPreImg(String preImg) {
		this.preImg = preImg;
	}
}
