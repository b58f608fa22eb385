/*
 * Builds a new StorageManager on every get call. Its io and background executors come from shared
 * static provider instances, and its database, settings store and worker come from the three
 * factories passed in. Because the StorageManager constructor queues a worker task, each get call
 * also starts one.
 */
package app.storage;

import database.Database;
import database.DatabaseFactory;
import executors.BackgroundExecutorProvider;
import executors.TaskExecutor;
import executors.TaskExecutorProvider;
import factories.Factory;
import inject.Provider;
import worker.SettingsStore;
import worker.SettingsStoreFactory;
import worker.Worker;
import worker.WorkerFactory;

public final class StorageManagerProvider implements Factory {

    public final Provider<TaskExecutor> ioExecutorProvider;
    public final Provider<TaskExecutor> backgroundExecutorProvider;
    public final Provider<Database> databaseProvider;
    public final Provider<SettingsStore> settingsProvider;
    public final Provider<Worker> workerProvider;

    public StorageManagerProvider(DatabaseFactory databaseFactory, SettingsStoreFactory settingsFactory, WorkerFactory workerFactory) {

        // The executor providers are fixed singletons, not constructor arguments.
        ioExecutorProvider = TaskExecutorProvider.instance;
        backgroundExecutorProvider = BackgroundExecutorProvider.instance;
        databaseProvider = databaseFactory;
        settingsProvider = settingsFactory;
        workerProvider = workerFactory;
    }

    @Override
    public final Object get() {
        // No caching: each call asks each of the five providers once, in argument order, and
        // constructs another StorageManager.
        return new StorageManager(
                ioExecutorProvider.get(),
                backgroundExecutorProvider.get(),
                databaseProvider.get(),
                settingsProvider.get(),
                workerProvider.get());
    }
}
