package exception;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.ContextEntries;

public class ExceptionContext implements MessageContext, Serializable {
    private final List contexts = new ArrayList();

    @Override
    public String getFormattedMessage(String message) {
        StringBuilder sb = new StringBuilder(256);
        if (message != null) {
            sb.append(message);
        }
        if (this.contexts.size() > 0) {
            // The newline is added only when a message precedes the context block.
            if (sb.length() > 0) {
                sb.append('\n');
            }
            sb.append("Exception Context:\n");
            Iterator it = this.contexts.iterator();
            if (it.hasNext()) {
                ContextEntries.check(it.next());
                sb.append("\t[").append(1).append(':');
                throw null;
            }
            sb.append("---------------------------------");
        }
        return sb.toString();
    }
}
