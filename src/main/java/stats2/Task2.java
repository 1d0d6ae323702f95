/*
 * A single action with no arguments and no result.
 */
package stats2;

public interface Task2 {
    void call();
}
