/*
 * Builds a loader around a LoaderContext with an IconListCollector as its consumer; run and
 * execute both hand that consumer a callback holding this loader.
 */
package app.task;

import app.icons.IconListCollector;
import app.icons.ResultConsumer;
import app.loader.LoaderContext;

public class TaskLoader {
    public LoaderContext loaderContext;
    public ResultConsumer executor;

    public TaskLoader(LoaderContext context) {
        this.loaderContext = context;
        this.executor = new IconListCollector();
    }

    public void run() {
        this.execute();
    }

    public final void execute() {

        this.executor.onResult(new TaskLoader.TaskLoaderCallback(this));
    }

    /**
     * Only holds a reference back to its loader and defines no methods of its own.
     */
    static private class TaskLoaderCallback implements ResultConsumer.Result<Object>  {
        final private TaskLoader taskLoader;

        TaskLoaderCallback(TaskLoader taskLoader) {
            this.taskLoader = taskLoader;
        }
    }
}
