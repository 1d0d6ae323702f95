/*
 * Runs once a priority request's delay expires. If the request is still unfinished, it frees one
 * running slot under the PriorityRequest class lock and then drains queued tasks.
 */
package app.request5;

public class DelayedFinishTask implements Runnable {
    private final PriorityRequest<?> request;

    public DelayedFinishTask(PriorityRequest<?> request) {
        this.request = request;
    }

    @Override
    public void run() {
        if (!request.isFinished()) {
            synchronized (PriorityRequest.class) {
                // Recording the hash makes a later onRequestFinished for this request skip a
                // second decrement.
                PriorityScheduler.getPendingRequestHashes().add(request.hashCode());
                if (PriorityScheduler.getRunningCount() > 0) {
                    PriorityScheduler.decrementRunningCount();
                }
            }
            PriorityScheduler.flushPending();
        }
    }
}
