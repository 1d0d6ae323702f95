package protocol;

/**
 * A deferred step with no argument and no result, run by whoever holds it.
 */
public interface Action {
    void call();
}
