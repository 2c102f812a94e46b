package contract;

import async.Element;

public interface Delegating extends Element {
    /**
     * Returns the Element this one forwards to.
     */
    Element getDelegate();
}
