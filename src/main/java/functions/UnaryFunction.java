/*
 * Single abstract method, so a lambda can implement it.
 */
package functions;

/**
 * A function of one argument.
 */
public interface UnaryFunction<A, R> {
    R apply(A a);
}
