package app.callback2;

import loading.DataSource;

public interface LoadCallback {
    /**
     * Reports the outcome of a load together with the source it came from.
     */
    void onLoaded(Exception ex, DataSource loadedFrom);
}
