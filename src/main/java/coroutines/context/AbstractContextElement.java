/*
 * Base for a coroutine context element that is a context holding only itself, under the key given
 * at construction. fold applies the operation once to this element, get and minusKey react only to
 * a key equal to that key, and plus merges through the shared accumulator.
 */
package coroutines.context;

import functions.BinaryFunction;
import jvm.Checks;

public abstract class AbstractContextElement implements CoroutineContext.Element {
    public final CoroutineContext.Key<?> key;

    public AbstractContextElement(CoroutineContext.Key<?> key) {
        this.key = key;
    }

    @Override
    public final <R> R fold(R initial, BinaryFunction<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return operation.apply(initial, this);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return CoroutineContext.Element.Operations.minusKey(this, key);
    }

    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        // Matches only a key equal to this element's own key; any other key gives null.
        return CoroutineContext.Element.Operations.getPolymorphicElement(this, key);
    }

    @Override
    public final CoroutineContext.Key<?> getKey() {
        return key;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        Checks.checkNotNullParameter(context, "context");
        return CoroutineContext.CoroutineContextPlus.plusContexts(this, context);
    }
}
