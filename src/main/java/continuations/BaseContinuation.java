package continuations;

import coroutines.context.Continuation;

/**
 * A continuation a ContinuationInterceptor can wrap.
 */
public interface BaseContinuation extends Continuation<Object> {
}
