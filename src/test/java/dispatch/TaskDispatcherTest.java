/*
 * Checks that coroutine work sent to a TaskDispatcher subclass arrives through its dispatch method
 * and runs on that dispatcher's thread, both directly and through limitedParallelism(1), and that
 * a parallelism below one is refused.
 */
package dispatch;

import static org.junit.Assert.*;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;

public class TaskDispatcherTest {
    static class OnOneThread extends TaskDispatcher {
        /**
         * A single daemon thread named task-thread: its name shows where a block ran, and as a
         * daemon it does not keep the JVM alive after the tests.
         */
        final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "task-thread");
            t.setDaemon(true);
            return t;
        });
        int dispatched;

        @Override
        public void dispatch(CoroutineContext context, Runnable block) {
            // Counted on the calling thread before the block is handed to the executor.
            dispatched++;
            executor.execute(block);
        }
    }

    /**
     * runBlocking starts on the test thread, and withContext then moves into the given context and
     * returns the name of the thread the inner block ran on.
     */
    private static String threadNameIn(CoroutineContext context) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> BuildersKt.withContext(context, (s, c2) -> Thread.currentThread().getName(), c));
    }

    @Test
    public void coroutineRunsThroughDispatch() throws Exception {
        OnOneThread dispatcher = new OnOneThread();
        assertTrue(threadNameIn(dispatcher).startsWith("task-thread"));
        assertTrue(dispatcher.dispatched > 0);
        assertTrue(threadNameIn(dispatcher.limitedParallelism(1)).startsWith("task-thread"));
    }

    @Test(expected = IllegalArgumentException.class)
    public void parallelismBelowOneIsRejected() {
        new OnOneThread().limitedParallelism(0);
    }
}
