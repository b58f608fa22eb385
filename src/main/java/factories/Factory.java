package factories;

import inject.Provider;

/**
 * A provider that builds what it hands out.
 */
public interface Factory<T> extends Provider<T> {
}
