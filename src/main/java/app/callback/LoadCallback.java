/*
 * Callback interface that receives an exception and the AsyncSocket involved in a load.
 */
package app.callback;

import com.koushikdutta.async.AsyncSocket;

public interface LoadCallback {
    void onLoaded(Exception ex, AsyncSocket loadedFrom);
}
