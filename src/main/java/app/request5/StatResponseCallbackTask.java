/*
 * Captures a request and its two callbacks, so that PriorityScheduler can queue a later call to
 * priorityEnqueueWithStatResponseCallback with the same arguments when the pending queue drains.
 */
package app.request5;

public class StatResponseCallbackTask<T> implements Runnable {
    private final PriorityRequest<T> request;
    private final T uiCallback;
    private final T businessCallback;

    public StatResponseCallbackTask(PriorityRequest<T> request, T uiCallback, T businessCallback) {
        this.request = request;
        this.uiCallback = uiCallback;
        this.businessCallback = businessCallback;
    }

    @Override
    public void run() {
        request.priorityEnqueueWithStatResponseCallback(uiCallback, businessCallback);
    }
}
