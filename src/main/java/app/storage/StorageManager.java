/*
 * Creates one process-wide StorageComponent on first initialize and hands out StorageManager
 * objects through its provider. Each StorageManager keeps two task executors, a database and a
 * settings store, and queues a WorkerTask on the worker's executor as it is built. initialize must
 * run before getInstance, which otherwise throws IllegalStateException.
 */
package app.storage;

import android.content.Context;

import database.Database;
import executors.TaskExecutor;
import worker.SettingsStore;
import worker.Worker;
import worker.WorkerTask;

public final class StorageManager implements StorageApi {

    /**
     * volatile so the double-checked locking in initialize publishes a fully built component to
     * threads that skip the lock.
     */
    public static volatile StorageComponent instance;

    public final TaskExecutor ioExecutor;
    public final TaskExecutor backgroundExecutor;
    public final Database database;
    public final SettingsStore settings;

    public StorageManager(TaskExecutor ioExecutor, TaskExecutor backgroundExecutor, Database database, SettingsStore settings, Worker worker)
    {
        this.ioExecutor = ioExecutor;
        this.backgroundExecutor = backgroundExecutor;
        this.database = database;
        this.settings = settings;
        // Runs at construction, so every StorageManager built queues another WorkerTask.
        worker.executor.execute(new WorkerTask(0, worker));
    }

    public static void initialize(Context context)
    {
        if (instance == null) {
            synchronized (StorageManager.class) {
                // Checked again under the lock so two racing callers build only one component.
                if (instance == null) {
                    // throws if context is null
                    context.getClass();
                    instance = new StorageComponent(context);
                }
            }
        }
    }

    public static StorageManager getInstance() {

        StorageComponent storageComponent = instance;

        if(storageComponent == null)
            throw new IllegalStateException("Not initialized!");

        return storageComponent.storageManagerProvider.get();
    }
}
