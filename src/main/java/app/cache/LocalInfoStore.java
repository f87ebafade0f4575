/*
 * Keeps location and address records in a SQLite table named u_local and maps LocalInfo objects to
 * and from its rows. The constructor creates the table when it is given a non-null Context.
 * Insert, update, deleteById, clearAll and queryAll each open a fresh helper and database for a
 * single call. Update and delete find rows by the id column, which is separate from the
 * autoincrement _id primary key. queryAll reads columns by position, so the CREATE TABLE column
 * order and the reads in queryAll must stay in step.
 */
package app.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import cn.sylato.bean.LocalInfo;

import java.util.ArrayList;
import java.util.List;

public class LocalInfoStore {

    // 上下文
    private Context context;

    // 构造函数
    public LocalInfoStore(Context context) {
        this.context = context;

        // 表不存在，则创建表格
        if(context != null) {
            // Both start as null so the finally block can tell how far setup got before a failure.
            DatabaseHelper databaseHelper = null;
            SQLiteDatabase db = null;
            try {
                // 创建表
                databaseHelper = new DatabaseHelper(this.context, null);
                db = databaseHelper.getWritableDatabase();
                // IF NOT EXISTS makes repeated construction harmless, but a table that already
                // exists keeps its old columns even if this list changes.
                db.execSQL("CREATE TABLE IF NOT EXISTS u_local(" +
                        "_id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT," +
                        "country_code VARCHAR(8) NULL," + // 国家编号
                        "province VARCHAR(20) NULL," + // 省
                        "city VARCHAR(30) NULL," + // 城市
                        "addr_1 VARCHAR(128) NULL," + // 地址1
                        "addr_2 VARCHAR(128) NULL," + // 地址2
                        "zip_code VARCHAR(30) NULL," + // Zip地址编号
                        "local_name VARCHAR(30) NULL," +
                        "country_name VARCHAR(30) NULL," + // 国家名称
                        "id INTEGER(30) NULL," +
                        "zone_id INTEGER(30) NULL" +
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
    public long insert(LocalInfo localBean) {
        // Every bean field, including its own id and zone id, becomes a column value, and SQLite
        // assigns _id through AUTOINCREMENT.
        DatabaseHelper databaseHelper = null;
        SQLiteDatabase db = null;

        // insertOrThrow raises an exception on failure instead of returning -1. That exception, or
        // any thrown by the bean getters, is printed in the catch, and after the finally block has
        // closed what was opened the method returns -1.
        try {
            // 新建一个存储内容的容器
            ContentValues values = new ContentValues();
            values.put("country_code", localBean.getCountry_code());
            values.put("province", localBean.getProvince());
            values.put("city", localBean.getCity());
            values.put("addr_1", localBean.getAddr_1());
            values.put("addr_2", localBean.getAddr_2());
            values.put("zip_code", localBean.getZip_code());
            values.put("local_name", localBean.getLocalName());
            values.put("country_name", localBean.getCountryName());
            values.put("id", localBean.getId());
            values.put("zone_id", localBean.getZoneId());

            databaseHelper = new DatabaseHelper(this.context, null);
            // 得到一个可读写的数据库
            db = databaseHelper.getWritableDatabase();
            // 把数据添加到u_local表中
            return db.insertOrThrow("u_local", null, values);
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
        // A delete with no where clause removes every row, and under AUTOINCREMENT the _id
        // sequence keeps counting from its previous high value.
        DatabaseHelper databaseHelper = new DatabaseHelper(this.context, null);
        // 得到一个可写的数据库
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        // 删除所有行
        db.delete("u_local", null, null);
        db.close();
    }

    // 查询所有记录
    public List<LocalInfo> queryAll() {
        DatabaseHelper databaseHelper = new DatabaseHelper(this.context, null);
        // 得到一个可读的数据库
        SQLiteDatabase db = databaseHelper.getReadableDatabase();

        // 查询获得游标, 最多获取50条
        Cursor cursor = db.query("u_local", null, null, null, null, null,
                "_id LIMIT 50");

        // The order-by argument also carries LIMIT 50, so at most the 50 rows with the lowest _id
        // come back, in ascending _id order.
        List<LocalInfo> list = new ArrayList<LocalInfo>();
        while(cursor.moveToNext()) {
            // Positions follow the CREATE TABLE order: 0 is _id, 1 through 8 run from country_code
            // to country_name, 9 is the id column and 10 is zone_id.
            long id = cursor.getLong(0);
            String countryCode = cursor.getString(1);
            String province = cursor.getString(2);
            String city = cursor.getString(3);
            String addr1 = cursor.getString(4);
            String addr2 = cursor.getString(5);
            String zipCode = cursor.getString(6);
            String localName = cursor.getString(7);
            String countryName = cursor.getString(8);
            int localId = cursor.getInt(9);
            int zoneId = cursor.getInt(10);

            list.add(new LocalInfo(id, countryCode, province, city, addr1, addr2, zipCode, localName, countryName, localId, zoneId));
        }

        cursor.close();
        db.close();
        databaseHelper.close();
        return list;
    }


    // 按 id 删除记录
    public void deleteById(int id) {
        // Matches the id column, not _id. The number is written into the clause as a quoted
        // literal, so 7 gives id = '7', and the column's INTEGER affinity converts the text before
        // comparing.
        DatabaseHelper databaseHelper = new DatabaseHelper(this.context, null);
        // 得到一个可写的数据库
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        // 删除条件
        String whereClause = "id" + " = '" + id + "'" ;
        // 删除行
        db.delete("u_local", whereClause, null);
        db.close();
        databaseHelper.close();
    }

    // 按 id 更新对应记录
    public void update(LocalInfo localBean) {
        // Rewrites only the country code, local name and address fields, while country_name,
        // zone_id and id keep their stored values. Every row whose id column equals the bean's id
        // is changed, and none is changed if no row matches.
        DatabaseHelper databaseHelper = new DatabaseHelper(this.context, null);
        // 得到一个可读写的数据库
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        // 新建一个存储内容的容器
        ContentValues values = new ContentValues();
        values.put("country_code", localBean.getCountry_code());
        values.put("local_name", localBean.getLocalName());

        values.put("province", localBean.getProvince());
        values.put("city", localBean.getCity());
        values.put("addr_1", localBean.getAddr_1());
        values.put("addr_2", localBean.getAddr_2());
        values.put("zip_code", localBean.getZip_code());


        // 更新条件
        String whereClause = "id" + " = '" + localBean.getId() + "'" ;

        // 更新行
        db.update("u_local", values, whereClause, null);
        db.close();
        databaseHelper.close();
    }
}
