package dispatch;

import coroutines.context.Continuation;

/**
 * The continuation a ContinuationInterceptor returns in place of the one it wraps.
 */
public interface InterceptedContinuation extends Continuation<Object> {
}
