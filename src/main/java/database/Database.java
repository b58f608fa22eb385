/*
 * SQLite helper for storage.db at schema version 1; onCreate and onUpgrade do nothing, so no
 * tables are created.
 */
package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The storage database file.
 */
public final class Database extends SQLiteOpenHelper {
    public static final String NAME = "storage.db";

    public Database(Context context) {
        super(context, NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
