/*
 * Keeps a local SQLite cache of devices in four tables: the main device table, a box-device table,
 * a per-device snapshot table and a thumbnail table. The constructor creates any missing tables.
 * Most other methods open their own DatabaseHelper, run one query, insert, update or delete, and
 * close the database before returning, so no connection is held between calls. Device rows are
 * matched by their dev_uid text rather than by _id in every update, delete and lookup. The readers
 * rebuild a DeviceConnection with a filled DeviceInfo from each row by column position, so the
 * column order in DATABASE_CREATE and the index reads must stay in step.
 */
package app.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import cn.sylato.UbiaApplication;
import cn.sylato.bean.DeviceInfo;
import cn.sylato.util.DateUtil;
import cn.sylato.util.PreferenceUtil;

import com.sylato.IOTC.EventNotify;

import app.device.DeviceConnection;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地设备数据库：设备表、box设备表、截图表和缩略图表
 */
public class DeviceDatabase {

	/**
	 * Table names. The constructor creates each table only if it is missing, so a new name here
	 * means a new, empty table rather than a change to an existing one.
	 */
	private static final String TABLE_NAME_DEVICE = "ubox_device_16";
	private static final String TABLE_NAME_BOX_DEVICE = "ubox_box_device_1";
	private static final String TABLE_NAME_SNAPSHOT = "snapshot";
	private static final String TABLE_NAME_THUM = "thum";

	/**
	 * Column names of the device table. DEVICE_UID and DEVICE_SNAPSHOT are also used as the
	 * columns of the snapshot table, so renaming either one changes both schemas.
	 */
	private static final String DEVICE_UID = "dev_uid";
	private static final String DEVICE_NAME = "dev_nickname";
	private static final String DEVICE_USER_NAME = "dev_name";
	private static final String DEVICE_PASSWORD = "dev_pwd";
	private static final String DEVICE_VIEW_ACCOUNT = "view_acc";
	private static final String DEVICE_VIEW_PASSWORD = "view_pwd";
	private static final String DEVICE_NOTIFICATION_ENABLE = "event_notification";
	private static final String DEVICE_INSTALLMODE = "installmode";
	private static final String DEVICE_HARDWAREPKG = "hardware_pkg";
	
	private static final String DEVICE_OWNER = "owner";
	private static final String DEVICE_PERMISSIONS = "permissions";
	private static final String DEVICE_ROLE_NAME = "role_name";
	private static final String DEVICE_BELONG = "belong";
	private static final String DEVICE_STATUS = "status";
	private static final String DEVICE_SNAPSHOT = "snapshot";
	
	private static final String DEVICE_ZONEID = "zoneid";
	private static final String DEVICE_ICCID = "iccid";
	private static final String DEVICE_MODELNUM = "modelnum";
	private static final String DEVICE_FAMILY_ID = "familyId";
	private static final String DEVICE_BIND = "bind";
	private static final String DEVICE_FUNC = "dev_func";
	private static final String DEVICE_IMPORT = "import";
	private static final String DEVICE_WORKMODE_CUR = "workmodecur";
	private static final String DEVICE_WORKMODE_NEW = "workmodenew";
	/**
	 * This constant differs in case from the alexastatus column declared in DATABASE_CREATE.
	 * SQLite matches column names without regard to case, so writes through this constant land in
	 * that column.
	 */
	private static final String DEVICE_ALEXA_STATUS = "alexaStatus";
	private static final String DEVICE_OUR_SIM = "ourSim";
	private static final String DEVICE_NOTICE = "notice";
	private static final String DEVICE_TIME_DIFF = "time_diff";
	private static final String DEVICE_ENABLE_DST = "enable_dst";
	private static final String DEVICE_PRODUCT_ID = "product_id";

	/**
	 * Column names of the box-device table. Updates and deletes on that table match rows on
	 * BOX_UID.
	 */
	private static final String BOX_UID = "dev_box_uid";
	private static final String BOX_NAME = "dev_box_name";
	private static final String BOX_PASSWORD = "dev_box_pwd";
	private static final String BOX_LOCATION = "dev_box_location";
	private static final String BOX_FAMILY_ID = "dev_box_familyid";
	private static final String BOX_ZONEID = "dev_box_zoneid";
	
	/**
	 * Device table schema. getDeviceList and getDevice read columns by index in exactly this order
	 * (0 _id, 1 nickname, 2 uid, and so on up to 33 product_id and 34 cloud). A column inserted
	 * anywhere but at the end shifts every later index and must be mirrored in both readers. IF
	 * NOT EXISTS leaves an existing table as it is, so editing this string does not alter a table
	 * already on disk.
	 */
	private static final String DATABASE_CREATE = "CREATE TABLE IF NOT EXISTS "
			+ TABLE_NAME_DEVICE + "("
			+ "_id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT" + ","
			+ DEVICE_NAME + " VARCHAR(30) NULL" + ","
			+ DEVICE_UID + " VARCHAR(20) NULL" + ","
			+ DEVICE_USER_NAME + " VARCHAR(30) NULL" + ","
			+ DEVICE_PASSWORD + " VARCHAR(30) NULL" + ","
			+ DEVICE_VIEW_ACCOUNT + " VARCHAR(30) NULL" + ","
			+ DEVICE_VIEW_PASSWORD + " VARCHAR(30) NULL" + ","
			+ DEVICE_NOTIFICATION_ENABLE + " INTEGER" + ","
			+ "ask_format_sdcard INTEGER" + ","
			+ "camera_channel INTEGER" + ","
			+ DEVICE_SNAPSHOT + " BLOB" + ","
			+ "camera_public INTEGER" + ","
			+ DEVICE_INSTALLMODE + " INTEGER" + ","
			+ DEVICE_HARDWAREPKG + " INTEGER" + ","
			
