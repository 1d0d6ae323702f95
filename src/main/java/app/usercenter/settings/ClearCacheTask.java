/*
 * Background task queued by SettingsPresenter.clearCache that empties ConfigManager's cache, then
 * notifies the presenter's view if one is set.
 */
package app.usercenter.settings;

import app.cache.ConfigManager;

/**
 * 清理缓存任务
 */
public class ClearCacheTask implements Runnable {

    private final SettingsPresenter presenter;

    public ClearCacheTask(SettingsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        ConfigManager.getInstance().clearCache();
        // The notification runs on the thread executing this task; it is not posted to the UI
        // thread the way CacheSizeUpdateTask is.
        if (presenter.view != null) {
            presenter.view.clearCacheFinish();
        }
    }
}
