package coroutines.context;

/**
 * Callback that resumes a suspended computation with a result, within its context.
 */
public interface Continuation<T> {
    CoroutineContext getContext();

    void resumeWith(Object result);
}
