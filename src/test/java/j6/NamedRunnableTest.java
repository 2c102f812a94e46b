/*
 * Checks that NamedRunnable.run builds a name from a format string and its arguments, renames the
 * current thread to it while execute runs, and puts the old name back even when execute throws,
 * passing the exception on to the caller.
 */
package j6;

import static org.junit.Assert.*;

import org.junit.Test;

public class NamedRunnableTest {
    @Test
    public void runsUnderItsNameThenRestoresTheThreadName() {
        String[] seen = new String[1];
        String before = Thread.currentThread().getName();
        // The format "worker %d of %s" with 7 and "pool" gives "worker 7 of pool".
        NamedRunnable task = new NamedRunnable("worker %d of %s", 7, "pool") {
            @Override
            protected void execute() {
                seen[0] = Thread.currentThread().getName();
                throw new IllegalStateException();
            }
        };
        try {
            task.run();
            fail();
        } catch (IllegalStateException expected) {
        }
        assertEquals("worker 7 of pool", seen[0]);
        assertEquals(before, Thread.currentThread().getName());
    }
}
