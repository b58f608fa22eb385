/*
 * Single method, so lambdas and method references can supply instances.
 */
package inject;

/**
 * Hands out an instance of T on each get().
 */
public interface Provider<T> {
    T get();
}
