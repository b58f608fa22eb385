/*
 * Holds the single work spec it was built with.
 */
package work;

import model.WorkSpec;

/**
 * Runs one work spec.
 */
public final class WorkRunner {
    public final WorkSpec spec;

    public WorkRunner(WorkSpec spec) {
        this.spec = spec;
    }
}
