/*
 * Applies a launch-config reply to LaunchConfig at once on the callback thread, then queues a
 * CacheWriteTask so the file write runs through TaskExecutor2. On failure the cache is left alone
 * and ConfigFailureHandler is called.
 */
package app.actions;

import app.download.StatusCallback;
import app.util5.TaskExecutor2;

public class LaunchConfigCallback extends StatusCallback {

    private final LaunchConfig owner;

    public LaunchConfigCallback(LaunchConfig owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(int statusCode, String response) {
        try {
            LaunchConfig.applyConfig(owner, response);
            TaskExecutor2.execute(new CacheWriteTask(this, response));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, String error) {
        ConfigFailureHandler.getInstance().handleFailure();
    }

}
