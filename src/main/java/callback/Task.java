package callback;

/**
 * One step to run when an awaited result has come in.
 */
public interface Task {
    void call();
}
