/*
 * Stores app settings and identifiers in SharedPreferences files, mostly one file per setting,
 * each named by a string constant of this class. Every setter writes one key with commit(), which
 * writes to disk before it returns. Nearly every getter first checks whether its whole file is
 * empty and returns a fallback if so; otherwise it reads the key with its own default. Where those
 * two values differ, a getter can return one result before anything is stored in its file and
 * another once other keys exist there. Many settings are keyed by a caller-supplied id, so one
 * file holds one entry per id.
 */
package cn.sylato.util;

import android.content.Context;
import android.content.SharedPreferences;

import cn.sylato.xega.R;

import java.util.Arrays;

/**
 * All members are static, and the class keeps no state of its own; everything lives in the
 * preference files reached through the Context that is passed in.
 */
public class SharedPreferencesMaganger {

	/*------------------------------------ 指示引导界面 ----------------------------------------*/
	//指示界面字段
	private static final String GUIDE = "GUIDE";

	/**
	 * These public keys sit beside GUIDE, whose file isNeedGuile and setGuilded read and write by
	 * strId.
	 */
	public static final String GUIDE_LIVE = "GUIDE_LIVE";	//实时画面图片

	public static final String GUIDE_LIVE_EXT = "GUIDE_LIVE_EXT"; //实时画面扫码帮助界面

	public static final String GUIDE_MAIN = "GUIDE_MAIN";	//序列号ID管理 界面

	public static final String GUIDE_PHOTO = "GUIDE_PHOTO";	//相册  云相册图片

	public static final String GUIDE_CLOUD = "GUIDE_CLOUD";	//云存储  图片

	public static final String GUIDE_MY = "GUIDE_MY";		//我 界面
	/*------------------------------------ 指示引导界面 ----------------------------------------*/

	/*------------------------------------ 客服id与用户id  ----------------------------------------*/
	private static final String SOBOT_GROUPID = "SOBOT_GROUPID";
	/**
	 * Writes value under strId in the SOBOT_GROUPID file; under SharedPreferences editor rules, a
	 * null value removes the key instead.
	 */
	public static void setGroupId(Context context, String strId,  String value){
		SharedPreferences preferences = context.getSharedPreferences(SOBOT_GROUPID, Context.MODE_PRIVATE);
		preferences.edit().putString(strId, value).commit();
	}

	public static String getGroupId(Context context, String strId){
		SharedPreferences preferences = context.getSharedPreferences(SOBOT_GROUPID, Context.MODE_PRIVATE);

		// An empty file returns "", but a non-empty file that lacks strId returns null, so callers
		// must handle both.
		if (!preferences.getAll().isEmpty())
			return preferences.getString(strId, null);
		else{
			return "";
		}
	}

	private static final String SOBOT_TICKETID = "SOBOT_TICKETID";
	/**
	 * Stores one ticket id per strId in its own file, separate from the group ids.
	 */
	public static void setTicketId(Context context, String strId, String value){
		SharedPreferences preferences = context.getSharedPreferences(SOBOT_TICKETID, Context.MODE_PRIVATE);
		preferences.edit().putString(strId, value).commit();
	}

	public static String getTicketId(Context context, String strId){
		SharedPreferences preferences = context.getSharedPreferences(SOBOT_TICKETID, Context.MODE_PRIVATE);

		// This follows the same split as getGroupId: "" when the file is empty, null when only
		// this key is missing.
		if (!preferences.getAll().isEmpty()) {
			return preferences.getString(strId, null);
		}
		else{
			return "";
		}
	}

	/*-------------------------------- 好友共享码json序列号  ----------------------------------------*/
	private static final String FRIEND_JSON = "FRIEND_JSON";
	public static void setFriendJson(Context context, String strId,  String value){
		SharedPreferences preferences = context.getSharedPreferences(FRIEND_JSON, Context.MODE_PRIVATE);
		preferences.edit().putString(strId, value).commit();
	}

