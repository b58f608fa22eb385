/*
 * A persistent linked list of context elements: each node puts one element in front of the rest,
 * and the innermost left is a plain context. Lookup walks from the outermost element leftward,
 * fold runs from the innermost outward, and removal rebuilds only the nodes above the removed
 * element, reusing everything else.
 */
package coroutines.context;

import functions.BinaryFunction;
import jvm.Checks;

/**
 * A context of two or more elements: element comes first, left holds the rest. get looks at
 * element before left; fold visits left before element.
 */
public final class CombinedContext implements CoroutineContext {
    public final CoroutineContext.Element element;
    public final CoroutineContext left;

    public CombinedContext(CoroutineContext.Element element, CoroutineContext left) {
        Checks.checkNotNullParameter(element, "element");
        Checks.checkNotNullParameter(left, "left");
        this.element = element;
        this.left = left;
    }

    @Override
    public final <R> R fold(R initial, BinaryFunction<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        Checks.checkNotNullParameter(operation, "operation");
        // left is folded first, so the outermost element is combined last, after everything to its
        // left.
        return operation.apply(left.fold(initial, operation), element);
    }

    @Override
    public final <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        Checks.checkNotNullParameter(key, "key");
        // A loop rather than recursion along the chain of nodes, so long chains do not deepen the
        // stack.
        CombinedContext cur = this;
        while (true) {
            E found = cur.element.get(key);
            if (found != null) {
                return found;
            }
            if (!(cur.left instanceof CombinedContext)) {
                // The last left is not a CombinedContext and answers the lookup itself, possibly
                // with null.
                return cur.left.get(key);
            }
            cur = (CombinedContext) cur.left;
        }
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        Checks.checkNotNullParameter(key, "key");
        // The element matches, so this node drops out and left is returned unchanged.
        if (element.get(key) != null) {
            return left;
        }
        CoroutineContext newLeft = left.minusKey(key);
        // The same instance back means the key was not on the left, so this node is reused instead
        // of copied.
        if (newLeft == left) {
            return this;
        }
        // If removal leaves nothing on the left, the lone element stands as the context instead of
        // a node with an empty side.
        return newLeft == EmptyCoroutineContext.INSTANCE ? element : new CombinedContext(element, newLeft);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.CoroutineContextPlus.plusContexts(this, context);
    }
}
