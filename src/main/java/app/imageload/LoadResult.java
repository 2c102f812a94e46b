package app.imageload;

import request.LoadOptions;

/**
 * Holds the error or data of one load, together with the source and priority it was loaded with.
 */
public class LoadResult {
    private Exception error;
    private LoadSource source;
    private LoadPriority priority;
    private LoadOptions options;
    private Object data;

    public LoadResult(LoadOptions options, LoadSource source, LoadPriority priority, Exception error, Object data) {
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
