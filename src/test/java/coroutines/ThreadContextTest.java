/*
 * Checks that updateThreadContext sets the ThreadLocal of each thread context element in a context
 * and returns a state, and that restoreThreadContext given that state puts the earlier values
 * back, both for a context with two elements and for one with a single element. A context with no
 * such elements gives the shared NO_THREAD_ELEMENTS marker.
 */
package coroutines;

import static org.junit.Assert.*;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.ThreadContextElementKt;

import org.junit.Test;

public class ThreadContextTest {
    @Test
    public void updateSetsThreadLocalsAndRestorePutsThemBack() {
        ThreadLocal<String> a = new ThreadLocal<>();
        ThreadLocal<String> b = new ThreadLocal<>();
        // Set beforehand, so the restore has values other than null to bring back and the check
        // can tell them apart.
        a.set("a0");
        b.set("b0");
        CoroutineContext one = ThreadContextElementKt.asContextElement(a, "A");
        CoroutineContext two = one.plus(ThreadContextElementKt.asContextElement(b, "B"));

        Object state = ThreadContextKt.updateThreadContext(two, null);
        assertEquals("A", a.get());
        assertEquals("B", b.get());
        ThreadContextKt.restoreThreadContext(two, state);
        assertEquals("a0", a.get());
        assertEquals("b0", b.get());

        state = ThreadContextKt.updateThreadContext(one, null);
        assertEquals("A", a.get());
        ThreadContextKt.restoreThreadContext(one, state);
        assertEquals("a0", a.get());

        assertSame(ThreadContextKt.NO_THREAD_ELEMENTS, ThreadContextKt.updateThreadContext(EmptyCoroutineContext.INSTANCE, null));
    }
}
