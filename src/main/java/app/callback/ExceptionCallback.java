/*
 * Receives exceptions through a callback; the nested implementation ignores every exception it is
 * given.
 */
package app.callback;

public interface ExceptionCallback {
    void onException(Exception ex);

    class NoOpExceptionCallback implements ExceptionCallback {
        @Override
        public void onException(Exception ex) {
        }
    }
}