	public static String getFriendJson(Context context, String strId){
		// A null strId returns "" before any file is opened.
		if(strId == null){
			return "";
		}
		SharedPreferences preferences = context.getSharedPreferences(FRIEND_JSON, Context.MODE_PRIVATE);

		// Both paths return "", so a missing key cannot be told apart from an empty file.
		if (!preferences.getAll().isEmpty())
			return preferences.getString(strId, "");
		else{
			return "";
		}
	}

	/*---------------------------------------　device id　 ------------------------------*/
	private static final String TALK_DUPLEX = "TALK_DUPLEX";
	/**
	 * Stores one duplex flag per key; the meaning of true and false is given on getTalkDuplex.
	 */
	public static void setTalkDuplex(Context context, String key, boolean sts){
		SharedPreferences preferences = context.getSharedPreferences(TALK_DUPLEX, Context.MODE_PRIVATE);

		preferences.edit().putBoolean(key, sts).commit();
	}

	/**
	 * 对双工还是单工 true 表示双工 false表示单工
	 * @param context
	 * @return
	 */
	public static boolean getTalkDuplex(Context context, String key){
		SharedPreferences preferences = context.getSharedPreferences(TALK_DUPLEX, Context.MODE_PRIVATE);

		// Duplex (true) is the result both when the file is empty and when the key is absent.
		if (!preferences.getAll().isEmpty()) {
			return preferences.getBoolean(key, true);
		} else
			return true;
	}

	private static final String USER_AUTH = "User_Auth";

	/**
	 * Stores one int per user id in the User_Auth file.
	 */
	public static void setUserAuth(Context context, String UserId, int value) {
		SharedPreferences preferences = context.getSharedPreferences(USER_AUTH, Context.MODE_PRIVATE);
		preferences.edit().putInt(UserId, value).commit();
	}

	public static int getUserAuth(Context context, String UserId)
	{
		SharedPreferences preferences = context.getSharedPreferences(USER_AUTH, Context.MODE_PRIVATE);

		// The result is 1 both for an empty file and for an unknown user id.
		if (!preferences.getAll().isEmpty()) {
			return preferences.getInt(UserId, 1);
		} else
			return 1;
	}

	private static final String Use_SoundTouch = "Use_SoundTouch";
	/**
	 * Despite the name, this only records the flag for key; isUseSoundTouch reads it back.
	 */
	public static void useSoundTouch(Context context, String key, boolean sts){
		SharedPreferences preferences = context.getSharedPreferences(Use_SoundTouch, Context.MODE_PRIVATE);
		preferences.edit().putBoolean(key, sts).commit();
	}

	/**
	 * 是否使用soundtouch
	 * @param context
	 * @return
	 */
	public static boolean isUseSoundTouch(Context context, String key){
		SharedPreferences preferences = context.getSharedPreferences(Use_SoundTouch, Context.MODE_PRIVATE);

		// Both fallbacks are true, so SoundTouch counts as on until a false is stored for the key.
		if (!preferences.getAll().isEmpty()) {
			return preferences.getBoolean(key, true);
		} else
			return true;
	}

	//保持在线状态
	private static final String Keep_Live = "Keep_Live";
	/**
	 * Keep_Live is both the file name and the only key written, so the file holds one entry.
	 */
	public static void setKeepLive(Context context, boolean sts){
		SharedPreferences preferences = context.getSharedPreferences(Keep_Live, Context.MODE_PRIVATE);
		preferences.edit().putBoolean(Keep_Live, sts).commit();
	}

	/**
	 * 是否保持在线状态
	 * @param context
	 * @return
	 */
	public static boolean isKeepLive(Context context){
		SharedPreferences preferences = context.getSharedPreferences(Keep_Live, Context.MODE_PRIVATE);

		// An empty file gives true; the false default applies only when the file has entries but
		// none under Keep_Live.
		if (!preferences.getAll().isEmpty()) {
			return preferences.getBoolean(Keep_Live, false);
		} else
			return true;
	}

