/*
 * Holds two id-keyed maps of runners and one lock object; HashMap is not thread-safe, so every
 * access has to synchronize on lock.
 */
package work;

import java.util.HashMap;
import java.util.Map;

/**
 * The work being run and the work waiting to run, by work spec id; read and changed under lock.
 */
public final class WorkProcessor {
    public final Object lock = new Object();
    public final Map<String, WorkRunner> runningWork = new HashMap<>();
    public final Map<String, WorkRunner> pendingWork = new HashMap<>();
}