			+ DEVICE_OWNER + " INTEGER" + ","
			+ DEVICE_PERMISSIONS + " VARCHAR(30)" + ","
			+ DEVICE_ROLE_NAME + " VARCHAR(30)" + ","
			+ DEVICE_BELONG + " VARCHAR(30)" + ","
			+ DEVICE_STATUS + " INTEGER(30)" + ","
			+ DEVICE_ZONEID + " INTEGER(30)" + ","
			+ DEVICE_ICCID + " VARCHAR(30)" + ","
			+ DEVICE_MODELNUM + " INTEGER(30)" + ","
			+ DEVICE_FAMILY_ID + " INTEGER(30)" + ","
			+ DEVICE_BIND + " INTEGER(30)" + ","
			+ DEVICE_FUNC + " INTEGER(30)" + ","
			+ DEVICE_IMPORT + " INTEGER(2)" + ","
			+ DEVICE_WORKMODE_CUR + " INTEGER(2)" + ","
			+ DEVICE_WORKMODE_NEW + " INTEGER(2)" + ","
			+ "alexastatus INTEGER(2)" + ","
			+ DEVICE_OUR_SIM + " INTEGER(2)" + ","
			+ DEVICE_NOTICE + " INTEGER(2)" + ","
			+ DEVICE_TIME_DIFF + " INTEGER(2)" + ","
			+ DEVICE_ENABLE_DST + " INTEGER(2)" + ","
			+ DEVICE_PRODUCT_ID + " VARCHAR(30)" + ","
			+ "cloud INTEGER(2)" + ");";

	/**
	 * Box-device schema. getLocalBoxDevice reads positions 1 to 6 as uid, name, password,
	 * location, family id and zone id.
	 */
	private static final String DATABASE_CREATE_DEVICE_BOX = "CREATE TABLE IF NOT EXISTS "
			+ TABLE_NAME_BOX_DEVICE + "("
			+ "_id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT" + ", "
			+ BOX_UID + " VARCHAR(20) NULL" + ","
			+ BOX_NAME + " VARCHAR(20) NULL" + ","
			+ BOX_PASSWORD + " VARCHAR(20) NULL" + ","
			+ BOX_LOCATION + " VARCHAR(10) NULL" + ","
			+ BOX_FAMILY_ID + " INTEGER(10) NULL" + ","
			+ BOX_ZONEID + " INTEGER(10) NULL" + ");";

	/**
	 * Snapshot table holding one image blob per row. getSnapshot and saveSnapshot find rows by
	 * dev_uid.
	 */
	private static final String DATABASE_CREATE_SNAPSHOT = "CREATE TABLE IF NOT EXISTS "
			+ TABLE_NAME_SNAPSHOT + "("
			+ "_id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT" + ","
			+ DEVICE_UID + " VARCHAR(20) NULL" + ","
			+ DEVICE_SNAPSHOT + " Blob" + ");";
	/**
	 * Thumbnail table holding a name and an image blob per row.
	 */
	private static final String DATABASE_CREATE_THUM = "CREATE TABLE IF NOT EXISTS "
			+ TABLE_NAME_THUM + "("
			+ "_id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT" + ","
			+ "name VARCHAR(20) NULL" + ","
			+ "thum Blob" + ");";

	static final String columnNames[] = { "Devid", "UserName" };
	/**
	 * Context used to build every DatabaseHelper. It stays null only when both the constructor
	 * argument and UbiaApplication.context were null; the clean methods retry the application
	 * context in that case.
	 */
	private Context context = null;
	
	public DeviceDatabase(Context context) {
		// A null argument falls back to the application-wide context.
		if (context == null)
			this.context = UbiaApplication.context;
		else
			this.context = context;
		
		// All four tables are created up front so that later methods can query them directly.
		// Because of IF NOT EXISTS, constructing the class repeatedly does no harm.
		if (this.context != null) {
			DatabaseHelper helper = null;
			SQLiteDatabase db = null;
			try {
				helper = new DatabaseHelper(this.context, null);
				db = helper.getWritableDatabase();
				db.execSQL(DATABASE_CREATE);
				db.execSQL(DATABASE_CREATE_DEVICE_BOX);
				db.execSQL(DATABASE_CREATE_SNAPSHOT);
				db.execSQL(DATABASE_CREATE_THUM);
			} catch (SQLException e) {
				// A failed CREATE is only printed, so construction never throws SQLException.
				e.printStackTrace();

			} finally {
				// Closing in finally releases the database whether or not the CREATE statements
				// succeeded.
				if (db != null) {
					db.close();
				}
				if (helper != null) {
					helper.close();
				}
			}
		}
	}
	
