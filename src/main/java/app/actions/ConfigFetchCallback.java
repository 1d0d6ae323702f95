package app.actions;

import app.download.StatusCallback;
import app.util5.TaskExecutor2;

public class ConfigFetchCallback extends StatusCallback {
    public final LaunchConfigLoader loader;

    public ConfigFetchCallback(LaunchConfigLoader loader) {
        this.loader = loader;
    }

    @Override // app.download.StatusCallback
    public void onSuccess(int i, String str) {
        try {
            LaunchConfigLoader.applyConfigFor(loader, str);
            TaskExecutor2.execute(new ConfigSaveTask(this, str));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override // app.download.StatusCallback
    public void onFailure(int i, String str) {
        ConfigFailureHandler.getInstance().handleFailure();
    }
}
