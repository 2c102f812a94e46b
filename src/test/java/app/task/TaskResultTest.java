/*
 * Checks that TaskResult.of wraps a bare value with no rank and the highest transport priority.
 */
package app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.android.datatransport.Priority;

import org.junit.Test;

public class TaskResultTest {
    @Test
    public void aBareValueIsUrgentAndUnranked() {
        TaskResult result = TaskResult.of("payload");
        assertEquals("payload", result.getValue());
        assertNull(result.getRank());
        assertEquals(Priority.HIGHEST, result.getPriority());
    }
}