	/*-------------------------------- 推送开关  ------------------------------*/
	private static final String OPEN_PUSH = "OPEN_PUSH";
	/**
	 * Stores one push-state int per user id.
	 */
	public static void setPushState(Context context, String UserId, int value) {
		SharedPreferences preferences = context.getSharedPreferences(OPEN_PUSH, Context.MODE_PRIVATE);
		preferences.edit().putInt(UserId, value).commit();
	}

	public static int getPushState(Context context, String UserId)
	{
		SharedPreferences preferences = context.getSharedPreferences(OPEN_PUSH, Context.MODE_PRIVATE);

		// An unknown user and an empty file both give 1.
		if (!preferences.getAll().isEmpty()) {
			return preferences.getInt(UserId, 1);
		} else
			return 1;
	}

	private static final String HW_DEVICE_TOKEN = "HW_DEVICE_TOKEN";
	public static void setHwDeviceToken(Context context, String value) {
		// The literal key equals HW_DEVICE_TOKEN's value, so getHwDeviceToken reads back the same
		// entry.
		context.getSharedPreferences(HW_DEVICE_TOKEN, Context.MODE_PRIVATE).edit().putString("HW_DEVICE_TOKEN", value).commit();
	}

	public static String getHwDeviceToken(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(HW_DEVICE_TOKEN, Context.MODE_PRIVATE);

		if (!preferences.getAll().isEmpty()) {
			// Both fallbacks are "", so a stored empty token looks the same as no token.
			return preferences.getString(HW_DEVICE_TOKEN, "");
		} else
			return "";
	}

	/**
	 * 各推送平台的注册id，key为推送类型
	 */
	public static final String PUSH_REGID_JI = "PUSH_REGID_JI";
	public static final String PUSH_REGID_VIVO = "PUSH_REGID_VIVO";
	public static final String PUSH_REGID_XIAOMI = "PUSH_REGID_XIAOMI";
	private static final String PUSH_REGID = "PUSH_REGID";

	public static void setPushRegid(Context context, String token, String type)
	{
		// The arguments are swapped compared with the other setters: token is the value and type
		// is the key, such as PUSH_REGID_JI.
		context.getSharedPreferences(PUSH_REGID, Context.MODE_PRIVATE).edit().putString(type, token).commit();
	}

	public static String getPushRegid(Context context, String type)
	{
		SharedPreferences preferences = context.getSharedPreferences(PUSH_REGID, Context.MODE_PRIVATE);

		if (!preferences.getAll().isEmpty()) {
			// Returns null when the type was never stored or the file is empty.
			return preferences.getString(type, null);
		} else
			return null;
	}

	private static final String DEFAULT_AUDIO_LIVE = "DEFAULT_AUDIO_LIVE";

	public static boolean getDefaultMuteLive(Context context, String key)
	{
		SharedPreferences preferences = context.getSharedPreferences(DEFAULT_AUDIO_LIVE, Context.MODE_PRIVATE);

		// Live audio counts as muted (true) for any device without a stored value.
		if (!preferences.getAll().isEmpty()) {
			return preferences.getBoolean(key, true);
		} else
			return true;
	}

	/**
	 * key:deviceId
	 * value: mute true or false
	 * @param context
	 * @param key
	 * @param value
	 */
	public static void setDefaultMuteLive(Context context, String key, boolean value)
	{
		// The edit is committed at once, so the next getDefaultMuteLive call sees it.
		SharedPreferences preferences = context.getSharedPreferences(DEFAULT_AUDIO_LIVE, Context.MODE_PRIVATE);

			preferences.edit().putBoolean(key, value).commit();
	}

	private static final String DEFAULT_AUDIO_PLAYBACK = "DEFAULT_AUDIO_PLAYBACK";

	public static boolean getDefaultMutePlayback(Context context, String key)
	{
		SharedPreferences preferences = context.getSharedPreferences(DEFAULT_AUDIO_PLAYBACK, Context.MODE_PRIVATE);

		// Unlike live audio, playback counts as unmuted (false) until set.
		if (!preferences.getAll().isEmpty()) {
			return preferences.getBoolean(key, false);
		} else
			return false;
	}

