/*
 * Mutable pair of a position and a ThreadItem. Only the ThreadItem field is volatile, so its
 * writes become visible across threads, while position has no such guarantee.
 */
package queue;

import component.thread.constants.ThreadItem;

public class ThreadHolder {
    public int position;
    public volatile ThreadItem thread;

    public int getPosition() {
        return this.position;
    }

    public ThreadItem getThread() {
        return this.thread;
    }

    public void setPosition(int newPosition) {
        this.position = newPosition;
    }

    public void setThread(ThreadItem threadItem) {
        this.thread = threadItem;
    }
}
