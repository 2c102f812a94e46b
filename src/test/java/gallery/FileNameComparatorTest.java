/*
 * Checks that compareNatural puts a null name before any other name with exactly -1 or 1, and
 * calls two nulls equal, returning 0 without throwing.
 */
package gallery;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Album names sort with nulls and empties before every other name, as documented. */
public class FileNameComparatorTest {

    @Test
    public void nullNamesSortFirstWithoutThrowing() {
        assertEquals(-1, FileNameComparator.compareNatural(null, "camera"));
        assertEquals(1, FileNameComparator.compareNatural("camera", null));
        assertEquals(0, FileNameComparator.compareNatural(null, null));
    }
}
