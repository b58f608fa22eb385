/*
 * Lazily creates one Database per factory and returns that same helper on every call.
 */
package database;

import android.content.Context;

import factories.Factory;

/**
 * Opens the storage database once and hands out that one helper.
 */
public final class DatabaseFactory implements Factory<Database> {
    public final Context context;
    private Database database;

    public DatabaseFactory(Context context) {
        this.context = context;
    }

    @Override
    public synchronized Database get() {
        if (database == null) {
            database = new Database(context);
        }
        return database;
    }
}
