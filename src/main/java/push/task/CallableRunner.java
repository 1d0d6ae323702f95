/*
 * Runs the Callable when run and reports its value through the sink's succeed, or reports any
 * Exception through fail.
 */
package push.task;

import java.util.concurrent.Callable;

/**
 * 执行Callable并把结果或异常交给回调
 */
public final class CallableRunner implements Runnable {
    public ResultSink callback;

    public Callable callable;

    /**
     * 构造函数
     *
     * @param callback 结果回调
     * @param callable 可调用对象
     */
    public CallableRunner(ResultSink callback, Callable callable) {
        this.callback = callback;
        this.callable = callable;
    }

    @Override
    public void run() {
        try {
            // An Exception thrown by succeed itself is also caught and passed to fail.
            this.callback.succeed(this.callable.call());
        } catch (Exception e) {
            this.callback.fail(e);
        }
    }
}
