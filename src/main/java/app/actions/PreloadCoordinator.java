/*
 * Starts the app's startup config fetches, either at once through runPreload or deferred.
 * markPending sets a flag, and flushPending later runs the preload only if that flag is set.
 */
package app.actions;

import service.web.system.preload.WKH5DataPreloadManager;
import webview.cache.WebCacheManager;

public class PreloadCoordinator {

    // Lazily initialised holder of the singleton instance.
    public static class PreloadCoordinatorHolder {
        public static final PreloadCoordinator INSTANCE = new PreloadCoordinator();

        public static PreloadCoordinator getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Set by markPending; false means no deferred preload is waiting.
     */
    public boolean pending = false;

    public PreloadCoordinator() {
    }

    public static PreloadCoordinator getInstance() {
        return PreloadCoordinatorHolder.getInstance();
    }

    public void runPreload() {
        SkinConfigManager.getInstance().fetchConfig();
        LaunchConfigLoader.getInstance().fetchConfig(true);
        LaunchConfig.getInstance().refresh(true);
        LaunchConfigLoader.getInstance().fetchSecurityUrlList();
        AigcConfigPreloader.getInstance().fetchConfigs();
        AutoRetryConfig.getInstance().fetchConfig();
        WKH5DataPreloadManager.getInstance().requestPreloadConfig();
        WebCacheManager.getInstance().loadConfig();
    }

    public void markPending() {
        this.pending = true;
    }

    public void flushPending() {
        if (this.pending) {
            // The flag is cleared before the run, so several flushPending calls after one
            // markPending trigger only one preload.
            this.pending = false;
            this.runPreload();
        }
    }
}
