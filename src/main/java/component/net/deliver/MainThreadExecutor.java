/*
 * Executor that runs nothing itself: each command is posted to the owning deliverer's Handler and
 * runs later on that handler's thread.
 */
package component.net.deliver;

import java.util.concurrent.Executor;

/**
 * 主线程执行器
 * 
 */
public class MainThreadExecutor implements Executor {

    private final MainThreadDeliver owner;

    public MainThreadExecutor(MainThreadDeliver owner) {
        this.owner = owner;
    }

    @Override
    public void execute(Runnable command) {
        owner.handler.post(command);
    }

}
