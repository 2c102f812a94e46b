/*
 * Holds the outcome of one load: the request, where the data came from, the response headers, any
 * error and the loaded value. All fields are set once in the constructor and never reassigned.
 */
package app.imageload;

import com.koushikdutta.async.http.AsyncHttpRequest;
import com.koushikdutta.ion.HeadersResponse;

public class LoadResult {
    private Exception error;
    private LoadSource source;
    private HeadersResponse priority;
    private AsyncHttpRequest options;
    private Object data;

    /**
     * Nothing enforces that only one of error and data is set, so a caller has to check both.
     */
    public LoadResult(AsyncHttpRequest options, LoadSource source, HeadersResponse priority, Exception error, Object data) {
        this.options = options;
        this.source = source;
        this.priority = priority;
        this.error = error;
        this.data = data;
    }

    public Exception getError() {
        return error;
    }

    public Object getData() {
        return data;
    }

    public LoadSource getSource() {
        return source;
    }
}
