/*
 * Covers SettableFuture's completion, cancellation and chaining, and SequentialTask's ordered
 * steps, error stop and cancellation. Each step is a callback handed the task and a completion
 * callback. Calling that callback with null moves on, while a non-null exception ends the sequence
 * with that error. Results are checked right after start, so steps that complete at once are
 * expected to run on the calling thread.
 */
package async;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.junit.Test;

public class SettableFutureTest {
    @Test
    public void completedFutureReportsOnceAndBlockingGetWaits() throws Exception {
        SettableFuture<String> f = new SettableFuture<>();
        String[] got = new String[1];
        // The listener is added before completion, so it must be called when the other thread sets
        // the result.
        f.addListener((e, r) -> got[0] = r);
        Thread completer = new Thread(() -> f.setResult("done"));
        completer.start();
        assertEquals("done", f.get(5, TimeUnit.SECONDS));
        completer.join();
        assertEquals("done", got[0]);
        // A settled future refuses a second result and a cancel, both returning false.
        assertFalse(f.setResult("again"));
        assertFalse(f.cancel());
        try {
            // A future that nobody completes times out after 10 ms with TimeoutException.
            new SettableFuture<String>().get(10, TimeUnit.MILLISECONDS);
            fail();
        } catch (TimeoutException expected) {
        }
    }

    @Test
    public void cancelFailsGetAndReachesChainedSource() throws Exception {
        SettableFuture<String> source = new SettableFuture<>();
        SettableFuture<String> f = new SettableFuture<String>().chainFrom(source);
        Exception[] err = new Exception[1];
        f.addListener((e, r) -> err[0] = e);
        assertTrue(f.cancel());
        assertTrue(err[0] instanceof CancellationException);
        // Cancelling the chained future also cancels the source it was chained from.
        assertTrue(source.isCancelled());
        try {
            f.get();
            fail();
        } catch (ExecutionException e) {
            assertTrue(e.getCause() instanceof CancellationException);
        }
        SettableFuture<String> silent = new SettableFuture<>();
        silent.addListener((e, r) -> fail("silent cancel called the listener"));
        assertTrue(silent.cancelSilently());
    }

    @Test
    public void sequenceRunsInOrderAndStopsAtFirstError() {
        List<String> order = new ArrayList<>();
        Exception[] result = {new Exception("not finished")};
        new SequentialTask(e -> result[0] = e)
                .then((task, cb) -> { order.add("a"); cb.onException(null); })
                .then((task, cb) -> { order.add("b"); cb.onException(null); })
                .start();
        assertEquals(Arrays.asList("a", "b"), order);
        assertNull(result[0]);

        Exception boom = new Exception("boom");
        new SequentialTask(e -> result[0] = e)
                .then((task, cb) -> cb.onException(boom))
                .then((task, cb) -> order.add("never"))
                .start();
        // The first step's error reaches the final callback and the second step never runs, so
        // order keeps only a and b from the first sequence.
        assertSame(boom, result[0]);
        assertEquals(2, order.size());
    }

    @Test
    public void getDuringCancelSeesTheCancellation() throws Exception {
        SettableFuture<String> f = new SettableFuture<>();
        Object[] seen = new Object[1];
        // The cancel target starts a reader that calls get while cancel is still under way, and
        // gives it up to 500 ms before finishing the cancel.
        f.setCancelTarget(new BaseTask() {
            @Override
            public boolean cancel() {
                Thread reader = new Thread(() -> {
                    try {
                        seen[0] = "result " + f.get();
                    } catch (Exception e) {
                        seen[0] = e.getCause();
                    }
                });
                reader.start();
                try {
                    reader.join(500);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
                return super.cancel();
            }
        });
        assertTrue(f.cancel());
        for (int i = 0; i < 100 && seen[0] == null; i++)
            Thread.sleep(10);
        // The reader must see the cancellation as the cause of get's failure, never a result; the
        // loop above gives it up to a second.
        assertTrue(String.valueOf(seen[0]), seen[0] instanceof CancellationException);
    }

    @Test
    public void sequenceCancelsItsRunningLoaderAndSettlesOnce() {
        int[] cancels = new int[2];
        // The second constructor argument runs on cancel. inner's only step never completes, so
        // inner stays running inside outer.
        SequentialTask inner = new SequentialTask(e -> { }, () -> cancels[0]++).then((task, cb) -> { });
        SequentialTask outer = new SequentialTask(e -> { }, () -> cancels[1]++).then(inner);
        outer.start();
        assertTrue(outer.cancel());
        assertFalse(outer.cancel());
        // One cancel of outer ran both cancel actions once, and the repeated cancel returned false
        // without running them again.
        assertArrayEquals(new int[]{1, 1}, cancels);

        SequentialTask waiting = new SequentialTask(e -> { });
        new SequentialTask(e -> { }, () -> cancels[1]++).then(waiting.then((task, cb) -> { })).start();
        // Cancelling the inner sequence directly leaves the outer sequence's cancel action unrun,
        // so the count stays 1.
        waiting.cancel();
        assertEquals(1, cancels[1]);

        List<Exception> reported = new ArrayList<>();
        new SequentialTask(reported::add)
                .then((task, cb) -> { cb.onException(new Exception("reported")); throw new IllegalStateException("thrown"); })
                .start();
        // A step that reports an error and then throws still ends the sequence only once.
        assertEquals(1, reported.size());
    }
}
