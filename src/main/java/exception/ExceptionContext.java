/*
 * Builds a readable error message from an optional base message followed by a numbered block of
 * key=value context entries; each element of contexts is read as a Map.Entry.
 */
package exception;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ExceptionContext implements MessageContext, Serializable {
    private final List contexts = new ArrayList();

    @Override
    public String getFormattedMessage(String message) {
        StringBuilder sb = new StringBuilder(256);
        if (message != null) {
            sb.append(message);
        }
        // With no entries the message is returned as is, or as an empty string for null. Example:
        // message "x" with one entry a=1 gives "x", a newline, the header, "\t[1:a=1]" and the
        // dashed line.
        if (this.contexts.size() > 0) {
            if (sb.length() > 0) {
                sb.append('\n');
            }
            sb.append("Exception Context:\n");
            Iterator it = this.contexts.iterator();
            int i = 0;
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                sb.append("\t[").append(++i).append(':');
                sb.append(entry.getKey()).append('=').append(entry.getValue()).append("]\n");
            }
            sb.append("---------------------------------");
        }
        return sb.toString();
    }
}