	// 绑定固定为1，最后一个参数写入enable_dst
	public long addDevice(String deviceName, String deviceUID, String USER_NAME,
            String VIEW_ACCOUNT, String VIEW_PASSWORD,int notificationEnable, int installmode,
            int hardwarePkg,int owner,String permissions,
            String role_name, int status,int zoneid,
            String iccid,int modelnum, int familyId, int dev_func) {
		// Fills the remaining insertDevice fields with fixed values: bind 1, the dev_func column
		// 0, the import flag true, both work modes and the Alexa status 0, ourSim and notice 1,
		// the time difference from DateUtil.getTimeDiff(), and an empty product id.
		return insertDevice( deviceName,  deviceUID,  USER_NAME,
				 VIEW_ACCOUNT,  VIEW_PASSWORD, notificationEnable, installmode,
				 hardwarePkg, owner, permissions, role_name, status, zoneid,
				 iccid, modelnum, familyId, 1, 0, true,0,0,0,1,1,
				 DateUtil.getTimeDiff(),dev_func,"");
	}
	/**
	 * Inserts one device row and returns its new _id, or -1 if anything throws. insertOrThrow
	 * turns an SQLite failure into an exception, so both kinds of failure end at the same -1.
	 * Nothing checks for an existing row with the same UID, so two calls for one device create two
	 * rows, and getDevice then returns the one with the lower _id.
	 */
	public long insertDevice(String deviceName, String deviceUID, String USER_NAME,
            String VIEW_ACCOUNT, String VIEW_PASSWORD, int notificationEnable, int installmode,
            int hardwarePkg,int owner,String permissions,
            String role_name, int status,int zoneid,
            String iccid,int modelnum, int familyId, int bind, int dev_func, boolean isImport,
            int uConWorkModeCur,int uConWorkModeNew, int alexaStatus, int ourSim,int notice,
            int timeDiff,int enableDST,String productId) {
		Log.d("zed..","addDevice:"+deviceName);
		SQLiteDatabase db = null;
		DatabaseHelper helper = null;
		try {
			ContentValues initialValues = new ContentValues();
			initialValues.put(DEVICE_NAME, deviceName);
			initialValues.put(DEVICE_UID, deviceUID);
			// The login name and password columns are always written as empty strings. The
			// USER_NAME argument is stored in the belong column below.
			initialValues.put(DEVICE_USER_NAME, "");
			initialValues.put(DEVICE_PASSWORD, "");
			initialValues.put(DEVICE_VIEW_ACCOUNT, VIEW_ACCOUNT);
			initialValues.put(DEVICE_VIEW_PASSWORD, VIEW_PASSWORD);
			initialValues.put(DEVICE_NOTIFICATION_ENABLE, notificationEnable);
			initialValues.put(DEVICE_INSTALLMODE, installmode);
			initialValues.put(DEVICE_HARDWAREPKG, hardwarePkg);
			initialValues.put(DEVICE_OWNER, owner);
			initialValues.put(DEVICE_PERMISSIONS, permissions);
			initialValues.put(DEVICE_ROLE_NAME, role_name);
			initialValues.put(DEVICE_BELONG, USER_NAME);
			initialValues.put(DEVICE_STATUS, status);
			initialValues.put(DEVICE_ZONEID, zoneid);
			initialValues.put(DEVICE_ICCID, iccid);
			initialValues.put(DEVICE_MODELNUM, modelnum);
			initialValues.put(DEVICE_FAMILY_ID, familyId);
			initialValues.put(DEVICE_BIND, bind);
			initialValues.put(DEVICE_FUNC, dev_func);
			// The boolean is stored as 1 or 0, and the readers turn it back into a boolean with ==
			// 1.
			initialValues.put(DEVICE_IMPORT, isImport?1:0);
			initialValues.put(DEVICE_WORKMODE_CUR, uConWorkModeCur);
			initialValues.put(DEVICE_WORKMODE_NEW, uConWorkModeNew);
			initialValues.put(DEVICE_ALEXA_STATUS, alexaStatus);
			initialValues.put(DEVICE_OUR_SIM, ourSim);
			initialValues.put(DEVICE_NOTICE, notice);
			initialValues.put(DEVICE_TIME_DIFF, timeDiff);
			initialValues.put(DEVICE_ENABLE_DST, enableDST);
			initialValues.put(DEVICE_PRODUCT_ID, productId);
			
			// A fresh helper is built for each call. The finally block closes both the database
			// and the helper, on success or failure.
			helper = new DatabaseHelper(context, null);
			db = helper.getWritableDatabase();
			long rowId = db.insertOrThrow(TABLE_NAME_DEVICE, null, initialValues);
			return rowId;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (db != null) {
				db.close();
			}
			if (helper != null) {
				helper.close();
			}
		}
		return -1;
	}
	/**
	 * 添加设备信息，绑定固定为1
	 */
	public long addDeviceExtended(String deviceName, String deviceUID, String USER_NAME,
            String VIEW_ACCOUNT, String VIEW_PASSWORD,int notificationEnable, int installmode,
            int hardwarePkg,int owner,String permissions,
            String role_name, int status,int zoneid,
            String iccid,int modelnum, int familyId, int dev_func, boolean isImport,
            int uConWorkModeCur,int uConWorkModeNew, int alexaStatus, int ourSim,int notice, int timeDiff,int enableDST,
            String productId) {
		// Same as insertDevice with bind forced to 1; every other argument passes through
		// unchanged.
		return insertDevice( deviceName,  deviceUID,  USER_NAME,
				 VIEW_ACCOUNT,  VIEW_PASSWORD, notificationEnable, installmode,
				 hardwarePkg, owner, permissions, role_name, status, zoneid,
				 iccid, modelnum, familyId, 1, dev_func, isImport,
				 uConWorkModeCur,uConWorkModeNew,alexaStatus,ourSim,notice,timeDiff,enableDST,productId);
	}
	/**
	 * Returns the _id of the lowest-numbered row whose dev_uid equals the argument exactly, or 0
	 * when no row matches. AUTOINCREMENT ids start at 1, so 0 can only mean not found.
	 */
	public long getDeviceId(String deviceUID)
	{
		SQLiteDatabase db = null;	
		DatabaseHelper helper =new DatabaseHelper(context, null);
		db=helper.getReadableDatabase();
		
		String whereClause=DEVICE_UID + " = ?";
		// The LIMIT is passed inside the orderBy argument, which the query builder appends after
		// ORDER BY, giving ORDER BY _id LIMIT 128.
		Cursor curs=db.query(TABLE_NAME_DEVICE, new String[]{"_id"}, whereClause,
				new String[]{String.valueOf(deviceUID)}, null, null, "_id LIMIT 128");
		
		// The body returns on the first row, so this loop acts as an if.
		while(curs.moveToNext())
    	{
    	   long id=curs.getLong(0);
    	   db.close();
    	   curs.close();
    	   helper.close();
    	   return id;
    	}
		db.close();
		curs.close();
		return 0;
	}
	
	
	//添加box设备
	public long addBoxDevice(String deviceName, String deviceUID, String password, String location
			, int zoneId, int familyId)
	{
		Log.d("zed..","addBoxDevice:"+deviceName);
		SQLiteDatabase db = null;
		DatabaseHelper helper = null;
		try
		{
			// Returns the new box row id, or -1 if the insert throws. Like insertDevice, it adds a
			// row even when the UID is already stored.
			ContentValues initialValues = new ContentValues();
			initialValues.put(BOX_UID, deviceUID);
			initialValues.put(BOX_NAME, deviceName);
			initialValues.put(BOX_PASSWORD, password);
			initialValues.put(BOX_LOCATION, location);
			initialValues.put(BOX_FAMILY_ID, familyId);
			initialValues.put(BOX_ZONEID, zoneId);
			
			helper = new DatabaseHelper(context, null);
			db = helper.getWritableDatabase();
			long rowId = db.insertOrThrow(TABLE_NAME_BOX_DEVICE, null, initialValues);
			return rowId;
			
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (db != null) {
				db.close();
			}			
			if (helper != null) {
				helper.close();
			}
		}
		return -1;
	}

