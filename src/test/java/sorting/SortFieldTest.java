/*
 * Checks that every SortField comes back from fromId of its own value, that the unknown id 99
 * gives DATE, and that SortOrder ids 0 and -1 give ascending and descending.
 */
package sorting;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SortFieldTest {
    @Test
    public void idsMapBackAndUnknownOnesGiveDateDescending() {
        for (SortField field : SortField.values()) {
            assertEquals(field, SortField.fromId(field.getValue()));
        }
        assertEquals(SortField.DATE, SortField.fromId(99));
        assertEquals(SortOrder.ASCENDING, SortOrder.fromId(0));
        assertEquals(SortOrder.DESCENDING, SortOrder.fromId(-1));
    }
}
