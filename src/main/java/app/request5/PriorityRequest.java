/*
 * Describes a request the scheduler classifies by its from and sub-from codes. It can be started
 * asynchronously with two callbacks or run synchronously, and can report whether it has finished.
 */
package app.request5;

public interface PriorityRequest<T> {
    int getRequestFrom();

    int getRequestSubFrom();

    void priorityEnqueueWithResponseCallback(T uiCallback, T businessCallback);

    void priorityEnqueueWithStatResponseCallback(T uiCallback, T businessCallback);

    T priorityExecuteSync() throws Exception;

    boolean isFinished();
}