	/**
	 * Update a box device.
	 */
	public void updateBoxDevice(String deviceName, String deviceUID,
			String password, String location, int zoneId, int familyId) {
		// Rewrites every box column of the rows whose dev_box_uid equals deviceUID exactly; the
		// UID itself is written back unchanged. The count of changed rows is only logged, so an
		// unknown UID causes no error.
		DatabaseHelper helper = new DatabaseHelper(context, null);
		SQLiteDatabase db = helper.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(BOX_UID, deviceUID);
		values.put(BOX_NAME, deviceName);
		values.put(BOX_PASSWORD, password);
		values.put(BOX_LOCATION, location);
		values.put(BOX_FAMILY_ID, familyId);
		values.put(BOX_ZONEID, zoneId);
		int r=db.update(TABLE_NAME_BOX_DEVICE, values, BOX_UID + " = ?",
				new String[]{String.valueOf(deviceUID)});
		Log.e(getClass().getName(),"zed..修改名称结果："+r+",dev_box_uid="+deviceUID);
		db.close();
		helper.close();
	}

	/**
	 * 更新设备信息，返回更新的行数，失败返回-1
	 */
	public long updateDevice(String deviceName, String deviceUID, String USER_NAME,
            String VIEW_ACCOUNT, String VIEW_PASSWORD, int notificationEnable, int installmode,
            int hardwarePkg,int owner,String permissions,
            String role_name, int status,int zoneid,
            String iccid,int modelnum, int familyId, int bind, int dev_func, boolean isImport,
            int uConWorkModeCur,int uConWorkModeNew, int alexaStatus, int ourSim,int notice,
            int timeDiff,int enableDST,String productId) {
		// Overwrites every written column of the matching device row, using the same empty login
		// fields and belong mapping as insertDevice. The result is the number of rows changed: 0
		// when no row has this UID, and -1 only when an exception is caught.
		SQLiteDatabase db = null;
		DatabaseHelper helper = null;
		try {
			ContentValues initialValues = new ContentValues();
			initialValues.put(DeviceDatabase.DEVICE_UID, deviceUID);
			initialValues.put(DEVICE_NAME, deviceName);
			initialValues.put(DEVICE_USER_NAME, "");
			initialValues.put(DEVICE_PASSWORD, "");
			initialValues.put(DEVICE_VIEW_ACCOUNT, VIEW_ACCOUNT);
			initialValues.put(DEVICE_VIEW_PASSWORD, VIEW_PASSWORD);
			initialValues.put(DEVICE_NOTIFICATION_ENABLE, notificationEnable);
			initialValues.put(DEVICE_INSTALLMODE, installmode);
			initialValues.put(DEVICE_HARDWAREPKG, hardwarePkg);
			initialValues.put(DEVICE_OWNER, owner);
			initialValues.put(DEVICE_PERMISSIONS, permissions);
			initialValues.put(DEVICE_ROLE_NAME, role_name);
			initialValues.put(DEVICE_BELONG, USER_NAME);
			initialValues.put(DEVICE_STATUS, status);
			initialValues.put(DEVICE_ZONEID, zoneid);
			initialValues.put(DEVICE_ICCID, iccid);
			initialValues.put(DEVICE_MODELNUM, modelnum);
			initialValues.put(DEVICE_FAMILY_ID, familyId);
			initialValues.put(DEVICE_BIND, bind);
			initialValues.put(DEVICE_FUNC, dev_func);
			initialValues.put(DEVICE_IMPORT, isImport?1:0);
			initialValues.put(DEVICE_WORKMODE_CUR, uConWorkModeCur);
			initialValues.put(DEVICE_WORKMODE_NEW, uConWorkModeNew);
			initialValues.put(DEVICE_ALEXA_STATUS, alexaStatus);
			initialValues.put(DEVICE_OUR_SIM, ourSim);
			initialValues.put(DEVICE_NOTICE, notice);
			initialValues.put(DEVICE_TIME_DIFF, timeDiff);
			initialValues.put(DEVICE_ENABLE_DST, enableDST);
			initialValues.put(DEVICE_PRODUCT_ID, productId);
			
			helper = new DatabaseHelper(context, null);
			db = helper.getWritableDatabase();
			return db.update(TABLE_NAME_DEVICE, initialValues,
					DEVICE_UID + " = ?", new String[]{String.valueOf(deviceUID)});

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (db != null) {
				db.close();
			}
			if (helper != null) {
				helper.close();
			}
		}
		return -1;
	}
	/**
	 * Partial update that changes only the name, status, zone, ICCID, import flag and, when given,
	 * the view password. All other columns keep their stored values.
	 */
	public void updateDeviceInfo(String deviceUID,String deviceName,String password, int status, int zoneId,
			String iccid, boolean isImport) {
		DatabaseHelper helper = new DatabaseHelper(context, null);
		SQLiteDatabase db = helper.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(DeviceDatabase.DEVICE_NAME, deviceName);
		values.put(DeviceDatabase.DEVICE_STATUS, status);
		values.put(DeviceDatabase.DEVICE_ZONEID, zoneId);
		values.put(DeviceDatabase.DEVICE_ICCID, iccid);
		// ContentValues stores the boolean as the integer 1 or 0, which matches how the readers
		// compare the import column with 1.
		values.put(DeviceDatabase.DEVICE_IMPORT, isImport);
		// Passing null keeps the stored view password instead of clearing it.
		if(null != password)
		{
			values.put(DeviceDatabase.DEVICE_VIEW_PASSWORD, password);
		}

		int r= db.update(TABLE_NAME_DEVICE, values,
				DeviceDatabase.DEVICE_UID + " = ?", new String[]{String.valueOf(deviceUID)});
		Log.e(getClass().getName(),"zed..修改名称结果："+r+",dev_uid="+deviceUID);

		db.close();
		helper.close();
	}
	/**
	 * Changes only the model number of rows with this UID. No row is added when none matches.
	 */
	public void updateModelNum(String deviceUID,int modelnum) {
		DatabaseHelper helper = new DatabaseHelper(context, null);
		SQLiteDatabase db = helper.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(DeviceDatabase.DEVICE_MODELNUM, modelnum);

		db.update(TABLE_NAME_DEVICE, values,
				DeviceDatabase.DEVICE_UID + " = ?", new String[]{String.valueOf(deviceUID)});
		Log.e(getClass().getName(),"zed..modelnum："+"dev_uid="+deviceUID+",modelnum="+modelnum);

		db.close();
		helper.close();
	}
	/**
	 * Writes the given value into the status column of rows with this UID and logs how many rows
	 * changed.
	 */
	public void updateStatus(String deviceUID,int type) {
		DatabaseHelper helper = new DatabaseHelper(context, null);
		SQLiteDatabase db = helper.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(DeviceDatabase.DEVICE_STATUS, type);
		int r=db.update(TABLE_NAME_DEVICE, values,
				DeviceDatabase.DEVICE_UID + " = ?", new String[]{String.valueOf(deviceUID)});
		Log.e(getClass().getName(),"zed..修改在线状态："+r+",dev_uid="+deviceUID+",status="+type);

		db.close();
		helper.close();
	}
	
