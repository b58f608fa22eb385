package work;

import model.TimeOffset;

/**
 * Runs one work spec.
 */
public final class WorkRunner {
    public final TimeOffset spec;

    public WorkRunner(TimeOffset spec) {
        this.spec = spec;
    }
}
