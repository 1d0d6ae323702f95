/*
 * One step of a chained task that a thread pool runs under a scheduler. Each item wraps a
 * CancelableProcessor, moves through the states listed on the State annotation, and links to the
 * next step. When a step finishes, its output becomes the next step's input, and that step is
 * passed to the pool. Cancellation, finishing and release are reported to the ThreadCenter. Every
 * method except isCanceled first offers the call to the Titan interceptor in $ic.
 */
package component.thread.constants;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import app.task4.Cancelable;
import app.task4.CancelableProcessor;

import queue.ThreadHolder;

import thread.ThreadCenter;

public class ThreadItem<Input, Output> implements Runnable, Cancelable {

    // Hotfix interceptor installed by the Titan runtime
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public ThreadCenter scheduler;
    /**
     * Pool that receives the next item; run reads this field only when next is non-null.
     */
    public ThreadHolder pool;
    /**
     * Work this item runs. Its isCanceled is checked before running, and its onCancel is called
     * when the item is cancelled.
     */
    public CancelableProcessor<Input, Output> task;
    /**
     * In a chain, the previous item fills this with its output just before it hands this item to
     * the pool.
     */
    public Input input;
    public Output output;
    public ThreadItem next;
    /**
     * Volatile, so a write made on one thread, such as onCancel's, is seen by run on another
     * thread. It starts at 0, which run treats as not ready, so it must be set to 1 before run
     * does any work.
     */
    public volatile int state;

    public ThreadType type;

    public ThreadItem(ThreadCenter scheduler, CancelableProcessor<Input, Output> task, ThreadType type) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{scheduler, task, type};
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.scheduler = scheduler;
        this.task = task;
        this.type = type;
    }

    public ThreadItem getNext() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return (ThreadItem) result.objValue;
            }
        }
        return next;
    }

    public int getState() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048577, this);
            if (result != null) {
                return result.intValue;
            }
        }
        return state;
    }

    public ThreadHolder getPool() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048578, this);
            if (result != null) {
                return (ThreadHolder) result.objValue;
            }
        }
        return pool;
    }

    public ThreadType getType() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048579, this);
            if (result != null) {
                return (ThreadType) result.objValue;
            }
        }
        return type;
    }

    public final void setInput(Input input) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048580, this, input) == null) {
            this.input = input;
        }
    }


    public void setNext(ThreadItem next) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048581, this, next) == null) {
            this.next = next;
        }
    }

    public void setState(int state) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048582, this, state) == null) {
            this.state = state;
        }
    }

    public void setPool(ThreadHolder pool) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048583, this, pool) == null) {
            this.pool = pool;
        }
    }


    /** True once the item is being cancelled or was cancelled (states 3 and 4). */
    @Override
    public boolean isCanceled() {
        return state == 3 || state == 4;
    }

    @Override
    public void onCancel() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048584, this) == null) {
            // State 3 covers the time task.onCancel is running; if that call throws, the state
            // stays 3, which isCanceled still reports as cancelled.
            state = 3;
            task.onCancel();
            state = 4;
        }
    }

    @Override
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048585, this) == null) {
            // Only a ready item runs; an item that is cancelled, running, finished or was never
            // set to 1 returns at once.
            if (state != 1) {
                return;
            }
            // A task already cancelled before it starts is not run, and the item never enters
            // state 2; the scheduler does the cancelling.
            if (task.isCanceled() && state == 1) {//如果isCanceled，那么直接执行cancel
                scheduler.cancel(this, false);
                return;
            }
            state = 2;
            output = task.run(input);
            // An item cancelled while running also goes through the scheduler, which frees its
            // slot and cancels the items after it.
            if (isCanceled()) {
                scheduler.cancel(this, false);
                return;
            }
            // Example for a chain of A then B: A ends in state 5, B receives A's output as its
            // input before B is passed to the pool, and then the scheduler is told that A
            // finished. For a last item with no next, the scheduler releases it instead.
            state = 5;
            ThreadItem nextItem = next;
            if (nextItem != null) {
                nextItem.setInput(output);
                pool.setThread(next);
                scheduler.finish(this);
            } else {
                scheduler.releaseItem(this);
            }
        }
    }

    // State values: 1 ready, 2 running, 3 cancelling, 4 cancelled, 5 finished
    @Retention(RetentionPolicy.SOURCE)
    public @interface State {
    }
}
