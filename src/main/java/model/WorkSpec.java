/*
 * Immutable work description.
 */
package model;

/**
 * A unit of work: its id and the constraints (a bit mask, 0 for none) it waits for.
 */
public final class WorkSpec {
    public final String id;
    public final int constraints;

    public WorkSpec(String id, int constraints) {
        this.id = id;
        this.constraints = constraints;
    }

    public boolean hasConstraints() {
        // Any set bit counts; e.g. mask 4 has constraints, while 0 has none.
        return constraints != 0;
    }
}
