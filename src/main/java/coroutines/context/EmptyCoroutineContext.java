/*
 * Context with no elements, shared as one INSTANCE. get finds nothing, minusKey returns itself,
 * fold returns the initial value without calling the operation, and plus returns the other
 * context, which makes it the identity for plus.
 */
package coroutines.context;

import functions.BinaryFunction;
import jvm.Checks;

import java.io.Serializable;

public final class EmptyCoroutineContext implements CoroutineContext, Serializable {

    public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();

    @Override
    public final <R> R fold(R initial, BinaryFunction<? super R, ? super Element, ? extends R> operation) {
        return initial;
    }

    @Override
    public final <E extends Element> E get(Key<E> key) {
        // The key is still checked for null even though nothing is looked up.
        Checks.checkNotNullParameter(key, "key");
        return null;
    }

    @Override
    public final CoroutineContext minusKey(Key<?> key) {
        Checks.checkNotNullParameter(key, "key");
        return this;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        Checks.checkNotNullParameter(context, "context");
        return context;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        return "EmptyCoroutineContext";
    }
}
