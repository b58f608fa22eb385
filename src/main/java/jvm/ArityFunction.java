/*
 * Abstract holder of a fixed argument count, set once at construction.
 */
package jvm;

/**
 * Base of function objects; arity is the number of arguments apply takes.
 */
public abstract class ArityFunction {
    public final int arity;

    public ArityFunction(int arity) {
        this.arity = arity;
    }
}
