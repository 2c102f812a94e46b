/*
 * Callback that receives a list of results.
 */
package gallery;

import java.util.ArrayList;

public interface ListResultCallback {
    void onResult(ArrayList results);
}
