package app.actions;

/**
 * Called when a launch-config request fails: the app falls back to the last launch config that was
 * saved to disk.
 */
public class ConfigFailureHandler {

    public static class InstanceHolder {
        public static final ConfigFailureHandler instance = new ConfigFailureHandler();
    }

    public static ConfigFailureHandler getInstance() {
        return InstanceHolder.instance;
    }

    public void handleFailure() {
        LaunchConfigLoader.getInstance().loadCachedConfig();
    }
}
