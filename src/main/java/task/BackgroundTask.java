package task;

/**
 * A unit of work that {@link TaskDispatcher} runs off the main thread.
 */
public abstract class BackgroundTask implements Runnable {

    public abstract void execute();

    @Override
    public final void run() {
        execute();
    }
}
