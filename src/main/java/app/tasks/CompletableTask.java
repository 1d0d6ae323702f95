/*
 * A Task that is completed once, from outside, with either a result or an exception. All state
 * except the canceled flag is read and written under one lock object. The first trySetResult or
 * trySetException call records the outcome, wakes threads waiting on the lock and runs the queued
 * listeners; later calls do nothing. A listener added before completion is queued, and one added
 * afterwards runs at once on the caller's thread. The success, failure and complete registrations
 * wrap the callback and an executor in listener objects; the forms without an executor use
 * ListenerExecutors.defaultExecutor().
 */
package app.tasks;

import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;

import taskcore.ListenerExecutors;
import taskcore.TaskListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class CompletableTask<TResult> extends Task<TResult> {
    /**
     * Volatile so that isCanceled can read it without the lock; of the shown methods, only
     * isSuccessful depends on it.
     */
    public volatile boolean canceled;
    public boolean completed;
    public Exception exception;
    /**
     * Guards completed, exception, result and listeners, and is also the monitor that notifyAll
     * signals when the task completes.
     */
    public Object lock;
    /**
     * Set to null once the listeners have run; completed is already true by then, so addListener
     * no longer touches it.
     */
    public List<TaskListener<TResult>> listeners;
    public TResult result;

    /**
     * Records a failure only if the task is not yet complete; whichever trySet call comes first
     * decides the outcome.
     */
    public final void trySetException(Exception exception) {
        synchronized (this.lock) {
            if (this.completed) {
                return;
            }
            this.completed = true;
            this.exception = exception;
            this.lock.notifyAll();
            notifyListeners();
        }
    }

    /**
     * A null result still counts as completion.
     */
    public final void trySetResult(TResult tResult) {
        synchronized (this.lock) {
            if (this.completed) {
                return;
            }
            this.completed = true;
            this.result = tResult;
            this.lock.notifyAll();
            notifyListeners();
        }
    }

    @Override
    public final TResult getResult() {
        // Does not wait. Before completion it returns null, and after a failure it throws the
        // stored exception wrapped in a RuntimeException.
        TResult value;
        synchronized (this.lock) {
            if (this.exception != null) {
                throw new RuntimeException(this.exception);
            }
            value = this.result;
        }
        return value;
    }

    @Override
    public final Exception getException() {
        Exception exception;
        synchronized (this.lock) {
            exception = this.exception;
        }
        return exception;
    }

    /** Runs the listener at once if the task is already complete, otherwise queues it. */
    public final Task<TResult> addListener(TaskListener<TResult> taskListener) {
        boolean complete;
        synchronized (this.lock) {
            complete = isComplete();
            if (!complete) {
                this.listeners.add(taskListener);
            }
        }
        // The listener runs after the lock is released, so the callback does not hold it.
        if (complete) {
            taskListener.onComplete(this);
        }
        return this;
    }

    public final Task<TResult> addOnSuccessListenerOn(Executor executor, OnSuccessListener<TResult> onSuccessListener) {
        return addListener(new DeleteModuleCallback(executor, onSuccessListener));
    }

    public final Task<TResult> addOnFailureListenerOn(Executor executor, OnFailureListener onFailureListener) {
        return addListener(new CloseViewTask(executor, onFailureListener));
    }

    public final Task<TResult> addOnCompleteListenerOn(Executor executor, OnCompleteListener<TResult> onCompleteListener) {
        return addListener(new ComposableContent(executor, onCompleteListener));
    }

    @Override
    public final Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> onCompleteListener) {
        return addOnCompleteListenerOn(ListenerExecutors.defaultExecutor(), onCompleteListener);
    }

    @Override
    public final Task<TResult> addOnFailureListener(OnFailureListener onFailureListener) {
        return addOnFailureListenerOn(ListenerExecutors.defaultExecutor(), onFailureListener);
    }

    @Override
    public final Task<TResult> addOnSuccessListener(OnSuccessListener<TResult> onSuccessListener) {
        return addOnSuccessListenerOn(ListenerExecutors.defaultExecutor(), onSuccessListener);
    }

    @Override
    public final boolean isComplete() {
        boolean z;
        synchronized (this.lock) {
            z = this.completed;
        }
        return z;
    }

    @Override
    public final boolean isCanceled() {
        return this.canceled;
    }

    @Override
    public final boolean isSuccessful() {
        // True only when the task is complete, not canceled and holds no exception.
        boolean z = false;
        synchronized (this.lock) {
            if (this.completed && !isCanceled()) {
                if (this.exception == null) {
                    z = true;
                }
            }
        }
        return z;
    }

    /** Calls every queued listener once and drops the queue. */
    public final void notifyListeners() {
        // Runs on the thread that completed the task, while it holds the lock. A listener that
        // throws ends the loop, with a checked exception wrapped in RuntimeException. The
        // exception propagates out of the trySet call, later listeners are not called and the list
        // is not cleared.
        synchronized (this.lock) {
            for (TaskListener<TResult> onComplete : this.listeners) {
                try {
                    onComplete.onComplete(this);
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception e2) {
                    throw new RuntimeException(e2);
                }
            }
            this.listeners = null;
        }
    }

    public CompletableTask() {
        // The lock and the empty list must exist before any other method runs; every other field
        // starts at its default value.
        this.lock = new Object();
        this.listeners = new ArrayList();
    }
}