	/**
	 * key:deviceId
	 * value: mute true or false
	 * @param context
	 * @param key
	 * @param value
	 */
	public static void setDefaultMutePlayback(Context context, String key, boolean value)
	{
		SharedPreferences preferences = context.getSharedPreferences(DEFAULT_AUDIO_PLAYBACK, Context.MODE_PRIVATE);

			preferences.edit().putBoolean(key, value).commit();
	}

	private static final String DEFAULT_ALARM_VIBRATE = "DEFAULT_ALARM_VIBRATE";
	private static final String DEFAULT_ALARM_RING = "DEFAULT_ALARM_RING";

	public static boolean getDefaultAlarmVibrate(Context context, String key)
	{
		SharedPreferences preferences = context.getSharedPreferences(DEFAULT_ALARM_VIBRATE, Context.MODE_PRIVATE);

		// Vibration counts as off for a device without a stored value.
		if (!preferences.getAll().isEmpty()) {
			return preferences.getBoolean(key, false);
		} else
			return false;
	}

	/**
	 * key:deviceId
	 * value: vibrate true or false
	 * @param context
	 * @param key
	 * @param value
	 */
	public static void setDefaultAlarmVibrate(Context context, String key, boolean value)
	{
		SharedPreferences preferences = context.getSharedPreferences(DEFAULT_ALARM_VIBRATE, Context.MODE_PRIVATE);

		preferences.edit().putBoolean(key, value).commit();
	}

	public static boolean getDefaultAlarmRingMute(Context context, String key)
	{
		SharedPreferences preferences = context.getSharedPreferences(DEFAULT_ALARM_RING, Context.MODE_PRIVATE);

		// The ring counts as not muted unless true is stored for the device.
		if (!preferences.getAll().isEmpty()) {
			return preferences.getBoolean(key, false);
		} else
			return false;
	}

	/**
	 * key:deviceId
	 * value: mute true or false
	 * @param context
	 * @param key
	 * @param value
	 */
	public static void setDefaultAlarmRingMute(Context context, String key, boolean value)
	{
		SharedPreferences preferences = context.getSharedPreferences(DEFAULT_ALARM_RING, Context.MODE_PRIVATE);

		preferences.edit().putBoolean(key, value).commit();
	}

	private static final String DEFAULT_QUALITY_LIVE = "DEFAULT_QUALITY_LIVE";

	public static int getDefaultVideoQuality(Context context, String key)
	{
		SharedPreferences preferences = context.getSharedPreferences(DEFAULT_QUALITY_LIVE, Context.MODE_PRIVATE);

		// Quality 0 is returned for any device without a stored quality.
		if (!preferences.getAll().isEmpty()) {
			return preferences.getInt(key, 0);
		} else
			return 0;
	}

	/**
	 * key:device ID
	 * value:video quality
	 * @param context
	 * @param key
	 * @param value
	 */
	public static void setDefaultVideoQuality(Context context, String key, int value)
	{
		SharedPreferences preferences = context.getSharedPreferences(DEFAULT_QUALITY_LIVE, Context.MODE_PRIVATE);

		preferences.edit().putInt(key, value).commit();
	}

	public static String getGuestPermission(Context context) {
		//默认值：资源数组去掉括号和空格后的逗号分隔串
		String permission = Arrays.toString(context.getResources().getStringArray(R.array.guest_permission)).replace("[", "").replace("]", "").replace(" ", "");

		SharedPreferences preferences = context.getSharedPreferences(GUEST_PERMISSION, Context.MODE_PRIVATE);

		// The stored string replaces the resource default once setGuestPermission has written this
		// key.
		if (!preferences.getAll().isEmpty()) {
			return preferences.getString(GUEST_PERMISSION, permission);
		} else
			return permission;
	}

	public static void setGuestPermission(Context context, String value) {

		context.getSharedPreferences(GUEST_PERMISSION, Context.MODE_PRIVATE).edit().putString(GUEST_PERMISSION, value).commit();
	}

