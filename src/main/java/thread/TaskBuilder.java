/*
 * Builds a chain of tasks step by step. setTask or submit picks the pending task, and the thread
 * methods pick where it runs. Each submit or build wraps the pending task in a ThreadItem and
 * links it onto the chain's tail. The first linked item creates the ThreadHolder and becomes its
 * thread. build then links the last task, sets the holder's position to zero and hands the holder
 * to the dispatcher.
 */
package thread;

import app.task4.CancelableProcessor;
import app.task4.Processor;
import app.task5.RunnerTask;
import component.thread.constants.ThreadItem;
import component.thread.constants.ThreadType;
import queue.ThreadHolder;

/**
 * 线程队列任务创建
 */
public class TaskBuilder {

    public ThreadCenter dispatcher;
    public CancelableProcessor task;
    public ThreadType threadType;
    public ThreadItem tail;
    public ThreadHolder queue;
    public boolean cancelled;
    public boolean paused;

    public TaskBuilder(ThreadCenter dispatcher) {
        cancelled = false;
        paused = false;
        this.dispatcher = dispatcher;
    }

    public TaskBuilder setTask(CancelableProcessor processor) {
        task = processor;
        // Each new task resets the type to newThread, so cpuThread, ioThread or mainThread must be
        // called after setTask or submit, not before.
        threadType = ThreadType.newThread;
        return this;
    }

    /**
     * 将当前任务包装成 ThreadItem 并追加到任务链尾部
     */
    public final void linkItem() {
        ThreadItem item = new ThreadItem(dispatcher, task, threadType);
        if (queue == null) {
            queue = new ThreadHolder();
            queue.setThread(item);
        }
        item.setPool(queue);
        if (tail != null) {
            tail.setNext(item);
        }
        tail = item;
    }

    public ThreadHolder build() {
        linkItem();
        queue.setPosition(0);
        dispatcher.execute(queue);
        return queue;
    }

    public TaskBuilder submit(CancelableProcessor processor) {
        linkItem();
        return setTask(processor);
    }

    public TaskBuilder submitCallback(Processor processor) {
        return submit(new RunnerTask(processor));
    }

    public TaskBuilder cpuThread() {
        threadType = ThreadType.CPU;
        return this;
    }

    public TaskBuilder ioThread() {
        threadType = ThreadType.IO;
        return this;
    }

    public TaskBuilder mainThread() {
        threadType = ThreadType.MainThread;
        return this;
    }
}
