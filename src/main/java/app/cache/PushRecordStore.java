/*
 * Records push event entries in a SQLite table named Push and reads them back as
 * OamPushAckBean.ListBean objects. The constructor creates the table when it is given a non-null
 * Context. Insert, clearAll and queryAll each open and close their own helper and database. The
 * device uid, event time, type, channel, account and uuid each map to one column, and queryAll
 * rebuilds beans from column positions in the declared order.
 */
package app.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import cn.sylato.bean.json.OamPushAckBean;

import java.util.ArrayList;
import java.util.List;

public class PushRecordStore {

    // 上下文
    private Context context;

    // 构造函数
    public PushRecordStore(Context context) {
        this.context = context;

        // 表不存在，则创建表格
        if(context != null) {
            // Kept null until assigned, so the finally block closes only what was actually opened.
            DatabaseHelper databaseHelper = null;
            SQLiteDatabase db = null;
            try {
                // 创建表
                databaseHelper = new DatabaseHelper(this.context, null);
                db = databaseHelper.getWritableDatabase();
                // Every column apart from _id is declared VARCHAR, yet queryAll reads time and
                // channel back with getInt, so those columns are expected to hold numeric values.
                db.execSQL("CREATE TABLE IF NOT EXISTS Push(" +
                        "_id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT," +
                        "dev_uid VARCHAR(20) NULL," +
                        "time VARCHAR(30) NULL," +
                        "event VARCHAR(2) NULL," +
                        "channel VARCHAR(2) NULL," +
                        "account VARCHAR(64) NULL," +
                        "uuid VARCHAR(64) NULL" +
                        ");");
            } catch(SQLException e) {
                e.printStackTrace();
            } finally {
                if(db != null) {
                    db.close();
                }
                if(databaseHelper != null) {
                    databaseHelper.close();
                }
            }
        }
    }

    // 插入数据库,返回行ID，失败返回-1
    public long insert(OamPushAckBean.ListBean localBean) {
        // This runs before the try block, so a null bean throws here straight to the caller
        // instead of producing -1.
        Log.d("store..db","addPushInfo："+localBean.getDevice_uid());
        DatabaseHelper databaseHelper = null;
        SQLiteDatabase db = null;
        // Any exception from building the values or inserting them is printed. The method then
        // returns -1 once finally has closed the database and helper.
        try {
            // 新建一个存储内容的容器
            ContentValues values = new ContentValues();
            values.put("dev_uid", localBean.getDevice_uid());
            values.put("time", localBean.getEvent_time());
            values.put("event", localBean.getType());
            values.put("channel", localBean.getChannel());
            values.put("account", localBean.getAccount());
            values.put("uuid", localBean.getUuid());

            databaseHelper = new DatabaseHelper(this.context, null);
            // 得到一个可读写的数据库
            db = databaseHelper.getWritableDatabase();
            // 把数据添加到Push表中
            return db.insertOrThrow("Push", null, values);
        } catch(Exception e) {
            e.printStackTrace();
        } finally {
            if(db != null) {
                db.close();
            }
            if(databaseHelper != null) {
                databaseHelper.close();
            }
        }
        return -1;
    }

    // 清除所有记录
    public void clearAll() {
        // A null where clause removes every row, and the caller gets no count back.
        DatabaseHelper databaseHelper = new DatabaseHelper(this.context, null);
        // 得到一个可写的数据库
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        // 删除所有行
        db.delete("Push", null, null);
        db.close();
    }

    // 查询所有记录
    public List<OamPushAckBean.ListBean> queryAll() {
        DatabaseHelper databaseHelper = new DatabaseHelper(this.context, null);
        // 得到一个可读的数据库
        SQLiteDatabase db = databaseHelper.getReadableDatabase();

        // 查询获得游标
        Cursor cursor = db.query("Push", null, null, null, null, null, null);

        // The query sets no ordering or limit, so every row is returned in the order SQLite scans
        // them.
        List<OamPushAckBean.ListBean> list = new ArrayList<OamPushAckBean.ListBean>();
        while(cursor.moveToNext()) {
            // _id is read but never set on the bean, so callers cannot get a row's key from the
            // result.
            long id = cursor.getLong(0);
            String dev_uid = cursor.getString(1);
            int time = cursor.getInt(2);
            String type = cursor.getString(3);
            int channel = cursor.getInt(4);
            String account = cursor.getString(5);
            String uuid = cursor.getString(6);

            // ListBean is a non-static inner class, so each row first creates an enclosing
            // OamPushAckBean to construct it with bean.new. The outer object is not used for
            // anything else.
            OamPushAckBean bean = new OamPushAckBean();
            OamPushAckBean.ListBean listBean = bean.new ListBean();
            listBean.setDevice_uid(dev_uid);
            listBean.setEvent_time(time);
            listBean.setType(type);
            listBean.setChannel(channel);
            listBean.setAccount(account);
            listBean.setUuid(uuid);

            list.add(listBean);
        }
        // The cursor is closed before the database it reads from.
        cursor.close();
        db.close();
        databaseHelper.close();
        return list;
    }
}
