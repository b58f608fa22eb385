// Stand-in for WorkManager's internal SystemForegroundDispatcher (WorkManager is not served): the
// members app.foreground.ForegroundWorkRunnable uses.
package androidx.work.impl.foreground;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import model.WorkSpec;
import work.WorkProcessor;

public class SystemForegroundDispatcher {
    /** The work manager whose processor f holds the running and pending work. */
    public final Manager b;
    /** Lock over g, h and i. */
    public final Object d = new Object();
    /** Foreground work specs by id. */
    public final Map<String, WorkSpec> g = new LinkedHashMap<>();
    /** Foreground work specs whose constraints are tracked. */
    public final Set<WorkSpec> h = new HashSet<>();
    public final ConstraintsTracker i = new ConstraintsTracker();

    public SystemForegroundDispatcher(WorkProcessor processor) {
        this.b = new Manager(processor);
    }

    public static final class Manager {
        public final WorkProcessor f;

        public Manager(WorkProcessor f) {
            this.f = f;
        }
    }

    /** Tracks the constraints of the specs it was last given. */
    public static final class ConstraintsTracker {
        public final Set<WorkSpec> tracked = new HashSet<>();

        /**
         * Only records the specs; WorkManager's tracker also starts watching their constraints.
         */
        public void d(Set<WorkSpec> specs) {
            synchronized (tracked) {
                tracked.clear();
                tracked.addAll(specs);
            }
        }
    }
}
