/*
 * Background task that writes the config string to the private file and only then runs the
 * manager's date-based skin-view sync.
 */
package app.actions;

public class SaveRunnable implements Runnable {

    private final ConfigCallback callback;
    private final String config;

    public SaveRunnable(ConfigCallback callback, String config) {

        this.callback = callback;
        this.config = config;
    }

    @Override
    public void run() {
        callback.manager.saveConfigFile(config);
        SkinConfigManager.forceSyncSkinView(callback.manager);
    }
}