	/**
	 * This is a compile-time constant, so declaring it below its users has no effect on their
	 * behaviour.
	 */
	private static final String GUEST_PERMISSION = "GUEST_PERMISSION";

	public static boolean getBadge(Context context, String key)
	{
		SharedPreferences preferences = context.getSharedPreferences(SHOW_BADGE, Context.MODE_PRIVATE);

		if (!preferences.getAll().isEmpty()) {
			// The badge counts as hidden until true is stored for the key.
			return preferences.getBoolean(key, false);
		} else
			return false;
	}

	public static void setBadge(Context context, String key, boolean value)
	{
		SharedPreferences preferences = context.getSharedPreferences(SHOW_BADGE, Context.MODE_PRIVATE);

		preferences.edit().putBoolean(key, value).commit();
	}
	private static final String SHOW_BADGE = "SHOW_BADGE";

	public static float getBrightness(Context context)
	{
		SharedPreferences preferences = context.getSharedPreferences(DEFAULT_BRIGHTNESS_LIVE, Context.MODE_PRIVATE);

		// -1 marks brightness as never saved, both for an empty file and for a missing key.
		if (!preferences.getAll().isEmpty())
			return preferences.getFloat(DEFAULT_BRIGHTNESS_LIVE, (float)-1);
		else
			return -1;
	}

	public static void setBrightness(Context context, float value)
	{
		SharedPreferences preferences = context.getSharedPreferences(DEFAULT_BRIGHTNESS_LIVE, Context.MODE_PRIVATE);

		// Takes any float as given, with no range check; setting -1 reads back the same as unset.
		preferences.edit().putFloat(DEFAULT_BRIGHTNESS_LIVE, value).commit();
	}

	private static final String DEFAULT_BRIGHTNESS_LIVE = "DEFAULT_BRIGHTNESS_LIVE";

	public static String getUserPermission(Context context) {
		//默认值：资源数组去掉括号和空格后的逗号分隔串
		String permission = Arrays.toString(context.getResources().getStringArray(R.array.user_permission)).replace("[", "").replace("]", "").replace(" ", "");

		SharedPreferences preferences = context.getSharedPreferences(USER_PERMISSION, Context.MODE_PRIVATE);

		if (!preferences.getAll().isEmpty()) {
			return preferences.getString(USER_PERMISSION, permission);
		} else
			return permission;
	}

	public static void setUserPermission(Context context, String value) {
		SharedPreferences preferences = context.getSharedPreferences(USER_PERMISSION, Context.MODE_PRIVATE);
		preferences.edit().putString(USER_PERMISSION, value).commit();
	}
	private static final String USER_PERMISSION = "USER_PERMISSION";

	/**
	 * Unlike the other permission getters, this one has no resource default; unset returns "".
	 */
	public static String getCustomPermission(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(CUSTOM_PERMISSION, Context.MODE_PRIVATE);

		if (!preferences.getAll().isEmpty()) {
			return (preferences.getString(CUSTOM_PERMISSION, ""));
		} else
			return "";
	}
	/**
	 * 设置客户端自定义权限，并在本地保存
	 * @param context
	 * @param permission
	 */
	public static void setCustomPermission(Context context, String permission)
	{
		SharedPreferences preferences = context.getSharedPreferences(CUSTOM_PERMISSION, Context.MODE_PRIVATE);
		preferences.edit().putString(CUSTOM_PERMISSION, permission).commit();
	}
	private static final String CUSTOM_PERMISSION = "CUSTOM_PERMISSION";
	private static final String ADMIN_PERMISSION = "ADMIN_PERMISSION";

	public static String getAdminPermission(Context context) {
		//默认值：资源数组去掉括号和空格后的逗号分隔串
		String permission = Arrays.toString(context.getResources().getStringArray(R.array.admin_permission)).replace("[", "").replace("]", "").replace(" ", "");

		SharedPreferences preferences = context.getSharedPreferences(ADMIN_PERMISSION, Context.MODE_PRIVATE);

		if (!preferences.getAll().isEmpty())
			return preferences.getString(ADMIN_PERMISSION, permission);
		else
			return permission;
	}