	/**
	 * Returns one DeviceConnection for each of up to 128 device rows in _id order. The list is
	 * empty when the table is empty.
	 */
	public List<DeviceConnection> getDeviceList() {
		DatabaseHelper helper = new DatabaseHelper(context, null);
		SQLiteDatabase db = helper.getReadableDatabase();
		Cursor curs = db.query(TABLE_NAME_DEVICE, null, null, null, null, null, "_id LIMIT 128");
		List<DeviceConnection> list = new ArrayList<DeviceConnection>();
		while (curs.moveToNext()) {
			// Columns are read by position in DATABASE_CREATE order. Indexes 3, 4 and 9 are not
			// read, and the import flag at index 25 is read after index 32.
			long id = curs.getLong(0);
			String deviceNname = curs.getString(1);
			String deviceUid = curs.getString(2);
			String  ViewAccount = curs.getString(5);
			String  ViewPassword = curs.getString(6);
			int   NotificationEnable= curs.getInt(7);
			int   showTipsForFormatsdcard= curs.getInt(8);
			int   showTips= curs.getInt(10);
			int   isPublic= curs.getInt(11);
			int   installmode= curs.getInt(12);
			int   hardwarepkg= curs.getInt(13);
			int   owner= curs.getInt(14);
			String   permissions= curs.getString(15);
			String   role_name= curs.getString(16);
			String   belong= curs.getString(17);
			int   status= curs.getInt(18);
			int   zoneid= curs.getInt(19);
			String   iccid= curs.getString(20);
			int   modelnum= curs.getInt(21);
			int   familyid= curs.getInt(22);
			int   bind= curs.getInt(23);
			int   dev_func= curs.getInt(24);
			int   uConWorkModeCur= curs.getInt(26);
			int   uConWorkModeNew= curs.getInt(27);
			int   ourSim= curs.getInt(29);
			int   alexaStatus= curs.getInt(28);
			int   notice= curs.getInt(30);
			int   timeDiff= curs.getInt(31);
			int   enableDST= curs.getInt(32);
			boolean   isImport= curs.getInt(25)==1;
			String   productId= curs.getString(33);
			int cloud = curs.getInt(34);
			
			DeviceConnection device = new DeviceConnection(context);
			device.deviceUid = deviceUid;//设备的UID
			device.deviceInfo = new DeviceInfo(id, deviceUid, deviceNname,
					deviceUid, ViewAccount, ViewPassword, "", NotificationEnable,
					showTipsForFormatsdcard, null,owner,role_name,permissions);
			device.deviceInfo.setDBID(id);			
			device.deviceInfo.installmode = installmode;
			device.deviceInfo.hardware_pkg = hardwarepkg;
			// The country code comes from preferences, not from the table, under COUNTRYCODE
			// followed by the upper-cased UID. For UID abc123 the key is COUNTRYCODEABC123.
			device.deviceInfo.country = PreferenceUtil.getInstance().getInt("COUNTRYCODE"+ device.deviceInfo.UID.toUpperCase());
			// An integer flag becomes true only when it is exactly 1; any other stored value reads
			// as false.
			device.deviceInfo.isPublic = isPublic==1?true:false;
			device.deviceInfo.ShowTipsForFormatSDCard= showTips==1?true:false;
			device.deviceInfo.belong= belong;
			device.deviceInfo.status= status;
			device.deviceInfo.zoneid= zoneid;
			device.deviceInfo.iccid= iccid;
			device.deviceInfo.modelNum= modelnum;
			device.deviceInfo.familyId= familyid;
			device.deviceInfo.bind= bind;
			device.deviceInfo.dev_func= dev_func;
			device.deviceInfo.isImport= isImport;
			device.deviceInfo.uConWorkModeCur= uConWorkModeCur;
			device.deviceInfo.uConWorkModeNew= uConWorkModeNew;
			// The working mode in use starts as the current mode read from the row. getDevice does
			// not set this field.
			device.deviceInfo.uConWorkMode=uConWorkModeCur;
			device.deviceInfo.alexaStatus= alexaStatus;
			device.deviceInfo.ourSim= ourSim;
			device.deviceInfo.notice= notice;
			device.deviceInfo.timeDiff= timeDiff;
			device.deviceInfo.enableDST= enableDST;
			device.deviceInfo.productId= productId;
			device.deviceInfo.cloud=cloud;
			list.add(device);
		}
		// The database, helper and cursor are closed only after every row has been copied into the
		// list.
		db.close();
		helper.close();
		curs.close();
		return list;
	}

