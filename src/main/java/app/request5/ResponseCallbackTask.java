/*
 * Captures a request and its two callbacks, so that PriorityScheduler can queue a later call to
 * priorityEnqueueWithResponseCallback with the same arguments when the pending queue drains.
 */
package app.request5;

public class ResponseCallbackTask<T> implements Runnable {
    private final PriorityRequest<T> request;
    private final T uiCallback;
    private final T businessCallback;

    public ResponseCallbackTask(PriorityRequest<T> request, T uiCallback, T businessCallback) {
        this.request = request;
        this.uiCallback = uiCallback;
        this.businessCallback = businessCallback;
    }

    @Override
    public void run() {
        request.priorityEnqueueWithResponseCallback(uiCallback, businessCallback);
    }
}
