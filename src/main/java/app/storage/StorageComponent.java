/*
 * Builds the storage graph for a context from one shared DatabaseFactory, exposing a fixed Store
 * and a StorageManager provider, and serves byte ranges of the database file as a ByteSource.
 */
package app.storage;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

import database.Database;
import database.DatabaseFactory;
import inject.Provider;
import store.Store;
import worker.SettingsStoreFactory;
import worker.WorkerFactory;

/**
 * Wires the storage for one context: its store over the database and the provider of
 * StorageManagers. As a ByteSource it reads the database file.
 */
public final class StorageComponent extends ByteSource {
    public final Provider<Store> provider;
    public final Provider<StorageManager> storageManagerProvider;
    public final File file;

    public StorageComponent(Context context) {
        DatabaseFactory databaseFactory = new DatabaseFactory(context);
        // The Store is created once here, so the provider lambda hands out this same instance on
        // every get.
        Store store = new Store(databaseFactory.get());
        this.provider = () -> store;
        this.storageManagerProvider = new StorageManagerProvider(databaseFactory, new SettingsStoreFactory(context), new WorkerFactory());
        // getDatabasePath only resolves the path; if the file does not exist yet, length reports
        // 0.
        this.file = context.getDatabasePath(Database.NAME);
    }

    @Override
    public long length() {
        return file.length();
    }

    @Override
    public InputStream openStream(long off, long len) throws IOException {
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            // len is clipped to the bytes left after off and floored at 0; e.g. a 100-byte file
            // with off 90 and len 50 reads 10 bytes.
            byte[] bytes = new byte[(int) Math.max(0L, Math.min(len, in.length() - off))];
            in.seek(off);
            in.readFully(bytes);
            // The bytes are copied out first, so the returned stream stays readable after the file
            // is closed.
            return new ByteArrayInputStream(bytes);
        }
    }
}