	/**
	 * Scans up to the first 128 box rows in _id order and returns the first whose UID equals uid,
	 * ignoring case, or null if none does. A DeviceInfo is built for each row visited, not only
	 * for the match.
	 */
	public DeviceConnection getLocalBoxDevice(String uid) {
		DatabaseHelper helper = new DatabaseHelper(context, null);
		SQLiteDatabase db = helper.getReadableDatabase();
		Cursor curs = db.query(TABLE_NAME_BOX_DEVICE, null,
				null, null, null, null, "_id LIMIT 128");
		Log.d("zed..getLocalBoxDevice",""+curs.getCount());
		while (curs.moveToNext()) {
			String dev_box_uid=curs.getString(1);
			Log.d("zed..getLocalBoxDevice","dev_uid="+dev_box_uid);
			String dev_box_name=curs.getString(2);
			String dev_box_pwd=curs.getString(3);
			String dev_box_location=curs.getString(4);
			int dev_box_familyid=curs.getInt(5);
			int dev_box_zoneid=curs.getInt(6);
						
			DeviceConnection device = new DeviceConnection(context);
			device.deviceUid = dev_box_uid;//设备的UID
			
			device.deviceInfo = new DeviceInfo();
			device.deviceInfo.UID=dev_box_uid;
			device.deviceInfo.nickName = dev_box_name;
			device.deviceInfo.viewPassword = dev_box_pwd;
			device.deviceInfo.location = dev_box_location;
			device.deviceInfo.familyId=dev_box_familyid;
			device.deviceInfo.zoneid=dev_box_zoneid;
			
			// Everything is closed before the early return, because the cleanup after the loop
			// does not run on this path.
			if (dev_box_uid.equalsIgnoreCase(uid)) {
				db.close();
				helper.close();
				curs.close();
				return device;						
			}

		}
		db.close();
		helper.close();
		curs.close();
		return null;
	}

