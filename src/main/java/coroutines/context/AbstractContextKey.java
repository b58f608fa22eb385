/*
 * Key for a subtype of elements stored under a base key. It records the root of a chain of such
 * keys and casts an element to the subtype through the supplied function.
 */
package coroutines.context;

import functions.UnaryFunction;
import jvm.Checks;

public abstract class AbstractContextKey<B extends CoroutineContext.Element, E extends B> implements CoroutineContext.Key<E> {
    public final UnaryFunction<CoroutineContext.Element, E> castFunction;
    public final CoroutineContext.Key<?> topKey;

    public AbstractContextKey(CoroutineContext.Key<B> baseKey, UnaryFunction<? super CoroutineContext.Element, ? extends E> castFunction) {
        Checks.checkNotNullParameter(baseKey, "baseKey");
        @SuppressWarnings("unchecked")
        UnaryFunction<CoroutineContext.Element, E> mCastFunc = (UnaryFunction<CoroutineContext.Element, E>) castFunction;
        this.castFunction = mCastFunc;
        // If baseKey is itself such a key, its topKey is reused, so in a chain A, B, C every key
        // stores A.
        this.topKey = baseKey instanceof AbstractContextKey
                ? ((AbstractContextKey<?, ?>) baseKey).topKey
                : baseKey;
    }

    public final E tryCast(CoroutineContext.Element element) {
        Checks.checkNotNullParameter(element, "element");
        // The result is whatever the cast function returns for this element.
        return castFunction.apply(element);
    }
}
