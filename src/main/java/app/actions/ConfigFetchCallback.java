/*
 * Handles the reply to the launch-config request. On success it applies the reply to WKConfig
 * through its loader, then queues a ConfigSaveTask to store the raw reply. On failure it hands
 * control to ConfigFailureHandler.
 */
package app.actions;

import app.download.StatusCallback;
import app.util5.TaskExecutor2;

public class ConfigFetchCallback extends StatusCallback {
    public final LaunchConfigLoader loader;

    public ConfigFetchCallback(LaunchConfigLoader loader) {
        this.loader = loader;
    }

    @Override // app.download.StatusCallback
    public void onSuccess(int i, String result) {
        try {
            LaunchConfigLoader.applyConfigFor(loader, result);
            TaskExecutor2.execute(new ConfigSaveTask(this, result));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override // app.download.StatusCallback
    public void onFailure(int i, String result) {
        ConfigFailureHandler.getInstance().handleFailure();
    }
}
