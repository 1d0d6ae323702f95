package push.task;

/**
 * Receives the outcome of a push task: its result, or the exception that ended it.
 */
public interface ResultSink<T> {
    void succeed(T result);

    void fail(Exception error);
}
