/*
 * Stores and looks up rows in a SQLite table named file, each pairing a file key with a name. The
 * constructor creates the table when it is given a non-null Context, so it must run before the
 * other methods use the table. Each method opens its own helper and database and closes them
 * before returning. Lookups filter by the file column in SQL, then test each name's ending in
 * Java.
 */
package app.cache;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

// file 表的存取
public class FileRecordStore {
    
    // 上下文
    private Context context;

    // 构造函数
    public FileRecordStore(Context context) {
        this.context = context;

        // 表不存在，则创建表格
        if(context != null) {
            DatabaseHelper databaseHelper = null;
            SQLiteDatabase db = null;
            try {
                // 创建表
                databaseHelper = new DatabaseHelper(this.context, null);
                db = databaseHelper.getWritableDatabase();
                db.execSQL("CREATE TABLE IF NOT EXISTS file(" +
                        "_id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT," +
                        "file VARCHAR(20) NULL," +
                        "name VARCHAR(128) NULL" +
                        ");");
            } catch(SQLException e) {
                e.printStackTrace();
            } finally {
                // Either reference can still be null here if its setup step threw, hence the
                // checks before closing.
                if(db != null) {
                    db.close();
                }
                if(databaseHelper != null) {
                    databaseHelper.close();
                }
            }
        }
    }

    // 按 name 删除记录
    public void deleteByName(String fileDirName){
        // Deletes every row whose name equals the argument exactly; the value is bound through the
        // ? placeholder, so it needs no quoting.
        DatabaseHelper databaseHelper = new DatabaseHelper(context, null);
        // 得到一个可写的数据库
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        // 删除条件
        String whereClause = "name" + " = ?";
        // 删除行
        db.delete("file", whereClause, new String[]{fileDirName});
        db.close();
        databaseHelper.close();
    }

    // 按 file 查询，返回 name 以指定后缀结尾的第一条记录，未找到返回 null
    public String findNameBySuffix(String file, String suffixName){
        DatabaseHelper databaseHelper = new DatabaseHelper(context, null);
        // 得到一个可读的数据库
        SQLiteDatabase db = databaseHelper.getReadableDatabase();

        // 查询获得游标
        Cursor cursor = db.query("file", null, "file = ?", new String[]{file}, null, null, null, null);
        // Only the file column is filtered in SQL. For rows (a, x.jpg) and (a, y.png), file a and
        // suffix .png, the loop skips x.jpg and returns y.png, the first match in cursor order.
        if(cursor.getCount() > 0) {
            while(cursor.moveToNext()) {
                String getFileDirName = cursor.getString(cursor.getColumnIndex("name"));
                if(getFileDirName.endsWith(suffixName)){
                    db.close();
                    databaseHelper.close();
                    cursor.close();
                    return getFileDirName;
                }
            }
        }
        // Reached when no row has this file value or no name ends with the suffix.
        db.close();
        databaseHelper.close();
        cursor.close();
        return null;
    }

}
