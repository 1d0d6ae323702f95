/*
 * Background half of SettingsPresenter.calculateCacheSize. It recomputes the size in
 * ConfigManager, then posts a CacheSizeUpdateTask to the UI thread, so the view is refreshed only
 * after the calculation.
 */
package app.usercenter.settings;

import app.cache.ConfigManager;

import app.util5.TaskExecutor2;

/**
 * 计算缓存大小，完成后投递界面更新任务
 */
public class CalculateCacheTask implements Runnable {

    /**
     * Public so CacheSizeUpdateTask can reach the presenter's view.
     */
    public final SettingsPresenter presenter;

    public CalculateCacheTask(SettingsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        ConfigManager.getInstance().calculateCacheSize();
        TaskExecutor2.runOnUiThread(new CacheSizeUpdateTask(this));
    }
}
