/*
 * Checks how coroutine context elements combine. Adding an element whose key is already present
 * replaces the old one. The interceptor stays the element of the outermost CombinedContext, so
 * fold visits it last. minusKey removes one key: it returns the same object when the key is
 * absent, a bare element when one remains and the empty singleton when none remain. The three
 * element classes differ only in their key. Dispatcher's interceptor methods do nothing because
 * the test never dispatches.
 */
package coroutines.context;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import continuations.BaseContinuation;
import dispatch.InterceptedContinuation;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class CombinedContextTest {
    static final class Name extends AbstractContextElement {
        /**
         * Each anonymous Key is its own instance and overrides no equals, so the Name and Job keys
         * stay distinct from each other and from the interceptor key.
         */
        static final CoroutineContext.Key<Name> KEY = new CoroutineContext.Key<Name>() { };
        final String value;
        Name(String value) { super(KEY); this.value = value; }
    }

    static final class Job extends AbstractContextElement {
        static final CoroutineContext.Key<Job> KEY = new CoroutineContext.Key<Job>() { };
        Job() { super(KEY); }
    }

    static final class Dispatcher extends AbstractContextElement implements ContinuationInterceptor {
        Dispatcher() { super(ContinuationInterceptor.Key.INSTANCE); }
        /**
         * Returns null because the test needs only the interceptor key, never an actual
         * interception.
         */
        @Override public InterceptedContinuation interceptContinuation(BaseContinuation continuation) { return null; }
        @Override public void releaseContinuation(Continuation<?> continuation) { }
    }

    private static List<CoroutineContext.Element> elements(CoroutineContext context) {
        // fold threads one list through every element, so the list order is the order fold visits
        // them.
        return context.fold(new ArrayList<>(), (list, element) -> { list.add(element); return list; });
    }

    @Test
    public void plusReplacesSameKeyKeepsInterceptorFirstAndMinusKeyRemoves() {
        Name a = new Name("a");
        Dispatcher dispatcher = new Dispatcher();
        Job job = new Job();
        Name b = new Name("b");

        // Built from a, dispatcher, job and b; b shares Name's key, so it takes a's place and
        // three elements remain.
        CoroutineContext context = a.plus(dispatcher).plus(job).plus(b);

        // The interceptor stays the first component whatever was added after it.
        assertSame(dispatcher, ((CombinedContext) context).element);
        assertSame(b, context.get(Name.KEY));
        assertSame(job, context.get(Job.KEY));
        assertSame(dispatcher, context.get(ContinuationInterceptor.Key.INSTANCE));
        // a was replaced by b: three elements, folded oldest first and the interceptor last.
        assertEquals(List.of(job, b, dispatcher), elements(context));

        CoroutineContext withoutJob = context.minusKey(Job.KEY);
        assertNull(withoutJob.get(Job.KEY));
        assertEquals(List.of(b, dispatcher), elements(withoutJob));
        // Removing a key that is no longer there hands back the very same context object.
        assertSame(withoutJob, withoutJob.minusKey(Job.KEY));
        // With only b and the dispatcher left, removing the interceptor leaves b itself rather
        // than a one-element combined context.
        assertSame(b, withoutJob.minusKey(ContinuationInterceptor.Key.INSTANCE));
        // Removing both remaining keys ends at the shared empty singleton, not at an empty
        // combined context.
        assertSame(EmptyCoroutineContext.INSTANCE, withoutJob.minusKey(Name.KEY).minusKey(ContinuationInterceptor.Key.INSTANCE));
        // Adding the empty context returns the receiver unchanged.
        assertSame(context, context.plus(EmptyCoroutineContext.INSTANCE));
    }
}
