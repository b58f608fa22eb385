/*
 * Context element that wraps continuations and later releases them. It is looked up under
 * Key.INSTANCE, and its priority is the constant 0.
 */
package coroutines.context;

import continuations.BaseContinuation;
import dispatch.InterceptedContinuation;

/**
 * Coroutine context element that intercepts continuations.
 */
public interface ContinuationInterceptor extends CoroutineContext.Element {
    
    int priority = beginPriority();

    static int beginPriority() {
        return 0;
    }

    final class Key implements CoroutineContext.Key<ContinuationInterceptor> {
        public static final Key INSTANCE = new Key();
    }

    InterceptedContinuation interceptContinuation(BaseContinuation continuation);

    void releaseContinuation(Continuation<?> continuation);
}
