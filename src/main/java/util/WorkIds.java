/*
 * Non-instantiable holder of one static helper, which reads a work spec's id field.
 */
package util;

import model.WorkSpec;

public final class WorkIds {
    private WorkIds() {
    }

    /**
     * The key a work spec is registered under.
     */
    public static String idOf(WorkSpec spec) {
        return spec.id;
    }
}
