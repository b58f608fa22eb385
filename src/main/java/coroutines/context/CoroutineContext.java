/*
 * A set of elements indexed by key, where each element is itself a one-entry context. get and
 * minusKey find or drop by key, fold visits the elements, and plus merges. plusContexts folds the
 * right context into the left one element at a time through PlusAccumulator, so an added element
 * replaces one with the same key.
 */
package coroutines.context;

import functions.BinaryFunction;
import jvm.Checks;

public interface CoroutineContext {

    <R> R fold(R initial, BinaryFunction<? super R, ? super CoroutineContext.Element, ? extends R> operation);

    <E extends Element> E get(Key<E> key);

    CoroutineContext minusKey(Key<?> key);

    CoroutineContext plus(CoroutineContext context);
    
    interface Element extends CoroutineContext {

        @Override
        <E extends Element> E get(Key<E> key);

        Key<?> getKey(); 

        final class Operations {
            public static <E extends Element> E getPolymorphicElement(Element element, Key<E> key) {
                Checks.checkNotNullParameter(key, "key");
                // Key equality only; the cast is unchecked, and an element under any other key
                // gives null.
                return !Checks.areEqual(element.getKey(), key) ? null : (E) element;
            }

            public static CoroutineContext minusKey(Element element, Key<?> key) {
                Checks.checkNotNullParameter(key, "key");
                // Removing its own key leaves the empty context; any other key leaves the element
                // unchanged.
                return Checks.areEqual(element.getKey(), key) ? EmptyCoroutineContext.INSTANCE : element;
            }

            public static CoroutineContext plus(Element element, CoroutineContext context) {
                Checks.checkNotNullParameter(context, "context");
                return CoroutineContext.CoroutineContextPlus.plusContexts(element, context);
            }
        }
    }

    interface Key<E extends Element> 
    {
    }

    final class CoroutineContextPlus
    {
        public static CoroutineContext plusContexts(CoroutineContext left, CoroutineContext context) {
            Checks.checkNotNullParameter(context, "context");
            // Adding the empty context returns left unchanged, without folding.
            return context == EmptyCoroutineContext.INSTANCE ? left : context.fold(left, PlusAccumulator.INSTANCE);
        }
    }
}
