/*
 * Fold step used when contexts are added: it adds one element to the accumulated context. Any
 * element with the same key is removed first so the new one replaces it, and a continuation
 * interceptor, if present, is kept in the outer position of the result.
 */
package coroutines.context;

import functions.BinaryFunction;
import jvm.ArityFunction;
import jvm.Checks;

public final class PlusAccumulator extends ArityFunction implements BinaryFunction {

    public static final PlusAccumulator INSTANCE = new PlusAccumulator();

    public PlusAccumulator() {
        super(2);
    }

    @Override
    public final Object apply(Object acc, Object element) {
        CoroutineContext accumulated = (CoroutineContext) acc;
        CoroutineContext.Element elementElement = (CoroutineContext.Element) element;
        Checks.checkNotNullParameter(acc, "acc");
        Checks.checkNotNullParameter(elementElement, "element");
        // Drops the old element with the same key, if any.
        CoroutineContext minusKey = accumulated.minusKey(elementElement.getKey());
        final EmptyCoroutineContext empty = EmptyCoroutineContext.INSTANCE;
        // If the removal leaves nothing, the new element alone is the result.
        if (minusKey != empty) {
            int priority = ContinuationInterceptor.priority;
            ContinuationInterceptor.Key key = ContinuationInterceptor.Key.INSTANCE;
            final ContinuationInterceptor continuationInterceptor = minusKey.get(key);
            if(continuationInterceptor == null) {
                return new CombinedContext(elementElement, minusKey);
            } else {
                if ((minusKey = minusKey.minusKey(key)) == empty) {
                    return new CombinedContext(continuationInterceptor, elementElement);
                } else {
                    return new CombinedContext(continuationInterceptor, new CombinedContext(elementElement, minusKey));
                }
            }
        }
        return elementElement;
    }
}
