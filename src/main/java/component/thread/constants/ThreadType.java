package component.thread.constants;

/**
 * Where a task of the thread centre runs: on the main thread, on the CPU pool, on the IO pool or on a
 * thread of its own.
 */
public enum ThreadType {
    MainThread,
    CPU,
    IO,
    newThread
}