	public static void setAdminPermission(Context context, String value)
	{
		SharedPreferences preferences = context.getSharedPreferences(ADMIN_PERMISSION, Context.MODE_PRIVATE);
		preferences.edit().putString(ADMIN_PERMISSION, value).commit();
	}

	public static String getDeviceToken(Context context) {

		SharedPreferences preferences = context.getSharedPreferences(DEVICE_TOKEN, Context.MODE_PRIVATE);

		if (!preferences.getAll().isEmpty()) {
			// Returns null when no device token has been saved.
			return preferences.getString(DEVICE_TOKEN, null);
		} else
			return null;
	}

	public static void setDeviceToken(Context context, String value) {
		SharedPreferences preferences = context.getSharedPreferences(DEVICE_TOKEN, Context.MODE_PRIVATE);
		preferences.edit().putString(DEVICE_TOKEN, value).commit();
	}

	private static final String DEVICE_TOKEN = "DEVICE_TOKEN";

	/**
	 * This reads under the caller's key, the same key setDeviceIccid writes. When nothing is
	 * stored for the key, or the file is empty, it returns "".
	 */
	public static String getDeviceIccid(Context context, String key) {

		SharedPreferences preferences = context.getSharedPreferences(DEVICE_ICCID, Context.MODE_PRIVATE);

		if (!preferences.getAll().isEmpty()) {
			return preferences.getString(key, "");
		} else
			return "";
	}

	public static void setDeviceIccid(Context context, String key, String value)
	{
		SharedPreferences preferences = context.getSharedPreferences(DEVICE_ICCID, Context.MODE_PRIVATE);
		preferences.edit().putString(key, value).commit();
	}
	/**
	 * The file name string differs from the field name; changing the string would lose access to
	 * ICCIDs already saved.
	 */
	private static final String DEVICE_ICCID = "ICCID";

	public static String getFwVer(Context context, String key)
	{
		SharedPreferences preferences = context.getSharedPreferences(DEVICE_UPDATE_VER, Context.MODE_PRIVATE);

		if (!preferences.getAll().isEmpty()) {
			// Gives null for a device whose firmware version was never saved.
			return preferences.getString(key, null);
		} else
			return null;
	}

	public static void setFwVer(Context context, String key, String value)
	{
		SharedPreferences preferences = context.getSharedPreferences(DEVICE_UPDATE_VER, Context.MODE_PRIVATE);
		preferences.edit().putString(key, value).commit();
	}

	private static final String DEVICE_UPDATE_VER = "DEVICE_UPDATE_VER";

	public static int getFwRedFlag(Context context, String key)
	{
		SharedPreferences preferences = context.getSharedPreferences(DEVICE_UPDATE_RED_FLAG, Context.MODE_PRIVATE);

		if (!preferences.getAll().isEmpty()) {
			// -1 is returned when no flag is stored for the key or the file is empty.
			return preferences.getInt(key, -1);
		} else
			return -1;
	}

	public static void setFwRedFlag(Context context, String key, int value)
	{
		SharedPreferences preferences = context.getSharedPreferences(DEVICE_UPDATE_RED_FLAG, Context.MODE_PRIVATE);
		preferences.edit().putInt(key, value).commit();
	}

	/**
	 * The stored file name is "DEVICE_UPDATE_FLAG", not the field name; keep the string when
	 * renaming, or saved flags are lost.
	 */
	private static final String DEVICE_UPDATE_RED_FLAG = "DEVICE_UPDATE_FLAG";

	private static final String DEVICE_UPDATE_DIALOG_FLAG = "DEVICE_UPDATE_DIALOG_FLAG";

	public static int getFwDialogFlag(Context context, String key)
	{
		SharedPreferences preferences = context.getSharedPreferences(DEVICE_UPDATE_DIALOG_FLAG, Context.MODE_PRIVATE);

		// The two fallbacks differ: an empty file gives 0, while a missing key in a non-empty file
		// gives -1.
		if (!preferences.getAll().isEmpty()) {
			return preferences.getInt(key, -1);
		} else
			return 0;
	}

