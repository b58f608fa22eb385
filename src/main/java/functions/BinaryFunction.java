/*
 * CombinedContext.fold uses it to combine the accumulator with each element.
 */
package functions;

/**
 * A function of two arguments.
 */
public interface BinaryFunction<A, B, R> {
    R apply(A a, B b);
}
