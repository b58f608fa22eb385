/*
 * Checks StorageManager's static setup and the start task each manager queues. The first test
 * shows that getInstance throws before initialize and that a second initialize keeps the first
 * component. It also shows that each getInstance builds a new manager over one shared database,
 * and that closing the component closes that database. The second test builds a manager with
 * inline executors and a worker whose executor only queues.
 */
package app.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import worker.Worker;

@RunWith(RobolectricTestRunner.class)
public class StorageManagerTest {
    @After
    public void reset() {
        // instance is static, so it is cleared after each test to keep one test's component from
        // leaking into the next.
        StorageManager.instance = null;
    }

    @Test
    public void getInstanceThrowsUntilInitializedThenBuildsManagersAndCloseClosesTheStore() throws Exception {
        StorageManager.instance = null;
        assertThrows(IllegalStateException.class, StorageManager::getInstance);

        Context context = RuntimeEnvironment.getApplication();
        StorageManager.initialize(context);
        StorageComponent component = StorageManager.instance;
        StorageManager.initialize(context);
        assertSame(component, StorageManager.instance);

        StorageManager first = StorageManager.getInstance();
        StorageManager second = StorageManager.getInstance();
        assertNotSame(first, second);
        assertSame(first.database, second.database);

        SQLiteDatabase db = first.database.getWritableDatabase();
        // getWritableDatabase creates the database file, so the component now reports a length and
        // its first bytes can be streamed.
        assertTrue(component.length() > 16);
        try (InputStream in = component.openStream(0, 6)) {
            // Every SQLite file starts with "SQLite".
            assertEquals("SQLite", new String(in.readAllBytes(), "US-ASCII"));
        }
        component.close();
        assertFalse(db.isOpen());
    }

    @Test
    public void eachManagerQueuesAStartTaskOnItsWorker() {
        List<Runnable> queued = new ArrayList<>();
        Worker worker = new Worker(queued::add);
        // Both Runnable::run arguments run work inline, while the worker's executor only adds to a
        // list, so the start task waits there until the test runs it.
        new StorageManager(Runnable::run, Runnable::run, null, null, worker);
        assertEquals(1, queued.size());
        assertFalse(worker.started);
        queued.get(0).run();
        assertTrue(worker.started);
    }
}
