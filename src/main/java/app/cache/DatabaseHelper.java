/*
 * Opens the app's SQLite database under a fixed file name and version; onCreate and onUpgrade are
 * empty, so this helper only supplies the connection.
 */
package app.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the app's one SQLite file. The stores (DeviceDatabase, LocalInfoStore, PushRecordStore,
 * FileRecordStore) create their own tables with CREATE TABLE IF NOT EXISTS, so nothing is made
 * here.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "ubia.db";
    /**
     * Raising this value makes the framework call onUpgrade, which does nothing here.
     */
    private static final int DATABASE_VERSION = 1;

    public DatabaseHelper(Context context, SQLiteDatabase.CursorFactory factory) {
        super(context, DATABASE_NAME, factory, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