	/**
	 * 从数据库获取设备连接信息
	 */
	public DeviceConnection getDevice(String deviceUidToQuery) {
		// Finds a device by scanning up to 128 rows in _id order rather than filtering in SQL,
		// which lets the UID comparison below ignore case. A device stored after the 128th row is
		// never reached, and null is returned.
		DatabaseHelper helper = new DatabaseHelper(context, null);
		SQLiteDatabase db = helper.getReadableDatabase();
		Cursor curs = db.query(TABLE_NAME_DEVICE, null,
				null, null, null, null, "_id LIMIT 128");
		while (curs.moveToNext()) {
			long id = curs.getLong(0);
			String deviceNname = curs.getString(1);
			String deviceUid = curs.getString(2);
			String  ViewAccount = curs.getString(5);
			String  ViewPassword = curs.getString(6);
			int   NotificationEnable= curs.getInt(7);
			int   showTipsForFormatsdcard= curs.getInt(8);
			int   showTips= curs.getInt(10);
			int   isPublic= curs.getInt(11);
			int   installmode= curs.getInt(12);
			int   hardwarepkg= curs.getInt(13);
			int   owner= curs.getInt(14);
			String   permissions= curs.getString(15);
			String   role_name= curs.getString(16);
			String   belong= curs.getString(17);
			int   status= curs.getInt(18);
			int   zoneid= curs.getInt(19);
			String   iccid= curs.getString(20);
			int   modelnum= curs.getInt(21);
			int   familyid= curs.getInt(22);
			int   bind= curs.getInt(23);
			int   dev_func= curs.getInt(24);
			boolean   isImport= curs.getInt(25)==1;
			int   uConWorkModeCur= curs.getInt(26);
			int   uConWorkModeNew= curs.getInt(27);
			int   ourSim= curs.getInt(29);
			int   alexaStatus= curs.getInt(28);
			int   notice= curs.getInt(30);
			int   timeDiff= curs.getInt(31);
			int   enableDST= curs.getInt(32);
			String   productId= curs.getString(33);
			int cloud = curs.getInt(34);
			
			DeviceConnection device = new DeviceConnection(context);
			device.deviceUid = deviceUid;//设备的UID
			device.deviceInfo = new DeviceInfo(id, deviceUid, deviceNname,
					deviceUid, ViewAccount, ViewPassword, "", NotificationEnable,
					showTipsForFormatsdcard, null,owner,role_name,permissions);
			device.deviceInfo.setDBID(id);
			
			device.deviceInfo.installmode = installmode;
			device.deviceInfo.hardware_pkg = hardwarepkg;
			// Uses the same preference key scheme as getDeviceList.
			device.deviceInfo.country = PreferenceUtil.getInstance().getInt("COUNTRYCODE"+ device.deviceInfo.UID.toUpperCase());
			device.deviceInfo.isPublic = isPublic==1?true:false;
			device.deviceInfo.owner= owner;
			device.deviceInfo.role_name= role_name;
			device.deviceInfo.nickName= deviceNname;
			device.deviceInfo.permissions= permissions;
			
			device.deviceInfo.belong= belong;
			// type is fixed to 0 for every device returned here.
			device.deviceInfo.type= 0;
			device.deviceInfo.status= status;
			device.deviceInfo.zoneid= zoneid;
			device.deviceInfo.iccid= iccid;
			device.deviceInfo.modelNum= modelnum;
			device.deviceInfo.familyId= familyid;
			device.deviceInfo.bind= bind;
			device.deviceInfo.dev_func= dev_func;
			device.deviceInfo.isImport= isImport;
			device.deviceInfo.uConWorkModeCur= uConWorkModeCur;
			device.deviceInfo.uConWorkModeNew= uConWorkModeNew;
			device.deviceInfo.alexaStatus= alexaStatus;
			device.deviceInfo.ourSim= ourSim;
			device.deviceInfo.notice= notice;
			device.deviceInfo.timeDiff= timeDiff;
			device.deviceInfo.enableDST= enableDST;
			device.deviceInfo.productId= productId;
			device.deviceInfo.cloud=cloud;
			device.deviceInfo.ShowTipsForFormatSDCard= showTips==1?true:false;
			// The first row whose UID matches, ignoring case, is returned. With duplicate UIDs,
			// the row with the lowest _id wins.
			if(device.deviceInfo.UID.equalsIgnoreCase(deviceUidToQuery)){
				db.close();
				helper.close();
				curs.close();
				return device;
			}
		}
		db.close();
		helper.close();
		curs.close();
		return null;
	}

