/*
 * Checks ExceptionContext.getFormattedMessage: with no entries it returns the message unchanged,
 * and with entries it appends a header, one tab-indented line per entry numbered from 1 as
 * key=value, with null printed as null, and a dashed closing line.
 */
package exception;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.AbstractMap;
import java.util.List;

import org.junit.Test;

public class ExceptionContextTest {
    @Test
    public void formatsMessageWithEachContextEntry() throws Exception {
        ExceptionContext context = new ExceptionContext();
        assertEquals("failed", context.getFormattedMessage("failed"));
        Field contexts = ExceptionContext.class.getDeclaredField("contexts");
        contexts.setAccessible(true);
        // The entries are put straight into the private contexts list by reflection.
        List entries = (List) contexts.get(context);
        entries.add(new AbstractMap.SimpleEntry<>("file", "a.jpg"));
        entries.add(new AbstractMap.SimpleEntry<>("size", null));
        assertEquals("failed\nException Context:\n\t[1:file=a.jpg]\n\t[2:size=null]\n---------------------------------",
                context.getFormattedMessage("failed"));
    }
}