	public static void setFwDialogFlag(Context context, String key, int value)
	{
		SharedPreferences preferences = context.getSharedPreferences(DEVICE_UPDATE_DIALOG_FLAG, Context.MODE_PRIVATE);
		preferences.edit().putInt(key, value).commit();
	}

	public static long getPushTimestamp(Context context, String key)
	{
		SharedPreferences preferences = context.getSharedPreferences(DEVICE_PUSH_TIME, Context.MODE_PRIVATE);

		if (!preferences.getAll().isEmpty()) {
			// 0 stands for no saved push time for the key.
			return preferences.getLong(key, 0);
		} else
			return 0;
	}

	public static void setPushTimeStamp(Context context, String key, long time)
	{
		SharedPreferences preferences = context.getSharedPreferences(DEVICE_PUSH_TIME, Context.MODE_PRIVATE);
		// The timestamp is stored as a long under the caller's key.
		preferences.edit().putLong(key, time).commit();
	}

	private static final String DEVICE_PUSH_TIME = "DEVICE_PUSH_TIME";

	public static int getDevicePir(Context context, String key)
	{
		SharedPreferences preferences = context.getSharedPreferences(DEVICE_PIR, Context.MODE_PRIVATE);

		if (!preferences.getAll().isEmpty()) {
			// A device with no stored value reads as 0.
			return preferences.getInt(key, 0);
		} else
			return 0;
	}

	public static void setDevicePir(Context context, String key, int value)
	{
		SharedPreferences preferences = context.getSharedPreferences(DEVICE_PIR, Context.MODE_PRIVATE);
		preferences.edit().putInt(key, value).commit();
	}
	private static final String DEVICE_PIR = "DEVICE_PIR";

	public static String getTicketTitle(Context context) {

		SharedPreferences preferences = context.getSharedPreferences(SOBOT_TICKET_TITLE, Context.MODE_PRIVATE);

		if (!preferences.getAll().isEmpty()) {
			// Returns null when no title was saved.
			return preferences.getString(SOBOT_TICKET_TITLE, null);
		} else
			return null;
	}

	public static void setTicketTitle(Context context, String value) {
		// A null context makes the call do nothing, with no error.
		if(context != null) {
			SharedPreferences preferences = context.getSharedPreferences(SOBOT_TICKET_TITLE, Context.MODE_PRIVATE);
			preferences.edit().putString(SOBOT_TICKET_TITLE, value).commit();
		}
	}

	private static final String SOBOT_TICKET_TITLE = "SOBOT_TICKET_TITLE";

	public static int getDevicePkg(Context context, String key)
	{
		SharedPreferences preferences = context.getSharedPreferences(DEVICE_PKG, Context.MODE_PRIVATE);

		if (!preferences.getAll().isEmpty()) {
			// Any key without a stored value reads as 0.
			return preferences.getInt(key, 0);
		} else
			return 0;
	}

	public static void setDevicePkg(Context context, String key, int value)
	{
		SharedPreferences preferences = context.getSharedPreferences(DEVICE_PKG, Context.MODE_PRIVATE);
		preferences.edit().putInt(key, value).commit();
	}
	private static final String DEVICE_PKG = "DEVICE_PKG";

	public static int getDeviceFwVer(Context context, String key)
	{
		SharedPreferences preferences = context.getSharedPreferences(DEVICE_FWVER, Context.MODE_PRIVATE);

		if (!preferences.getAll().isEmpty()) {
			// An int version stored per key; 0 when unset, kept apart from the string versions of
			// getFwVer.
			return preferences.getInt(key, 0);
		} else
			return 0;
	}

	public static void setDeviceFwVer(Context context, String key, int value)
	{
		SharedPreferences preferences = context.getSharedPreferences(DEVICE_FWVER, Context.MODE_PRIVATE);
		preferences.edit().putInt(key, value).commit();
	}
	/**
	 * The file is named "DEVICE_VER"; keep that string so versions already saved stay readable.
	 */
	private static final String DEVICE_FWVER = "DEVICE_VER";

