/*
 * Backs both dispatcher queues with unsynchronized ArrayDeques, which TaskDispatcher accesses
 * inside synchronized(this) blocks.
 */
package app.task3;

import java.util.ArrayDeque;
import java.util.Deque;

public class DequeTaskDispatcher extends TaskDispatcher {
    @Override
    public Deque<SearchTask> createWaitingQueue() {
        return new ArrayDeque<>();
    }

    @Override
    public Deque<SearchTask> createRunningQueue() {
        return new ArrayDeque<>();
    }
}