	/**
	 * Returns the stored snapshot blob for this UID, or null when there is none. The SQL filter
	 * already selects the UID, and the equals check repeats that test in Java.
	 */
	public byte[] getSnapshot(String deviceUID) {
		DatabaseHelper helper = new DatabaseHelper(context, null);
		SQLiteDatabase db = helper.getReadableDatabase();
		Cursor curs = db.query(TABLE_NAME_SNAPSHOT, null,
				DeviceDatabase.DEVICE_UID+" = ?", new String[]{deviceUID}, null, null, null, null);
		byte[] s = null;
		while (curs.moveToNext()) {
			String deviceUid = curs.getString(1);
			if(deviceUID.equals(deviceUid)){
				s = curs.getBlob(curs.getColumnIndex(DeviceDatabase.DEVICE_SNAPSHOT));//读取到SQLite的Blob字段；获得指定字段的值，再转换为byte[]数组--Blob
				curs.close();
				db.close();
				helper.close();
				return s;
			}
		}
		curs.close();
		db.close();
		helper.close();
		return null;
	}

	/**
	 * Upserts a snapshot. It first updates any rows already holding this UID and returns true if
	 * at least one changed; only when none did is a new row inserted with the UID added. On a
	 * first save, update changes 0 rows and insert returns a new id such as 1, giving true. A
	 * second save for the same UID updates that row and returns true without inserting.
	 */
	public boolean saveSnapshot(String deviceUID, byte[] s) {
		try {
			DatabaseHelper helper = new DatabaseHelper(context, null);
			SQLiteDatabase db = helper.getReadableDatabase();
			ContentValues v = new ContentValues();
			v.put(DeviceDatabase.DEVICE_SNAPSHOT, s);
				long affectedRows = db.update(TABLE_NAME_SNAPSHOT, v, DeviceDatabase.DEVICE_UID+" = ?",
						new String[]{String.valueOf(deviceUID)});
				if(affectedRows > 0){//更新记录成功
					return true;
				}
			// The UID is added only for the insert, because the update matches rows on it rather
			// than writing it.
			v.put(DeviceDatabase.DEVICE_UID, deviceUID);
			long rowId = db.insert(TABLE_NAME_SNAPSHOT, null, v);
			// insert reports a failure as -1 rather than throwing, so this check is what turns a
			// failed insert into false.
			if(rowId > 0){//数据插入成功
				return true;
			}
			return false;
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Deletes every box row. If context is still null it is first filled from the application
	 * context, and nothing happens when that is null too.
	 */
	public void cleanBoxDevice() {
		Log.d("zed..cleanBoxDevice","context="+context);
		if (context == null)
			context = UbiaApplication.context;

		if (context != null) {
			DatabaseHelper helper = new DatabaseHelper(context, null);
			SQLiteDatabase db = helper.getWritableDatabase();
			db.delete(TABLE_NAME_BOX_DEVICE, null, null);

			db.close();
		}
	}
	/**
	 * Deletes every device row, with the same context fallback as cleanBoxDevice. Snapshot rows
	 * live in their own table and are left in place.
	 */
	public void cleanDevice() {
		Log.d("zed..cleanDevice","context="+context);
		if (context == null)
			context = UbiaApplication.context;

		if (context != null) {
			DatabaseHelper helper = new DatabaseHelper(context, null);
			SQLiteDatabase db = helper.getWritableDatabase();
			db.delete(TABLE_NAME_DEVICE, null, null);

			db.close();
		}
	}
	/**
	 * Deletes every stored snapshot, with the same context fallback.
	 */
	public void cleanSnapshot() {
		Log.d("zed..cleanSnap","context="+context);
		if (context == null)
			context = UbiaApplication.context;

		if (context != null) {
			DatabaseHelper helper = new DatabaseHelper(context, null);
			SQLiteDatabase db = helper.getWritableDatabase();
			db.delete(TABLE_NAME_SNAPSHOT, null, null);

			db.close();
		}
	}
	/**
	 * Unsubscribes the UID from event notifications before removing its box rows, so the
	 * unsubscribe happens even when no row matches.
	 */
	public void deleteBoxDevice(String deviceUID) {
		EventNotify.UBIE_UnSubscribe(deviceUID);
		DatabaseHelper helper = new DatabaseHelper(context, null);
		SQLiteDatabase db = helper.getWritableDatabase();
		db.delete(TABLE_NAME_BOX_DEVICE,
				BOX_UID + " = ?", new String[]{String.valueOf(deviceUID)});
		db.close();
		helper.close();
	}
	/**
	 * Follows the same order for the device table: unsubscribe, then delete every row whose
	 * dev_uid equals deviceUID exactly. A UID that differs only in case from the stored one is
	 * found by getDevice but is not deleted here.
	 */
	public void deleteDevice(String deviceUID) {
		EventNotify.UBIE_UnSubscribe(deviceUID);
		DatabaseHelper helper = new DatabaseHelper(context, null);
		SQLiteDatabase db = helper.getWritableDatabase();
		db.delete(TABLE_NAME_DEVICE,
				DeviceDatabase.DEVICE_UID + " = ?", new String[]{String.valueOf(deviceUID)});
		db.close();
		helper.close();
	}
}