	/**----------------------------------------------------------------------------------------**/
	/********************************** 客服系统的存储 ***************************************/
	/**----------------------------------------------------------------------------------------**/
	public static String getSobotToken(Context context) {

		SharedPreferences preferences = context.getSharedPreferences(SOBOT_TOKEN, Context.MODE_PRIVATE);

		if (!preferences.getAll().isEmpty()) {
			// Returns null until setSobotToken has stored a token.
			return preferences.getString(SOBOT_TOKEN, null);
		} else
			return null;
	}

	public static void setSobotToken(Context context, String value) {
		SharedPreferences preferences = context.getSharedPreferences(SOBOT_TOKEN, Context.MODE_PRIVATE);
		preferences.edit().putString(SOBOT_TOKEN, value).commit();
	}
	private static final String SOBOT_TOKEN = "SOBOT_TOKEN";

	public static int getSobotTokenExp(Context context)
	{
		SharedPreferences preferences = context.getSharedPreferences(SOBOT_TOKEN_EXP, Context.MODE_PRIVATE);

		if (!preferences.getAll().isEmpty()) {
			// 0 is returned when no expiry was stored.
			return preferences.getInt(SOBOT_TOKEN_EXP, 0);
		} else
			return 0;

	}

	/**
	 * The parameter named token is the expiry int that gets stored.
	 */
	public static void setSobotTokenExp(Context context, int token)
	{
		SharedPreferences preferences = context.getSharedPreferences(SOBOT_TOKEN_EXP, Context.MODE_PRIVATE);
		preferences.edit().putInt(SOBOT_TOKEN_EXP, token).commit();
	}
	private static final String SOBOT_TOKEN_EXP = "SOBOT_TOKEN_EXP";

	/**
	 * ＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊消息推送小米，华为，极光＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊﹜
	 */
	public static boolean isUpdatePushToken(Context context) {

		SharedPreferences preferences = context.getSharedPreferences(UPDATE_PUSH_TOKEN, Context.MODE_PRIVATE);

		// An empty file gives true; false is returned only if the file has entries but lacks this
		// key, and this key is the only one written here.
		if (!preferences.getAll().isEmpty()) {
			return preferences.getBoolean(UPDATE_PUSH_TOKEN, false);
		} else
			return true;
	}

	public static void setUpdatePushToken(Context context, boolean value) {
		SharedPreferences preferences = context.getSharedPreferences(UPDATE_PUSH_TOKEN, Context.MODE_PRIVATE);
		preferences.edit().putBoolean(UPDATE_PUSH_TOKEN, value).commit();
	}

	private static final String UPDATE_PUSH_TOKEN = "UPDATE_PUSH_TOKEN";

	public static void setGuilded(Context context, String strId)
	{
		SharedPreferences preferences = context.getSharedPreferences(GUIDE, Context.MODE_PRIVATE);
		// Writing false marks strId's guide as done, so isNeedGuile returns false for it
		// afterwards.
		preferences.edit().putBoolean(strId, false).commit();
	}

	/**
	 * The guide is needed (true) until a false is stored for strId; a null context returns false,
	 * so no guide is shown.
	 */
	public static boolean isNeedGuile(Context context, String strId){
		if(context != null) {
			SharedPreferences preferences = context.getSharedPreferences(GUIDE, Context.MODE_PRIVATE);

			if (!preferences.getAll().isEmpty())
				return preferences.getBoolean(strId, true);
			else
				return true;
		}

			return false;

	}

	/**
	 * This overload writes any value, so passing true makes isNeedGuile report the guide as needed
	 * again.
	 */
	public static void setGuilded(Context context, String strId, boolean value){
		SharedPreferences preferences = context.getSharedPreferences(GUIDE, Context.MODE_PRIVATE);
		preferences.edit().putBoolean(strId, value).commit();
	}
}
