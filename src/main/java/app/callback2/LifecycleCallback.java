package app.callback2;

import loading.LoadEvent;
import loading.LoadRequest;

public interface LifecycleCallback {
    void onEvent(LoadEvent event, LoadRequest loadRequest);

    class NoOpLifecycleCallback implements LifecycleCallback {
        @Override
        public void onEvent(LoadEvent event, LoadRequest loadRequest) {
            // Always lets the request continue, whatever the event.
            loadRequest.proceed();
        }
    }
}
