/*
 * Contract for adding an exception's context to its message.
 */
package exception;

/**
 * Formats an exception message together with the context it carries.
 */
public interface MessageContext {
    String getFormattedMessage(String message);
}
