/*
 * Wraps one Database so it can sit in try-with-resources, since close() is passed straight to that
 * database.
 */
package store;

import java.io.Closeable;

import database.Database;

/**
 * The store over the storage database; closing it closes the database.
 */
public final class Store implements Closeable {
    public final Database database;

    public Store(Database database) {
        this.database = database;
    }

    @Override
    public void close() {
        database.close();
    }
}
