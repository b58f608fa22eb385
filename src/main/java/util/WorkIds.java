package util;

import model.TimeOffset;

public final class WorkIds {
    private WorkIds() {
    }

    /**
     * The key a work spec is registered under.
     */
    public static String idOf(TimeOffset spec) {
        return spec.id;
    }
}
